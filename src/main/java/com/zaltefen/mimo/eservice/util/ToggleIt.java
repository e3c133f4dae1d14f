package com.zaltefen.mimo.eservice.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * <h5>Comment</h5> handle the showing and the hiding of a view
 * in the form of collapsing and expansion.<br />
 * <h5>How to use</h5>
 * <pre>1. Instantiate the class<br />
 *        - ToggleIt toggleIt = new ToggleIt(viewTarget);<br />
 *        - ToggleIt toggleIt = new ToggleIt(viewTarget, new LinearInterpolator());<br />
 *        - ToggleIt toggleIt = new ToggleIt(viewTarget, new LinearInterpolator(), true);<br />
 *   - the 2nd condition is for the animation interpolator which is optional.<br />
 *   - the 3rd condition is for hiding the target view at the start if true.<br />
 *
 * 2. Usage<br />
 *   - toggleIt.expand();  (for the expansion of a view)<br />
 *   - toggleIt.collapse();  (for the collapsing of a view)<br />
 *
 * 3. Non-obligatory (Optional)<br />
 *   - toggleIt.setDuration(milliseconds); (to set the duration)<br />
 *   - toggleIt.setOnInitialListener(onInitialListener); (for the initial layout listener)<br />
 *   - toggleIt.setOnExpandListener(onExpandListener); (for the expand animation listener)<br />
 *   - toggleIt.setOnCollapseListener(onCollapseListener); (for the collapse animation listener)<br />
 *   - toggleIt.setInterpolator(interpolator); (for setting the interpolator of the animation)<br />
 *   - toggleIt.getDuration();  (for getting the duation of the animation)<br />
 *   - toggleIt.getInterpolator();  (for getting the interpolator of the animation)<br />
 *   - toggleIt.isExpand();  (for checking the state of the view expansion)<br />
 *   - toggleIt.isCollapse();  (for checking the state of the view collapsing)<br /></pre>
 */
public class ToggleIt {
    // internal variables
    private boolean isCollapse = false;
    private boolean isExpand = true;
    private boolean startCollapse = false;
    private boolean hideOnStart = false;
    /**
     * Full size recorded once at layout. All animation heights are fractions of originSizeY.
     */
    private int originSizeX = 0;
    private int originSizeY = 0;
    /**
     * Width written on every animation frame. Only the height is scaled.
     */
    private int currentSizeX = 0;
    private int currentSizeY = 0;
    private int duration = 1000;
    /**
     * Height scale factors applied to originSizeY: 1 is fully open and 0 is closed.
     */
    private float fromValue = 1;
    private float toValue = 0;
    private View view = null;
    private ValueAnimator animation = null;
    private Interpolator interpolator = null;
    private OnExpandListener mOnExpandListener = null;
    private OnCollapseListener mOnCollapseListener = null;
    private OnInitialListener mOnInitialListener = null;

    public ToggleIt(View view, Interpolator interpolator, boolean hideOnStart) {
        this.view = view;
        this.interpolator = interpolator;
        // startCollapse is set from the argument. It makes the first layout pass collapse the
        // view instantly.
        this.startCollapse = hideOnStart;
        this.hideOnStart = hideOnStart;
        getViewSize();
    }

    public ToggleIt(View view, Interpolator interpolator) {
        this(view, interpolator, true);
    }

    public ToggleIt(View view, boolean hideOnStart) {
        this(view, new LinearInterpolator(), hideOnStart);
    }

    public ToggleIt(View view) {
        this(view, new LinearInterpolator(), true);
    }

    /**
     * If the view is already measured, the size is taken directly and no collapse is applied.
     * Otherwise the work waits for the first global layout pass.
     */
    private void getViewSize() {
        originSizeX = getViewWidth(view);
        originSizeY = getViewHeight(view);
        if (originSizeY != 0 && originSizeX != 0) {
            currentSizeX = originSizeX;
            currentSizeY = originSizeY;
            if (startCollapse) {
                startCollapse = false;
                if (mOnInitialListener != null)
                    mOnInitialListener.initialFinish(hideOnStart);
            }
        } else {
            ViewTreeObserver vto = view.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Removed inside the callback so it runs once, not on every later layout.
                        // The method was renamed in API 16, hence the version branch.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }

                    originSizeX = view.getMeasuredWidth();
                    originSizeY = view.getMeasuredHeight();
                    currentSizeX = originSizeX;
                    currentSizeY = originSizeY;
                    if (startCollapse) {
                        // startCollapse is still true here, so animate() uses a zero duration and
                        // the view snaps shut. It must be cleared only after this call.
                        collapse();
                    }
                    if (mOnInitialListener != null) {
                        mOnInitialListener.initialFinish(hideOnStart);
                    }
                    startCollapse = false;
                }
            });
        }
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public void collapse() {
        if (!isCollapse) {
            if (mOnCollapseListener != null)
                mOnCollapseListener.onCollapseStart();
        }
        isExpand = false;
        isCollapse = true;
        if (animation != null) {
            animation.removeAllListeners();
            animation.cancel();
        }
        // A fresh animator per call, so update and end listeners never pile up on one instance.
        animation = ValueAnimator.ofFloat(fromValue, toValue);
        // Skips the animation when the height is already 0.
        if (currentSizeY != toValue * originSizeY)
            animate();
    }

    public void expand() {
        if (!isExpand) {
            if (mOnExpandListener != null)
                mOnExpandListener.onExpandStart();
        }
        isExpand = true;
        isCollapse = false;
        if (animation != null) {
            animation.removeAllListeners();
            animation.cancel();
        }
        animation = ValueAnimator.ofFloat(toValue, fromValue);
        // Skips the animation when the height already equals the full measured height.
        if (currentSizeY != fromValue * originSizeY) {
            animate();
        }
    }

    private void animate() {
        if (startCollapse)
            animation.setDuration(0);
        else
            animation.setDuration(duration);
        animation.setInterpolator(interpolator);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // The height follows the animated fraction. For example, 0.5 × 300 gives 150 px.
                currentSizeY = (int) (value * originSizeY);
                layoutParams.width = currentSizeX;
                layoutParams.height = currentSizeY;
                view.setLayoutParams(layoutParams);
            }
        });
        animation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener to notify is chosen from the state flags at the moment the
                // animation ends, not when it started.
                if (isExpand && mOnExpandListener != null)
                    mOnExpandListener.onExpandFinish();
                else if (isCollapse && mOnCollapseListener != null)
                    mOnCollapseListener.onCollapseFinish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animation.start();
    }

    public void setOnInitialListener(OnInitialListener mOnInitialListener) {
        this.mOnInitialListener = mOnInitialListener;
    }

    public void setOnExpandListener(OnExpandListener mOnExpandListener) {
        this.mOnExpandListener = mOnExpandListener;
    }

    public void setOnCollapseListener(OnCollapseListener mOnCollapseListener) {
        this.mOnCollapseListener = mOnCollapseListener;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isCollapse() {
        return isCollapse;
    }

    public interface OnExpandListener {
        public void onExpandStart();

        public void onExpandFinish();
    }

    public interface OnCollapseListener {
        public void onCollapseStart();

        public void onCollapseFinish();
    }

    public interface OnInitialListener {
        public void initialFinish(boolean isCollapse);
    }

    private int getViewWidth(View v) {
        return v.getMeasuredWidth();
    }

    private int getViewHeight(View v) {
        return v.getMeasuredHeight();
    }
}
