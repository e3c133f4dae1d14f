/*
 * Immutable label and boolean pair with value equality, a short readable description and a
 * parenthesized toString.
 */
package norterio;

import kotlin.jvm.internal.Intrinsics;

import app.strings.NativeStringDecoder;

public final class LabeledFlag {
    public final String label;
    public final boolean enabled;

    public LabeledFlag(String label, boolean enabled) {
        // Rejects a null label at construction, so describe, equals and hashCode can use label
        // without null checks.
        Intrinsics.checkNotNullParameter(label, NativeStringDecoder.decrypt("H2LVR"));
        this.label = label;
        this.enabled = enabled;
    }

    public final String describe() {
        String state = enabled ? NativeStringDecoder.decrypt("H2LVZ") : NativeStringDecoder.decrypt("H2LVD");
        // Joins the label and one of two state words with a single space.
        return label + " " + state;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LabeledFlag)) return false;
        LabeledFlag other = (LabeledFlag) o;
        if (!Intrinsics.areEqual(label, other.label)) return false;
        return enabled == other.enabled;
    }

    /**
     * Example: label "a" with enabled true gives 97 * 31 + 1231 = 4238.
     */
    @Override public int hashCode() { return label.hashCode() * 31 + Boolean.hashCode(enabled); }
    @Override public String toString() { return NativeStringDecoder.decrypt("H2LVb") + label + NativeStringDecoder.decrypt("H2LVi") + enabled + ")"; }
}
