/*
 * An immutable, serializable holder of three values, with equality and hashing done component by
 * component. The componentN methods and the getters return the same three fields. Serializing a
 * Triple fails if any component is not serializable.
 */
package norterio;

import java.io.Serializable;

import app.strings.NativeStringDecoder;

public final class Triple implements Serializable {

    public final Object first;

    public final Object second;

    public final Object third;

    public Triple(Object a, Object b, Object c) {
        this.first = a;
        this.second = b;
        this.third = c;
    }

    public final Object component1() {
        return this.first;
    }

    public final Object component2() {
        return this.second;
    }

    public final Object component3() {
        return this.third;
    }

    public final Object getFirstValue() {
        return this.first;
    }

    public final Object getSecondValue() {
        return this.second;
    }

    public final Object getThirdValueOf() {
        return this.third;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Triple)) {
            return false;
        }
        Triple otherTriple = (Triple) other;
        // Two triples are equal only when all three components compare equal through
        // Preconditions3.areEqual.
        if (!Preconditions3.areEqual(this.first, (Object) otherTriple.first) || !Preconditions3.areEqual(this.second, (Object) otherTriple.second) || !Preconditions3.areEqual(this.third, (Object) otherTriple.third)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // A standard 31-multiplier hash in which null counts as 0. For example, component hashes
        // 1, 2, 3 give (1 * 31 + 2) * 31 + 3 = 1026.
        int result = (0 * 31) + (this.first == null ? 0 : this.first.hashCode());
        int result2 = (result * 31) + (this.second == null ? 0 : this.second.hashCode());
        int i2 = result2 * 31;
        Object obj = this.third;
        if (obj != null) {
            i = obj.hashCode();
        }
        return i2 + i;
    }

    @Override
    public String toString() {
        String separator = NativeStringDecoder.decrypt("H2GX");
        // Renders the three values inside parentheses, separated by one decoded separator string.
        return "(" + this.first + separator + this.second + separator + this.third + ")";
    }
}
