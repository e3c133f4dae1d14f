/*
 * Adds a fixed offset to the result of another zt0 for given bounds, clamped at zero. Nested
 * OffsetShapes are collapsed at construction, so the delegate is never an OffsetShape itself and
 * the offsets are summed.
 */
package norterio;

import android.graphics.RectF;

import java.util.Arrays;

// Wraps a corner size and adds a fixed offset, never going below zero.
public final class OffsetShape implements zt0
{
    public final zt0 delegate;
    public final float offset;

    public OffsetShape(float offset, zt0 other)
    {

        // For example, wrapping an OffsetShape(2, s) with offset 3 stores delegate s and offset 5,
        // one level instead of two.
        while (other instanceof OffsetShape) {
            offset += ((OffsetShape) other).offset;
            other = ((OffsetShape) other).delegate;
        }

        this.delegate = other;
        this.offset = offset;
    }

    @Override
    public float a(RectF bounds)
    {
        // The clamp is applied once to the summed offset. With a base of 2, an inner offset of -5
        // and an outer offset of +5, the result here is 2, where clamping at each level would give
        // 5.
        return Math.max(0.0F, this.delegate.a(bounds) + this.offset);
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        else {
            if (!(obj instanceof OffsetShape)) {
                return false;
            } else {
                OffsetShape other = (OffsetShape) obj;
                // Equal only when the delegates are equal and the offsets match exactly, which
                // matches hashCode over the same two fields.
                return !this.delegate.equals(other.delegate) || this.offset != other.offset ? false : result;
            }
        }
    }

    @Override
    public int hashCode() {

        return Arrays.hashCode(new Object[]{this.delegate, this.offset});
    }
}
