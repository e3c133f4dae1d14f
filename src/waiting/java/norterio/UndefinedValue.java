/*
 * Value type for an undefined result: false as a Boolean, NaN as a number, and a fixed decoded
 * string as text. Every UndefinedValue equals every other and hashes to 0. getUndefined returns
 * the shared EmptyResult.UNDEFINED constant. call always throws IllegalStateException with a
 * message formatted from the requested name.
 */
package norterio;

import java.util.Iterator;
import java.util.List;

import app.strings.NativeStringDecoder;

public final class UndefinedValue implements EmptyResult {

    @Override
    public final EmptyResult getUndefined() {
        return EmptyResult.UNDEFINED;
    }

    @Override
    public final Boolean toBooleanValue() {
        return Boolean.FALSE;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on the type, which is consistent with the constant hash code of 0.
        return obj instanceof UndefinedValue;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final Double toNumber() {
        return Double.valueOf(Double.NaN);
    }

    @Override
    public final String toStringValue() {
        return NativeStringDecoder.decrypt("H2Hpn");
    }

    @Override
    public final Iterator iterator() {
        return null;
    }

    @Override
    public final EmptyResult call(String str, Environment2 environment2, List list) {
        throw new IllegalStateException(String.format(NativeStringDecoder.decrypt("H2HpG"), new Object[]{str}));
    }
}
