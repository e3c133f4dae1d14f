/*
 * Immutable items wrapper that equals any Metadata2.Event.Data.Items with an equal list, and
 * hashes as the list's hash XOR 1000003. The nested builder collects the list, rejecting null when
 * it is set, and build creates the wrapper only if a list was provided.
 */
package norterio;

import java.util.List;

import app.strings.NativeStringDecoder;

public final class ItemList2 extends Metadata2.Event.Data.Items {
    public final List items;

    public ItemList2(List items) {
        this.items = items;
    }

    @Override
    public final List getItems() {
        return this.items;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality compares list contents through List.equals, so other Items implementations can
        // compare equal too.
        if (o instanceof Metadata2.Event.Data.Items) {
            Metadata2.Event.Data.Items itemsVar = (Metadata2.Event.Data.Items) o;
            return this.items.equals(itemsVar.getItems());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return NativeStringDecoder.decrypt("H2koj") + this.items + NativeStringDecoder.decrypt("H2koY");
    }

    public static final class ItemListBuilder extends Metadata2.Event.Data.Items.Builder {
        public List items;

        @Override
        public final Metadata2.Event.Data.Items.Builder setItems(List newItems) {
            // A null list fails immediately here rather than later at build time.
            if (newItems == null) {
                throw new NullPointerException(NativeStringDecoder.decrypt("H2CK"));
            }
            this.items = newItems;
            return this;
        }

        @Override
        public final Metadata2.Event.Data.Items build() {
            // Names of unset required properties are added to a message. build succeeds only if
            // that text ends up empty; otherwise it throws an IllegalStateException that carries
            // the text.
            List list = this.items;
            String missing = NativeStringDecoder.decrypt("H2Ce");
            if (list == null) {
                missing = missing + NativeStringDecoder.decrypt("H2CP");
            }
            if (missing.isEmpty()) {
                return new ItemList2(this.items);
            }
            throw new IllegalStateException(NativeStringDecoder.decrypt("H2Ct") + missing);
        }
    }
}
