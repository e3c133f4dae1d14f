/*
 * Button that reports one click on a short tap and, once held past 500 ms, repeats clicks every
 * 200 ms until released, through its own listener interfaces rather than the standard click
 * listener. onTouch holds the whole state machine: ACTION_DOWN arms a delayed Handler runnable
 * that starts a CountDownTimer, and ACTION_UP or ACTION_CANCEL stops the timer and resets the
 * flags. An optional LockableScrollView is locked from press to release, so dragging a finger does
 * not scroll it away.
 */
package com.zaltefen.mimo.eservice.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.akexorcist.swopview.LockableScrollView;

public class HoldableButton extends Button implements View.OnTouchListener {

    private OnButtonClickListener clickListener;
    private OnButtonTouchListener touchListener;
    private CountDownTimer timer;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; the delayed runnable checks it, so a
     * tap released before 500 ms never starts repeating.
     */
    private boolean isPressed = false;
    /**
     * True once repeat clicks have begun; on release it stops the single tap click, so a hold does
     * not end with an extra click.
     */
    private boolean isTimerRunning = false;
    /**
     * Created lazily on the first press and bound to the thread that handles touch events.
     */
    private Handler holdHandler;

    private LockableScrollView scrollView;

    public HoldableButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public HoldableButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
        init();
    }

    public HoldableButton(Context context) {
        super(context);
        init();
    }

    public void setLockableScrollView(LockableScrollView scrollView){
        this.scrollView = scrollView;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        // Skipped in the layout editor, so previews attach no listener.
        if (!isInEditMode()) {
            setOnTouchListener(this);
        }
    }

    //--------------------------------------------------------------------------------
    // Listener
    //--------------------------------------------------------------------------------

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        clickListener = listener;
    }

    public void setOnButtonTouchListener(OnButtonTouchListener listener) {
        touchListener = listener;
    }

    public interface OnButtonClickListener {
        void onButtonClick(View view);
    }

    public interface OnButtonTouchListener {
        void onTouchDown(View view);

        void onTouchUp(View view);
    }

    //--------------------------------------------------------------------------------
    // Implementation
    //--------------------------------------------------------------------------------

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int eventCode = motionEvent.getAction();
        if (eventCode == MotionEvent.ACTION_DOWN) {
            isTimerRunning = false;

            isPressed = true;
            if (touchListener != null) {
                touchListener.onTouchDown(this);
            }

            if(scrollView != null){
                // Locked on press and unlocked on both release and cancel, so every way a press
                // can end restores scrolling.
                scrollView.setScrollingEnabled(false);
            }

            if (holdHandler == null) {
                holdHandler = new Handler();
            }
            // Drops a runnable left over from an earlier press, so only the latest press can start
            // repeats.
            holdHandler.removeCallbacksAndMessages(null);
            holdHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isPressed && !isTimerRunning) {
                        isTimerRunning = true;
                        // The duration is about 2.8 hours, long enough to act as endless.
                        // CountDownTimer calls onTick right at start and then every 200 ms, so a
                        // 1.5 s hold clicks at about 500, 700, 900, 1100, 1300 and 1500 ms, six
                        // clicks, and the release adds none.
                        timer = new CountDownTimer(10000000, 200) {
                            @Override
                            public void onTick(long l) {
                                if (clickListener != null) {
                                    clickListener.onButtonClick(HoldableButton.this);
                                }
                            }

                            @Override
                            public void onFinish() {

                            }
                        };
                        timer.start();
                    }
                }
            }, 500);

        } else if (eventCode == MotionEvent.ACTION_UP) {
            if (touchListener != null) {
                touchListener.onTouchUp(this);
            }

            if(scrollView != null){
                scrollView.setScrollingEnabled(true);
            }

            // Tap case: the finger was lifted before the timer started, so exactly one click is
            // sent.
            if (!isTimerRunning && clickListener != null) {
                clickListener.onButtonClick(this);
            }

            if (timer != null) {
                timer.cancel();
            }

            isPressed = false;
            isTimerRunning = false;
        } else if (eventCode == MotionEvent.ACTION_CANCEL) {
            // A cancelled press unlocks the same way as a release, but clicks nothing.
            if (touchListener != null) {
                touchListener.onTouchUp(this);
            }
            if(scrollView != null){
                scrollView.setScrollingEnabled(true);
            }
            if (timer != null) {
                timer.cancel();
            }
            isPressed = false;
            isTimerRunning = false;
        }
        // Consuming every event keeps Button's own touch handling, including its standard click
        // listener, from running; moves and other actions are swallowed without effect.
        return true;
    }

    //--------------------------------------------------------------------------------
    // Public method
    //--------------------------------------------------------------------------------

    public boolean isHolding() {
        // True only between a press and its release or cancel.
        return isPressed;
    }
}
