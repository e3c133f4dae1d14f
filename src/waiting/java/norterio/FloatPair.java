/*
 * Immutable pair of floats whose constructor stores each value as returned by
 * Assertions.checkValue.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class FloatPair {
    public final float first;
    public final float second;

    public FloatPair(float firstValue, float secondValue) {
        this.first = Assertions.checkValue(firstValue, NativeStringDecoder.decrypt("H2u2U"));
        this.second = Assertions.checkValue(secondValue, NativeStringDecoder.decrypt("H2u2N"));
    }

    public float getSecond() {
        return this.second;
    }

    public float getFirst() {
        return this.first;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatPair)) {
            return false;
        }
        FloatPair other = (FloatPair)obj;
        // Uses ==, so 0.0f equals -0.0f, and a pair containing NaN is unequal to any other pair,
        // even one with the same values.
        return other.first == this.first && other.second == this.second;
    }

    @Override
    public int hashCode() {
        // Adding 0.0f turns -0.0f into 0.0f, so pairs that equals treats as equal hash alike; the
        // XOR makes (a, b) and (b, a) collide.
        return Float.floatToIntBits(this.first + 0.0f) ^ Float.floatToIntBits(this.second + 0.0f);
    }

    @Override
    public String toString() {
        return this.first + NativeStringDecoder.decrypt("H2uSX") + this.second;
    }
}
