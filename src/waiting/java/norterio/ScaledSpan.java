/*
 * Replacement span that scales a SpanContent so its height matches the text's ascent-to-descent
 * distance. getSize computes the scale from the paint's font metrics, stores the scaled width and
 * height, and returns the width as the span's advance. It copies the paint's vertical metrics into
 * the caller's metrics, so the line height is unchanged. Width and height stay -1 until getSize
 * has run.
 */
package norterio;

import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import app.strings.NativeStringDecoder;

public abstract class ScaledSpan extends ReplacementSpan {

    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    public final SpanContent owner;

    public short width = -1;
    public short height = -1;
    public float scale = 1;

    public ScaledSpan(SpanContent layer) {
        Assertions.checkNotNull(layer, NativeStringDecoder.decrypt("H2sZ"));
        owner = layer;
    }
    public final SpanContent getOwner() {
        return owner;
    }

    public final int getWidth() {
        return width;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        paint.getFontMetricsInt(fontMetrics);
        // Use font metric system to scale the layer to the correct value.
        scale = 1f * Math.abs(fontMetrics.descent - fontMetrics.ascent) / (float)owner.getHeight();
        height = (short)(owner.getHeight() * scale);
        // Short casts wrap for scaled sizes above 32767.
        width = (short)(owner.getWidth() * scale);
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = fontMetrics.ascent;
            fontMetricsInt.descent = fontMetrics.descent;
            fontMetricsInt.top = fontMetrics.top;
            fontMetricsInt.bottom = fontMetrics.bottom;
        }
        return width;
    }
}
