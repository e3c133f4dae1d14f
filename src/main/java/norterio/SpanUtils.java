package norterio;

import android.text.Spannable;
import android.text.style.RelativeSizeSpan;

/**
 * Utility methods to modify {@link Spannable} spans.
 */
public abstract class SpanUtils {

    /**
     * Sets a {@link RelativeSizeSpan} on a range, first removing existing spans with the same
     * start, end and flags.
     */
    public static void setRelativeSizeSpan(
            Spannable spannable, float sizeChange, int start, int end, int flags) {
        // Find all of the current spans
        RelativeSizeSpan[] existingRelativeSizeSpans =
                spannable.getSpans(start, end, RelativeSizeSpan.class);

        // Every overlapping span is examined, but only those with the same start, end and flags
        // are removed. Example: sizeChange 1.5 inside an existing 2.0 span covering the range
        // becomes a new 3.0 span.
        for (RelativeSizeSpan existingRelativeSizeSpan : existingRelativeSizeSpans) {
            // If an existing span encompasses the new range, multiply its size change into the
            // new one.
            if (spannable.getSpanStart(existingRelativeSizeSpan) <= start
                    && spannable.getSpanEnd(existingRelativeSizeSpan) >= end) {
                sizeChange *= existingRelativeSizeSpan.getSizeChange();
            }

            removeSpanIfMatch(spannable, existingRelativeSizeSpan, start, end, flags);
        }

        spannable.setSpan(new RelativeSizeSpan(sizeChange), start, end, flags);
    }

    /**
     * Sets a span on a range, first removing existing spans of the same class with the same
     * start, end and flags.
     */
    public static void setSpan(Spannable spannable, Object span, int start, int end, int flags) {
        // Only spans of the new span's class are considered for removal.
        Object[] existingSpans = spannable.getSpans(start, end, span.getClass());

        for (Object existingSpan : existingSpans) {
            removeSpanIfMatch(spannable, existingSpan, start, end, flags);
        }

        spannable.setSpan(span, start, end, flags);
    }

    /**
     * All three of start, end and flags must match; partly overlapping spans stay.
     */
    public static void removeSpanIfMatch(
            Spannable spannable, Object span, int start, int end, int flags) {
        if (spannable.getSpanStart(span) == start
                && spannable.getSpanEnd(span) == end
                && spannable.getSpanFlags(span) == flags) {
            spannable.removeSpan(span);
        }
    }
}
