/*
 * Immutable rectangle of four float edges implementing Bounds, with value-based equals, hashCode
 * and toString. equals accepts any Bounds and compares edges through their getters.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class FloatRect extends Bounds {
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;
    public FloatRect(float left, float top, float right, float bottom) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public float getTop() {
        return this.top;
    }

    @Override
    public float getRight() {
        return this.right;
    }

    @Override
    public float getLeft() {
        return this.left;
    }

    @Override
    public float getBottom() {
        return this.bottom;
    }

    public boolean equals(Object other) {
        // Starts true and is cleared only when an edge differs.
        boolean result = true;
        if (other == this) {
            result = true;
        } else if (!(other instanceof Bounds)) {
            result = false;
        } else {
            Bounds that = ((Bounds) other);
            // Comparing Float.floatToIntBits rather than using == makes NaN equal to NaN and
            // distinguishes 0.0f from -0.0f. Equality therefore stays reflexive and agrees with
            // hashCode, which hashes the same bits.
            if ((Float.floatToIntBits(this.left) != Float.floatToIntBits(that.getLeft()))
                    || (Float.floatToIntBits(this.top) != Float.floatToIntBits(that.getTop()))
                    || (Float.floatToIntBits(this.right) != Float.floatToIntBits(that.getRight()))
                    || (Float.floatToIntBits(this.bottom) != Float.floatToIntBits(that.getBottom()))) {
                result = false;
            }
        }
        return result;
    }

    public int hashCode() {
        // Folds the edges in the order left, top, right, bottom: XOR into the running value, then
        // multiply by 1000003 with int wraparound. For example, left 0.0f has bits 0, so the first
        // step gives (0 ^ 1000003) * 1000003, which wraps to -721379959.
        return (((((Float.floatToIntBits(this.left) ^ 1000003) * 1000003)
                ^ Float.floatToIntBits(this.top)) * 1000003) ^ Float.floatToIntBits(this.right))
                * 1000003 ^ Float.floatToIntBits(this.bottom);
    }

    /**
     * Edge values appear between decoded labels in left, top, right, bottom order.
     */
    public String toString() {
        return NativeStringDecoder.decrypt("H2LEh") + this.left + NativeStringDecoder.decrypt("H2LEU")
                + this.top + NativeStringDecoder.decrypt("H2LEN") + this.right + NativeStringDecoder.decrypt("H2L6X")
                + this.bottom + NativeStringDecoder.decrypt("H2L6H");
    }
}
