/*
 * Value wrapper around a non-null Set that equals any CachedSet whose getItems returns an equal
 * set. Its hash is the set's hash XORed with 1000003.
 */
package norterio;

import java.util.Set;

import app.strings.NativeStringDecoder;

public final class SetValue extends CachedSet {
    public final Set items;

    public SetValue(Set items) {
        // Rejecting null here lets equals, hashCode and toString dereference items without further
        // checks.
        if (items == null) {
            throw new NullPointerException(NativeStringDecoder.decrypt("H2anV"));
        }
        this.items = items;
    }

    @Override
    public final Set getItems() {
        return this.items;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CachedSet) {
            CachedSet cachedSet = (CachedSet) o;
            return this.items.equals(cachedSet.getItems());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return NativeStringDecoder.decrypt("H2an8") + this.items + NativeStringDecoder.decrypt("H2anJ");
    }
}
