/*
 * Pairs a throwable with a coroutine context; every operation forwards to the wrapped context, and
 * failure is kept only as a public field for code that reads it.
 */
package norterio;

/**
 * Coroutine context that carries a throwable and delegates every operation to another context.
 */
public final class ExceptionContext implements CoroutineContext {
    public final CoroutineContext context;
    public final Throwable failure;

    public ExceptionContext(Throwable failure, CoroutineContext context) {
        this.failure = failure;
        this.context = context;
    }

    @Override
    public Element get(Key key) {
        return context.get(key);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return context.minusKey(key);
    }

    @Override
    public Object fold(Object initial, SuspendFunction operation) {
        return context.fold(initial, operation);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // The result is built from the wrapped context alone, so failure is not carried into it.
        return this.context.plus(context);
    }
}
