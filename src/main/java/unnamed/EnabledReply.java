/*
 * Holds the nullable Boolean answer of the isEnabled call and converts it to and from the
 * one-element list used on the channel. Equality, hashing and the string form are all derived from
 * that same list.
 */
package unnamed;

import java.util.List;

import app.strings.NativeStringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class EnabledReply {
    public static final Factory factory = new Factory(null);

    public final Boolean enabled;

    public EnabledReply(Boolean bool) {
        this.enabled = bool;
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Factory() {
        }

        public final EnabledReply fromList(
                List<? extends Object> list) {
            Intrinsics.checkNotNullParameter(list, NativeStringDecoder.decrypt("aHyf"));
            // Element 0 must be a Boolean or null, otherwise the cast throws. An empty list
            // throws, and any extra elements are ignored.
            Boolean value = (Boolean) list.get(0);
            return new EnabledReply(value);
        }
    }

    public final List<Object> toList() {
        return CollectionsKt.listOf(this.enabled);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EnabledReply)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Compares the one-element lists through deepEquals, so two replies whose enabled is null
        // are equal.
        return EqualityUtils.INSTANCE.deepEquals(toList(), ((EnabledReply) obj).toList());
    }

    @Override
    public int hashCode() {
        // Hashing the same list that equals compares keeps the two consistent.
        return toList().hashCode();
    }

    @Override
    public String toString() {
        return NativeStringDecoder.decrypt("aHyR") + this.enabled + ")";
    }
}
