package com.tencent.could.huiyansdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the face SDK's page background that flashes the reflection colours. */
public class HuiYanReflectLayout extends FrameLayout {
    public Paint paint = new Paint();
    public ColorMatrixColorFilter colorFilter;

    public HuiYanReflectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        paint.setColorFilter(colorFilter);
        int layer = canvas.saveLayer(null, paint);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(layer);
    }
}
