/*
 * Holds a fixed lower and upper bound and a current value between them, with the value also kept
 * as a 0..1 position on a reciprocal scale.
 */
package norterio;

import app.strings.NativeStringDecoder;

public class ZoomRange implements RangeValue {
    public final float upper;
    public final float lower;
    public float value;
    public float mapped;

    /**
     * Argument order is upper first, then lower.
     */
    public ZoomRange(float upper, float lower) {
        this.upper = upper;
        this.lower = lower;
    }

    @Override
    public float getUpper() {
        return this.upper;
    }

    @Override
    public float getLower() {
        return this.lower;
    }

    @Override
    public float getValue() {
        return this.value;
    }

    @Override
    public float getMapped() {
        return this.mapped;
    }

    // Maps a value between lower and upper onto 0..1 on a reciprocal scale.
    public final float normalize(float value) {
        float upper = this.upper;
        float lower = this.lower;
        // Equal bounds return 0 to avoid dividing by zero; the endpoint checks give exactly 1 and
        // 0.
        if (upper == lower) {
            return 0.0f;
        }
        if (value == upper) {
            return 1.0f;
        }
        if (value == lower) {
            return 0.0f;
        }
        float inverseLower = 1.0f / lower;
        // With lower 1 and upper 4, value 2 gives (0.5 - 1) / (0.25 - 1) = 0.667.
        return ((1.0f / value) - inverseLower) / ((1.0f / upper) - inverseLower);
    }

    public void setValue(float value) {
        // Out-of-range values throw IllegalArgumentException naming the value and both bounds,
        // leaving value and mapped unchanged.
        if (value > this.upper || value < this.lower) {
            StringBuilder sb = new StringBuilder();
            sb.append(NativeStringDecoder.decrypt("H26wc"));
            sb.append(value);
            sb.append(NativeStringDecoder.decrypt("H26wF"));
            sb.append(this.lower);
            sb.append(NativeStringDecoder.decrypt("H26wv"));
            sb.append(this.upper);
            sb.append(NativeStringDecoder.decrypt("H26wm"));
            throw new IllegalArgumentException(sb.toString());
        }
        this.value = value;
        this.mapped = normalize(value);
    }
}
