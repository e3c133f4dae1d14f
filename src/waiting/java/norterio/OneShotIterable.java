/*
 * Wraps an ItemSequence so it can be iterated only once. iterator takes the source out of
 * sourceRef and leaves null behind.
 */
package norterio;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import app.strings.NativeStringDecoder;

public final class OneShotIterable implements ItemSequence {
    public final AtomicReference sourceRef;

    public OneShotIterable(ItemSequence source) {
        super();
        Checks.checkNotNullParameter(source, NativeStringDecoder.decrypt("H21DE"));
        this.sourceRef = new AtomicReference(source);
    }

    @Override
    public Iterator iterator() {
        // getAndSet lets only one caller obtain the source, even with concurrent calls. Every
        // later call finds null and throws IllegalStateException.
        ItemSequence current = (ItemSequence) this.sourceRef.getAndSet(null);
        if (current == null) {
            throw new IllegalStateException(NativeStringDecoder.decrypt("H21D6"));
        }

        return current.iterator();
    }
}
