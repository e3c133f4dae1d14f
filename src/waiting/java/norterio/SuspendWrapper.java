package norterio;

/**
 * Forwards emitted values to a {@link Producer2}. The suspension marker is
 * handed back unchanged; any other result becomes {@link Unit#INSTANCE}.
 */
public final class SuspendWrapper implements ValueCollector {
    /**
     * Every emit goes to this delegate, and its result is matched by identity against the
     * suspension marker.
     */
    public final Producer2 delegate;

    public SuspendWrapper(Producer2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object emit(Object element, Continuation continuation) {
        // Only the exact marker object counts as suspension; any other result, including null,
        // becomes Unit.INSTANCE.
        Object result = delegate.produce(element, continuation);
        Object suspended = CoroutineSupport.coroutineSuspended();

        // If the delegate suspended, the marker must be returned as-is.
        // Otherwise signal normal completion.
        if (result == suspended) {
            return result;
        }

        return Unit.INSTANCE;
    }
}
