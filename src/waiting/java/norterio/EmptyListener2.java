package norterio;

/**
 * An empty listener implementation for the {@link EventHub.Listener} interface.
 */
public final class EmptyListener2 implements EventHub.Listener {}
