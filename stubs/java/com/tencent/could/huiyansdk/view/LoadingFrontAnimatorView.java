package com.tencent.could.huiyansdk.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the face SDK's ring drawn round the face while the check loads: a turning arc. */
public class LoadingFrontAnimatorView extends View {
    public boolean animating;
    public ValueAnimator animator;
    public int color = Color.parseColor("#2D7DFF");
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float sweep;

    public LoadingFrontAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(color);
    }

    public void startAnimation() {
        animating = true;
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1200L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            sweep = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = Math.min(getWidth(), getHeight()) / 2f - 6f;
        canvas.drawArc(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r,
                -90f, animating ? sweep : 360f, false, paint);
    }
}
