/*
 * Carries the nullable Boolean argument of the setEnabled call and converts it to and from the
 * one-element list carried by the codec. Equality, hashing and the string form all derive from
 * that list.
 */
package unnamed;

import java.util.List;

import app.strings.NativeStringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SetEnabledMessage {
    public static final Factory companion = new Factory(null);

    public final Boolean enabled;

    public SetEnabledMessage(Boolean bool) {
        this.enabled = bool;
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Factory() {
        }

        public final SetEnabledMessage fromList(
                List<? extends Object> list) {
            Intrinsics.checkNotNullParameter(list, NativeStringDecoder.decrypt("aHyb"));
            // Element 0 must be a Boolean or null, otherwise the cast throws. An empty list
            // throws, and extra elements are ignored.
            Boolean value = (Boolean) list.get(0);
            return new SetEnabledMessage(value);
        }
    }

    public final Boolean getEnabled() {
        return this.enabled;
    }

    public final List<Object> toList() {
        return CollectionsKt.listOf(this.enabled);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SetEnabledMessage)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Instances of this class compare by their lists via deepEquals, so
        // SetEnabledMessage(null) equals another SetEnabledMessage(null).
        return EqualityUtils.INSTANCE.deepEquals(toList(), ((SetEnabledMessage) obj).toList());
    }

    @Override
    public int hashCode() {
        // Built from the same list that equals compares, so equal messages always hash equally.
        return toList().hashCode();
    }

    @Override
    public String toString() {
        return NativeStringDecoder.decrypt("aHyu") + this.enabled + ")";
    }
}
