/*
 * Immutable Outcome holding a required kind and an optional value, with equality and hashing over
 * both.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class OutcomeImpl extends Outcome {
    public final Outcome.OutcomeKind kind;
    public final Outcome.OutcomeValue value;

    public OutcomeImpl(final Outcome.OutcomeKind code, final Outcome.OutcomeValue value) {
        // kind is required because equals and hashCode call methods on it directly; only value may
        // be null.
        if (code == null) {
            throw new NullPointerException(NativeStringDecoder.decrypt("H21rk"));
        }
        this.kind = code;
        this.value = value;
    }

    @Override
    public Outcome.OutcomeValue getValue() {
        return value;
    }

    @Override
    public Outcome.OutcomeKind getKind() {
        return kind;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through getKind and getValue, so any Outcome implementation with equal parts
        // counts as equal.
        if (o instanceof Outcome) {
            Outcome that = (Outcome) o;
            return this.kind.equals(that.getKind()) && (this.value == null ? that.getValue() == null : this.value.equals(that.getValue()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes in kind, then value, by alternating xor and multiplication by 1000003; a null
        // value contributes 0.
        int h = 1000003;
        h ^= kind.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return NativeStringDecoder.decrypt("H21rf") + kind + NativeStringDecoder.decrypt("H21ru") + value + NativeStringDecoder.decrypt("H21rL");
    }
}
