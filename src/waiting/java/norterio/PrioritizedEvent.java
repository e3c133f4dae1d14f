/*
 * Abstract event carrying a payload, a priority, optional extras and an optional attempt limit.
 * Its factories build a PrioritizedEventImpl at default, very low or highest priority.
 */
package norterio;

public abstract class PrioritizedEvent {
    public abstract Object getPayload();

    public abstract EventPriority getPriority();

    public abstract BoxedInteger getExtras();

    public abstract Integer getMaxAttempts();

    public static PrioritizedEvent immediate(Object payload) {
        // Each factory passes null as the first constructor argument. Only immediateWith passes
        // extras; the others pass null.
        return new PrioritizedEventImpl(null, payload, EventPriority.DEFAULT, null);
    }

    public static PrioritizedEvent immediateWith(Object payload, BoxedInteger extras) {
        return new PrioritizedEventImpl(null, payload, EventPriority.DEFAULT, extras);
    }

    public static PrioritizedEvent lowPriority(Object payload) {
        return new PrioritizedEventImpl(null, payload, EventPriority.VERY_LOW, null);
    }

    public static PrioritizedEvent highPriority(Object payload) {
        return new PrioritizedEventImpl(null, payload, EventPriority.HIGHEST, null);
    }
}
