/*
 * Holds an immutable configuration record of seven fields, shaped like a Kotlin data class. The
 * primary constructor rejects null for the first three strings, and the defaults constructor fills
 * omitted arguments from a bitmask. Equality, hashing and the string form all cover every field in
 * the same order, so entries with equal fields behave as the same map key.
 */
package norterio;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.strings.NativeStringDecoder;

public final class ConfigEntry {
    public final String name;
    public final String value;
    public final String type;
    public final String tag;
    public final String label;
    public final Integer code;
    public final boolean enabled;

    public ConfigEntry(String s, String s1, String s2, String s3, String s4, Integer integer, boolean z) {
        // Kotlin's parameter check throws if name, value or type is null; tag, label and code may
        // stay null.
        Intrinsics.checkNotNullParameter(s, NativeStringDecoder.decrypt("H26Ya"));
        Intrinsics.checkNotNullParameter(s1, NativeStringDecoder.decrypt("H26Yk"));
        Intrinsics.checkNotNullParameter(s2, NativeStringDecoder.decrypt("H26Yf"));
        name = s;
        value = s1;
        type = s2;
        tag = s3;
        label = s4;
        code = integer;
        enabled = z;
    }

    public ConfigEntry(String s, String s1, String s2, String s3, String s4, Integer integer, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit in i marks an argument to replace: bits 1, 2 and 4 supply decoded default
        // strings for name, value and type, bits 8, 16 and 32 set tag, label and code to null, and
        // bit 64 forces enabled to false. For example i = 9 keeps value and type but defaults name
        // and clears tag. The marker argument is unused and only distinguishes this signature.
        this((i & 1) != 0 ? NativeStringDecoder.decrypt("H26Yu") : s, (i & 2) != 0 ? NativeStringDecoder.decrypt("H26YL") : s1, (i & 4) != 0 ? NativeStringDecoder.decrypt("H26YE") : s2, (i & 8) != 0 ? null : s3, (i & 16) != 0 ? null : s4, (i & 32) != 0 ? null : integer, (i & 64) != 0 ? false : z);
    }

    public final Integer getCode() {
       return this.code;
    }

    public final String getLabel() {
       return this.label;
    }

    public final String getName() {
       return this.name;
    }

    public final String getType() {
       return this.type;
    }

    public final boolean isEnabled() {
       return this.enabled;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof ConfigEntry) {
            ConfigEntry other = (ConfigEntry) obj;
            // areEqual is null-safe, so two null tags, labels or codes count as equal.
            if (Intrinsics.areEqual(this.name, other.name) &&
                    Intrinsics.areEqual(this.value, other.value) &&
                    Intrinsics.areEqual(this.type, other.type) &&
                    Intrinsics.areEqual((Object) this.tag, (Object) other.tag) &&
                    Intrinsics.areEqual((Object) this.label, (Object) other.label) &&
                    Intrinsics.areEqual(this.code, other.code) &&
                    this.enabled == other.enabled) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final String getTag() {
        return this.tag;
    }

    public final String getValue() {
        return this.value;
    }

    public int hashCode() {
        // Folds the fields with the usual 31 multiplier; a null tag, label or code adds 0, which
        // keeps the hash consistent with equals.
        int hashCode = ((((this.name.hashCode() * 31) + this.value.hashCode()) * 31) + this.type.hashCode()) * 31;
        String str = this.tag;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.label;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.code;

        if (num != null) {
            i = num.hashCode();
        }

        return ((hashCode3 + i) * 31) + Boolean.hashCode(this.enabled);
    }

    public String toString() {
        return NativeStringDecoder.decrypt("H26Y6") + this.name + NativeStringDecoder.decrypt("H26Y1") + this.value + NativeStringDecoder.decrypt("H26Yy") + this.type + NativeStringDecoder.decrypt("H26Yn") + this.tag + NativeStringDecoder.decrypt("H26YG") + this.label + NativeStringDecoder.decrypt("H26Y7") + this.code + NativeStringDecoder.decrypt("H26Yp") + this.enabled + ")";
    }
}
