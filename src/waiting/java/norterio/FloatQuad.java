/*
 * Value object extending AbstractFloatQuad that stores four floats; the constructor takes a fifth,
 * but getFifth, equals, hashCode and toString all treat it as zero. equals accepts any
 * AbstractFloatQuad and compares the four values bit for bit, and hashCode mixes the same four bit
 * patterns, keeping the two consistent among FloatQuad instances.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class FloatQuad extends AbstractFloatQuad {
    public final float first;
    public final float second;
    public final float third;
    public final float fourth;

    // The fifth value is not stored; getFifth() always returns zero.
    public FloatQuad(float f, float f2, float f3, float f4, float f5) {
        this.first = f;
        this.second = f2;
        this.third = f3;
        this.fourth = f4;
    }

    @Override
    public final float getFifth() {
        return 0.0f;
    }

    @Override
    public final float getThird() {
        return this.third;
    }

    @Override
    public final float getFirst() {
        return this.first;
    }

    @Override
    public final float getFourth() {
        return this.fourth;
    }

    @Override
    public final float getSecond() {
        return this.second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractFloatQuad) {
            AbstractFloatQuad other = (AbstractFloatQuad) obj;
            // floatToIntBits makes NaN equal to NaN and keeps 0.0f distinct from -0.0f, unlike ==.
            if (Float.floatToIntBits(this.first) == Float.floatToIntBits(other.getFirst()) && Float.floatToIntBits(this.second) == Float.floatToIntBits(other.getSecond()) && Float.floatToIntBits(this.third) == Float.floatToIntBits(other.getThird()) && Float.floatToIntBits(this.fourth) == Float.floatToIntBits(other.getFourth())) {
                int zeroBits = Float.floatToIntBits(0.0f);
                other.getFifth();
                // This compares zero with zero, so once the first four values match the result is
                // true.
                if (zeroBits == Float.floatToIntBits(0.0f)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the first value's bits XOR 1000003, then repeatedly multiplies by 1000003
        // and XORs in the next value's bits, wrapping on int overflow; the last term, the bits of
        // 0.0f, is zero.
        return ((((((((Float.floatToIntBits(this.first) ^ 1000003) * 1000003) ^ Float.floatToIntBits(this.second)) * 1000003) ^ Float.floatToIntBits(this.third)) * 1000003) ^ Float.floatToIntBits(this.fourth)) * 1000003) ^ Float.floatToIntBits(0.0f);
    }

    @Override
    public final String toString() {
        // Joins decoded labels with the four values and a literal 0.0 in the fifth slot.
        return NativeStringDecoder.decrypt("H2fx7") + this.first + NativeStringDecoder.decrypt("H2fxp") + this.second + NativeStringDecoder.decrypt("H2fxM") + this.third + NativeStringDecoder.decrypt("H2fxR") + this.fourth + NativeStringDecoder.decrypt("H2fxZ") + 0.0f + NativeStringDecoder.decrypt("H2fxD");
    }
}
