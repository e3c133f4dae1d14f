/*
 * Holds one object reference that can be read, or replaced atomically if it still equals an
 * expected value.
 */
package norterio;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceCell {
    public final AtomicReference value;

    public ReferenceCell(Object initial) {
        this.value = new AtomicReference<>(initial);
    }

    /**
     * AtomicReference compares by identity (==), not equals, so the expected value must be the
     * exact instance currently held.
     */
    public final boolean compareAndSet(Object expected, Object newValue) {
        return this.value.compareAndSet(expected, newValue);
    }

    public final Object get() {
        return this.value.get();
    }
}
