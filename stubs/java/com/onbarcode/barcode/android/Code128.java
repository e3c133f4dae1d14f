package com.onbarcode.barcode.android;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.zxing.oned.Code128Writer;

/**
 * Stand-in for OnBarcode's Code128 (a commercial library, not served): encodes the data as a
 * Code 128 barcode with ZXing and draws its bars, X pixels per module and Y pixels high, inside
 * the margins from the top-left of the bounds, with the data written underneath when asked.
 */
public class Code128 {
    private String data = "";
    private float x = 1f;
    private float y = 40f;
    private float leftMargin;
    private float rightMargin;
    private float topMargin;
    private float bottomMargin;
    private boolean showText = true;
    private AndroidFont textFont = new AndroidFont("sans-serif", 0, 12);

    public void setData(String data) {
        this.data = data;
    }

    /** Tilde escapes are not read either way: the data is encoded as written. */
    public void setProcessTilde(boolean processTilde) {
    }

    /** Units are pixels (0) in this stand-in. */
    public void setUom(int uom) {
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setLeftMargin(float leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setRightMargin(float rightMargin) {
        this.rightMargin = rightMargin;
    }

    public void setTopMargin(float topMargin) {
        this.topMargin = topMargin;
    }

    public void setBottomMargin(float bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
    }

    /** Drawing is in pixels, so the resolution changes nothing here. */
    public void setResolution(int resolution) {
    }

    public void setTextFont(AndroidFont textFont) {
        this.textFont = textFont;
    }

    public void drawBarcode(Canvas canvas, RectF bounds) throws Exception {
        boolean[] modules = new Code128Writer().encode(data);
        Paint bar = new Paint();
        bar.setColor(Color.BLACK);
        float left = bounds.left + leftMargin;
        float top = bounds.top + topMargin;
        for (int i = 0; i < modules.length; i++) {
            if (modules[i]) {
                canvas.drawRect(left + i * x, top, left + (i + 1) * x, top + y, bar);
            }
        }
        if (showText) {
            Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
            text.setColor(Color.BLACK);
            text.setTypeface(textFont.typeface);
            text.setTextSize(textFont.size);
            float width = modules.length * x;
            canvas.drawText(data, left + (width - text.measureText(data)) / 2, top + y + textFont.size, text);
        }
    }
}
