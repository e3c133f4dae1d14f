/*
 * Drives one view's layout height with a ValueAnimator running between 0 and 1, scaled by the
 * height measured once, either at construction or at the first layout pass. expand and collapse
 * set the state flags at once, cancel any running animator and start a new one. isExpand therefore
 * reports the last request rather than the animation's progress. Start callbacks fire only on a
 * change of state, and finish callbacks fire when an animation ends. With the initial flag set,
 * animations run with zero duration until measuring is done.
 */
package th.co.zaltefen.aisfibre.view.faq;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * ToggleIt allows the user to expand and collapse views by animating
 * the height of the View between 0 and its measured height.
 */
public class ToggleIt {
    ToggleIt$OnExpandListener expandListener = null;
    ToggleIt$OnCollapseListener collapseListener = null;
    ToggleIt$OnInitialListener initialListener = null;
    /**
     * A new instance reports expanded and not collapsed, whatever the view's height; expand and
     * collapse always set these two flags as opposites.
     */
    boolean collapsed = false;
    boolean expanded = true;
    boolean initializing = false;
    boolean initialValue = false;
    int contentWidth = 0;
    /**
     * contentHeight is the full height the animation scales to; currentHeight is the last height
     * the animator set, starting at 0.
     */
    int contentHeight = 0;
    int lastWidth = 0;
    int currentHeight = 0;
    private int duration = 1000;
    private float expandedValue = 1f;
    private float collapsedValue = 0f;
    View target = null;
    private ValueAnimator animator = null;
    private Interpolator interpolator = null;

    public ToggleIt(View toggleView, Interpolator interpolator) {
        this(toggleView, interpolator, true);
    }

    public ToggleIt(View toggleView, boolean collapse) {
        this(toggleView, new LinearInterpolator(), collapse);
    }

    public ToggleIt(View toggleView) {
        this(toggleView, new LinearInterpolator(), true);
    }

    public ToggleIt(View toggleView, Interpolator interpolator, boolean initial) {
        target = toggleView;
        this.interpolator = interpolator;
        initializing = initial;
        initialize();
    }

    /**
     * getMeasuredWidth and getMeasuredHeight give 0 before a measure pass, so a zero in either
     * defers measuring to a one-shot layout listener.
     */
    private void initialize() {
        contentWidth = measureWidth(target);
        contentHeight = measureHeight(target);
        // Not measured yet: wait for the first layout pass
        if (contentHeight == 0 || contentWidth == 0) {
            target.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @SuppressWarnings("deprecation")
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself first so it measures only once; older
                            // platforms use the older method name.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                target.getViewTreeObserver()
                                        .removeGlobalOnLayoutListener(this);
                            } else {
                                target.getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);
                            }
                            contentWidth = measureWidth(target);
                            contentHeight = measureHeight(target);

                            if (initializing) {
                                initializing = false;
                                if (initialListener != null) {
                                    initialListener.initialFinish(initialValue);
                                }
                            }

                        }
                    });
        } else {
            // The view is measured already, so this runs inside the constructor, before
            // setOnInitialListener can have been called, and finds no listener.
            if (initializing) {
                initializing = false;
                if (initialListener != null) {
                    initialListener.initialFinish(initialValue);
                }
            }
        }

    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public Interpolator getInterpolator() {
        return this.interpolator;
    }

    public void collapse() {
        if (!collapsed && collapseListener != null) {
            collapseListener.onCollapseStart();
        }
        expanded = false;
        collapsed = true;
        cancelRunningAnimation();
        animator = ValueAnimator.ofFloat(expandedValue, collapsedValue);
        // Animates only when the height differs from the target: for contentHeight 200, a toggle
        // never animated has currentHeight 0, equal to 0 times 200, so collapse just sets the
        // flags.
        if (currentHeight != (collapsedValue * contentHeight))
            animate();
    }

    public void expand() {
        if (!expanded && expandListener != null) {
            expandListener.onExpandStart();
        }
        expanded = true;
        collapsed = false;
        cancelRunningAnimation();
        animator = ValueAnimator.ofFloat(collapsedValue, expandedValue);
        // With contentHeight 200 and currentHeight 0, 0 differs from 1 times 200, so the height is
        // animated from 0 up to 200.
        if (currentHeight != (expandedValue * contentHeight))
            animate();
    }

    // Stops a running animation without its finish callback, so only the new one sets the height.
    private void cancelRunningAnimation() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    private void animate() {
        // Duration is 0 while initializing, so the animation jumps straight to its end value.
        if (initializing) {
            animator.setDuration(0);
        } else {
            animator.setDuration(duration);
        }
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Height is the animated fraction times contentHeight, truncated: at 0.5 with
                // contentHeight 201 it is 100.
                target.getLayoutParams().height = (int) ((float) animation
                        .getAnimatedValue() * (float) contentHeight);
                target.requestLayout();
                // Read back so the next expand or collapse can tell whether the view is already at
                // its target.
                currentHeight = target.getLayoutParams().height;
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The flags are read when the animation ends, and only one of them can be true
                // then.
                if (expanded && expandListener != null) {
                    expandListener.onExpandFinish();
                }
                if (collapsed && collapseListener != null) {
                    collapseListener.onCollapseFinish();
                }
            }
        });
        animator.start();
    }

    public void setOnInitialListener(ToggleIt$OnInitialListener l) {
        initialListener = l;
    }

    public void setOnExpandListener(ToggleIt$OnExpandListener l) {
        expandListener = l;
    }

    public void setOnCollapseListener(ToggleIt$OnCollapseListener l) {
        collapseListener = l;
    }

    /**
     * True as soon as expand is called, before its animation ends.
     */
    public boolean isExpand() {
        return expanded;
    }

    public boolean isCollapse() {
        return collapsed;
    }

    private int measureWidth(View view) {
        return view.getMeasuredWidth();
    }

    private int measureHeight(View view) {
        return view.getMeasuredHeight();
    }
}
