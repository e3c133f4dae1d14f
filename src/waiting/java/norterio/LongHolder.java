/*
 * An InputBuffer built with 1 that carries one mutable long value.
 */
package norterio;

public final class LongHolder extends InputBuffer {

    public long value;

    public LongHolder() {
        super(1);
    }
}
