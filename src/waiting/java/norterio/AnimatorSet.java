package norterio;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

/**
 * Groups Animator objects so they share a duration, interpolator and listener and are started or
 * cancelled together. The setters and add only take effect before start(), which pushes the shared
 * settings into each animator and then marks the set started. A shared adapter counts end
 * callbacks, reports one start and one end to the set's listener, and then clears the started flag
 * so the set can run again.
 */
public class AnimatorSet {
    public final ArrayList<Animator> animators = new ArrayList<>();
    public boolean started;
    /**
     * -1 means no shared duration. start() leaves each animator's own duration alone while this is
     * negative, but it does apply 0.
     */
    public long duration = -1;
    public Interpolator interpolator;
    public AnimatorListener listener;
    public final AnimationListenerAdapter listenerAdapter = new AnimationListenerAdapter() {
        // Counts end callbacks in the current run and is compared with animators.size() to tell
        // when all of them have finished.
        public int endCount = 0;
        public boolean startNotified = false;

        @Override
        public void onAnimationStart(View animation) {
            // Only the first animator to start in a run triggers the listener's start callback.
            if (!startNotified) {
                startNotified = true;
                if (listener != null) {
                    listener.onAnimationStart(null);
                }
            }
        }

        @Override
        public void onAnimationEnd(View animation) {
            ++endCount;
            // With 3 animators, the third end makes the count equal the size, so the listener's
            // end callback fires once per run.
            if (endCount == animators.size()) {
                if (listener != null) {
                    listener.onAnimationEnd(null);
                }
                // Reset, so next time another animation set is started again.
                resetState();
            }
        }

        public void resetState() {
            endCount = 0;
            startNotified = false;
            // start() returns early while started is true, so clearing it here lets the set be
            // started again.
            AnimatorSet.this.reset();
        }
    };

    public void cancel() {
        // Cancelling a set that was never started does nothing.
        if (!started) {
            return;
        }

        for (Animator animator : animators) {
            animator.cancel();
        }
        started = false;
    }

    public void reset() {
        started = false;
    }

    public AnimatorSet add(Animator anim) {
        if (!started) {
            animators.add(anim);
        }
        return this;
    }

    public AnimatorSet then(Animator before, Animator after) {
        // Add the first animator
        animators.add(before);
        // Then set animations that will be executed after the first
        after.setStartDelay(before.getDuration());
        animators.add(after);

        return this;
    }

    public AnimatorSet setDuration(long duration) {
        if (!started) {
            this.duration = duration;
        }

        return this;
    }

    public AnimatorSet setInterpolator(Interpolator interpolator) {
        if (!started) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public AnimatorSet setListener(AnimatorListener listener) {
        if (!started) {
            this.listener = listener;
        }
        return this;
    }

    public void start() {
        if (started) {
            return;
        }

        for (Animator animator : animators) {
            if (duration >= 0) {
                animator.setDuration(duration);
            }
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            // The adapter is attached only when a listener is set. Without one, nothing counts the
            // ends, and started stays true until cancel() or reset().
            if (listener != null) {
                animator.setListener(listenerAdapter);
            }
            animator.start();
        }
        started = true;
    }
}
