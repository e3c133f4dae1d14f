/*
 * Draws a circular dial whose indicator image rotates in fixed steps across a 260-degree arc, and
 * which also acts as a confirm button. Every touch arrives through the inner button's touch
 * listener. A press inside the arc starts tracking: the touch angle is mapped to a step and the
 * indicator is rotated to it. A press on the outer ring in the bottom gap acts as the OK button.
 * Internally the step counts clockwise from the left end, but getProgress and setProgress expose
 * the reverse, max minus the step, and an optional scroll view is locked while a gesture is held.
 */
package com.akexorcist.swopview;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SwopView extends LinearLayout implements View.OnTouchListener, View.OnClickListener {
    /**
     * Extra radius in pixels added to the touch hit area; zero means touches must fall within the
     * circle itself.
     */
    private static final int OFFSET = 0;

    private FrameLayout layoutIndicatorRight;
    private FrameLayout layoutIndicatorLeft;
    private ImageView ivBackground;
    private ImageView ivLogo;
    private ImageView ivIndicator;
    private Button buttonOk;

    private ObjectAnimator animRotate;

    private int backgroundResourceId;
    private int logoResourceId;
    private int indicatorResourceId;
    private int leftIndicatorResourceId;
    private int rightIndicatorResourceId;
    private int buttonOkResourceId;

    /**
     * Both are set from the ais_swop_size dimension rather than from the measured size, so the
     * touch geometry assumes the button is a square of that size.
     */
    private int swopViewWidth = 0;
    private int swopViewHeight = 0;

    /**
     * touchState is true while a drag on the arc is tracked; clickState is true while a ring press
     * is pending as an OK click.
     */
    private boolean touchState = false;
    private boolean clickState = false;
    /**
     * Half the arc in degrees, measured from straight up; touches beyond ±130 fall in the
     * 100-degree gap at the bottom.
     */
    private float maxAngle = 130;
    private float maxProgress = 10;
    /**
     * Degrees per step: 130 * 2 / 10 = 26 with the defaults; setMax recomputes it.
     */
    private float angleScale = maxAngle * 2 / maxProgress;
    /**
     * Internal step, 0 at the left end of the arc and maxProgress at the right; public progress is
     * maxProgress minus this.
     */
    private int currentProgress = 0;
    private float lastAngle = 0;
    private boolean isButtonOkEnabled = true;

    private OnTouchListener touchListener;
    private OnSeekBarChangedListener seekBarListener;
    private OnConfirmClickListener clickListener;
    private LockableScrollView lockableScrollView;

    @SuppressLint("NewApi")
    public SwopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            setupWidget(context, attrs);
        } else {
            setupEditModePreview(context);
        }
    }

    private void setupEditModePreview(Context context) {
        setBackgroundColor(Color.parseColor("#dddddd"));
        setGravity(Gravity.CENTER);
        int size = context.getResources().getDimensionPixelSize(R.dimen.ais_swop_size);
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setText("<SwopView>");
        tv.setLayoutParams(new LayoutParams(size, size));
        addView(tv);
    }

    @SuppressLint("NewApi")
    private void setupWidget(Context context, AttributeSet attrs) {
        // The layout must be inflated before bindView looks up its children, and attributes must
        // be read before setupView applies them.
        LayoutInflater.from(context).inflate(R.layout.layout_swop_view, this);
        initAttribute(context, attrs);
        bindView();
        setupView();
    }

    private void initAttribute(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwopView);
        int size = context.getResources().getDimensionPixelSize(R.dimen.ais_swop_size);
        swopViewWidth = size;
        swopViewHeight = size;
        // Each drawable comes from an XML attribute and falls back to the bundled default when the
        // attribute is absent.
        buttonOkResourceId = typedArray.getResourceId(R.styleable.SwopView_svButtonOkResource, R.drawable.selector_ais_iswop_button);
        backgroundResourceId = typedArray.getResourceId(R.styleable.SwopView_svBackground, R.drawable.ais_iswop_background);
        indicatorResourceId = typedArray.getResourceId(R.styleable.SwopView_svIndicator, R.drawable.ais_iswop_indicator);
        logoResourceId = typedArray.getResourceId(R.styleable.SwopView_svLogo, R.drawable.ais_iswop_logo);
        leftIndicatorResourceId = typedArray.getResourceId(R.styleable.SwopView_svLeftIndicatorBackground, R.drawable.shape_swop_bg_oval_violet);
        rightIndicatorResourceId = typedArray.getResourceId(R.styleable.SwopView_svRightIndicatorBackground, R.drawable.shape_swop_bg_oval_pink);
        typedArray.recycle();
    }

    private void bindView() {
        buttonOk = (Button) findViewById(R.id.ais_iv_swop_button);
        ivIndicator = (ImageView) findViewById(R.id.ais_iv_swop_indicator);
        ivBackground = (ImageView) findViewById(R.id.ais_iv_swop_background);
        ivLogo = (ImageView) findViewById(R.id.ais_iv_swop_logo);
        layoutIndicatorRight = (FrameLayout) findViewById(R.id.ais_layout_swop_indicator_right);
        layoutIndicatorLeft = (FrameLayout) findViewById(R.id.ais_layout_swop_indicator_left);
    }

    private void setupView() {
        buttonOk.setOnClickListener(this);
        // The button's touch listener is this view, so coordinates are relative to the button and
        // onTouch consumes every event.
        buttonOk.setOnTouchListener(this);
        buttonOk.setBackgroundResource(buttonOkResourceId);
        ivIndicator.setImageResource(indicatorResourceId);
        ivBackground.setImageResource(backgroundResourceId);
        ivLogo.setImageResource(logoResourceId);
        layoutIndicatorLeft.setBackgroundResource(leftIndicatorResourceId);
        layoutIndicatorRight.setBackgroundResource(rightIndicatorResourceId);
        drawRightIndicatorBackground(0);
    }

    public void setOnSeekBarChangedListener(OnSeekBarChangedListener loadingListener) {
        seekBarListener = loadingListener;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener confirmListener) {
        clickListener = confirmListener;
    }

    /**
     * Only the scale changes; currentProgress is kept, and animateRotate clamps the rotation if
     * the stored step now lands outside the arc.
     */
    public void setMax(float max) {
        maxProgress = max;
        angleScale = maxAngle * 2 / maxProgress;
    }

    public float getMax() {
        return maxProgress;
    }

    /**
     * Reached through buttonOk.performClick in onTouch, because onTouch returning true stops the
     * button's own click handling.
     */
    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(this);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        // Offsets from the centre of the square; y grows downward.
        int x = (int) (event.getX() - swopViewWidth / 2);
        int y = (int) (event.getY() - swopViewHeight / 2);
        float distance = (float) Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
        // The angle is 0 at the top, 90 at the right, -90 at the left and ±180 at the bottom.
        float angle = (float) calculateAngle(x, y);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Example with a 300 px size: the radius is 150, so a touch at (0, -100) from the
                // centre has angle 0 and starts tracking.
                if (distance <= swopViewWidth / 2 + OFFSET && angle >= -maxAngle && angle <= maxAngle) {
                    if (touchListener != null)
                        touchListener.onTouchDown();
                    if (seekBarListener != null)
                        seekBarListener.onStartTrackingTouch(this);
                    if (lockableScrollView != null)
                        lockableScrollView.setScrollingEnabled(false);
                    touchState = true;
                    currentProgress = getCurrentProgress(angle);
                    animateRotate(angle, lastAngle);
                } else if (distance <= swopViewWidth / 2 + OFFSET && distance > swopViewWidth / 2 * 5 / 9
                        && (angle < -maxAngle || angle > maxAngle)) {
                    // Touch on the ring outside the seek arc acts as the OK button
                    clickState = true;
                    // A ring press needs a distance above radius * 5 / 9 in integer math, e.g. 150
                    // * 5 / 9 = 83 px; here the button is only shown pressed, and the click fires
                    // on ACTION_UP.
                    buttonOk.setPressed(true);
                    if (lockableScrollView != null)
                        lockableScrollView.setScrollingEnabled(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchState) {
                    // Moving past either end clamps: angle 170 gives round(300 / 26) = 12, clamped
                    // to 10, and angle -170 gives 0, so crossing the bottom gap jumps between the
                    // ends.
                    currentProgress = getCurrentProgress(angle);
                    animateRotate(angle, lastAngle);
                }
                break;
            case MotionEvent.ACTION_UP:
                // onTouchUp fires on every release, even when the press began outside both zones
                // and onTouchDown was never called.
                if (touchListener != null)
                    touchListener.onTouchUp();
                if (touchState) {
                    if (seekBarListener != null)
                        seekBarListener.onStopTrackingTouch(this);
                    if (lockableScrollView != null)
                        lockableScrollView.setScrollingEnabled(true);
                    touchState = false;
                } else if (clickState) {
                    clickState = false;
                    buttonOk.setPressed(false);
                    // When disabled, a ring press still shows as pressed but fires no click.
                    if (isButtonOkEnabled) {
                        buttonOk.performClick();
                    }
                    if (lockableScrollView != null)
                        lockableScrollView.setScrollingEnabled(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel ends any gesture without a click or onTouchUp, and restores scrolling
                // only when a gesture had locked it.
                if (touchState && seekBarListener != null)
                    seekBarListener.onStopTrackingTouch(this);
                if ((touchState || clickState) && lockableScrollView != null)
                    lockableScrollView.setScrollingEnabled(true);
                if (clickState)
                    buttonOk.setPressed(false);
                touchState = false;
                clickState = false;
                break;
        }
        // Returning true claims the whole gesture, so MOVE and UP events keep arriving after the
        // finger leaves the circle.
        return true;
    }

    public void setButtonOkEnabled(boolean isEnabled) {
        this.isButtonOkEnabled = isEnabled;
    }

    public boolean getButtonOkEnabled() {
        return this.isButtonOkEnabled;
    }

    private void update() {
        animateRotate(lastAngle, lastAngle);
    }

    /**
     * Reverses the internal step: with max 10, an indicator at the left end (step 0) reports 10.
     */
    public int getProgress() {
        return (int) maxProgress - currentProgress;
    }

    public void setProgress(int progress) {
        // Example with max 10: setProgress(3) stores step 7, which rotates to 7 * 26 - 130 = 52
        // degrees; setProgress(15) clamps to step 0.
        int reverseProgress = (int) maxProgress - progress;

        if (reverseProgress < 0) {
            reverseProgress = 0;
        }
        if (reverseProgress > (int) maxProgress) {
            reverseProgress = (int) maxProgress;
        }
        currentProgress = reverseProgress;
        // update also fires onProgressChanged, so programmatic changes notify the seek-bar
        // listener too.
        update();
    }

    /**
     * Overloads View.setOnTouchListener with SwopView's own interface; it only stores the callback
     * and leaves the view's touch handling unchanged.
     */
    public void setOnTouchListener(OnTouchListener listener) {
        this.touchListener = listener;
    }

    public void setLockableScrollView(LockableScrollView scrollView) {
        this.lockableScrollView = scrollView;
    }

    private int getCurrentProgress(float angle) {
        // Example with the defaults: angle -52 gives round(78 / 26) = 3, and angle 0 gives 5.
        int progress = Math.round((maxAngle + angle) / angleScale);

        if (progress > maxProgress) {
            progress = (int) maxProgress;
        }
        if (progress < 0) {
            progress = 0;
        }
        return progress;
    }

    private float adjustAngle(int progress) {
        // Inverse of getCurrentProgress, snapped to step positions: step 3 gives 3 * 26 - 130 =
        // -52.
        return progress * angleScale - maxAngle;
    }

    private int getColorPercentage(int progress) {
        // Maps a step to 0..255, e.g. 5 of 10 gives round(127.5) = 128.
        return Math.round(((float) progress / maxProgress) * 255);
    }

    /**
     * Both parameters are ignored; the rotation comes only from currentProgress, so the indicator
     * moves in whole steps.
     */
    private void animateRotate(float angle, float lastAngle) {
        drawRightIndicatorBackground(getColorPercentage(currentProgress));
        float angleReal = adjustAngle(currentProgress);

        // Example: after setMax(5) with step 10 still stored, 10 * 52 - 130 = 390 is clamped to
        // 130.
        if (angleReal > maxAngle || angleReal < -maxAngle) {
            if (angleReal > maxAngle) {
                angleReal = maxAngle;
            }
            if (angleReal < -maxAngle) {
                angleReal = -maxAngle;
            }
        }
        ivIndicator.setRotation(angleReal);
        if (seekBarListener != null) {
            // The listener receives the internal step, which is max minus getProgress.
            seekBarListener.onProgressChanged(this, currentProgress);
        }
    }

    @SuppressLint("NewApi")
    public void drawRightIndicatorBackground(int alpha) {
        float currentAlpha = (float) alpha / 255;
        layoutIndicatorRight.setAlpha(currentAlpha);
    }

    /**
     * Each quadrant shifts atan(y / x) by ±90 to give a clockwise angle from the top; x = 0 gives
     * an infinite ratio, e.g. (0, 50) gives 90 + 90 = 180.
     */
    private double calculateAngle(float x, float y) {
        if (x >= 0 && y >= 0) {
            return 90.0 + Math.toDegrees(Math.atan(y / x));
        } else if (x < 0 && y >= 0) {
            return -90.0 + Math.toDegrees(Math.atan(y / x));
        } else if (x < 0 && y < 0) {
            return -90.0 + Math.toDegrees(Math.atan(y / x));
        } else if (x >= 0 && y < 0) {
            return 90.0 + Math.toDegrees(Math.atan(y / x));
        }
        return 0.0;
    }

    public interface OnTouchListener {
        void onTouchDown();

        void onTouchUp();
    }

    /**
     * onStartTrackingTouch and onStopTrackingTouch bracket a drag on the arc; onProgressChanged
     * also fires from setProgress.
     */
    public interface OnSeekBarChangedListener {
        void onStartTrackingTouch(SwopView swopView);

        void onProgressChanged(SwopView swopView, int progress);

        void onStopTrackingTouch(SwopView swopView);
    }

    public interface OnConfirmClickListener {
        void onClick(SwopView swopView);
    }
}
