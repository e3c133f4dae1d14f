/*
 * A value holder around a non-null list. Its equality and hash code are based only on that list.
 */
package norterio;

import java.util.List;

import app.strings.NativeStringDecoder;

public final class ItemsHolder extends ListHolderBase {

    public final List items;

    public ItemsHolder(List items) {
        if (items == null) {
            throw new NullPointerException(NativeStringDecoder.decrypt("H26aY"));
        }
        this.items = items;
    }

    public List getItems() {
        return items;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ListHolderBase is accepted, not only ItemsHolder, and the comparison uses its
        // getItems.
        if (!(o instanceof ListHolderBase)) {
            return false;
        }
        ListHolderBase that = (ListHolderBase) o;
        return this.items.equals(that.getItems());
    }

    public int hashCode() {
        // XOR with the constant keeps the hash tied to the list, so equal lists give equal hashes.
        return (1000003 ^ items.hashCode());
    }

    public String toString() {
        return NativeStringDecoder.decrypt("H26a5") + this.items + NativeStringDecoder.decrypt("H26ad");
    }
}
