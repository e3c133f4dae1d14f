/*
 * Creates FlowHandle instances by wrapping a Producer in a NonFatalErrorHandler.
 */
package norterio;

public abstract class SourceFactoryKt {
    public static final FlowHandle create(Producer producer) {
        return new NonFatalErrorHandler(producer);
    }

    public static FlowHandle createDefault$default(Producer producer, int mask, Object marker) {
        // If bit 0 of mask is set, null replaces the producer; marker is ignored.
        return create((mask & 1) != 0 ? null : producer);
    }
}
