package norterio;

/**
 * invoke never returns normally. It rethrows the wrapped throwable unchanged, checked or not.
 */
public final class RethrowingHandler implements ThrowingFunction {

    // Throws the given throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public Object invoke(ThrowableWrapper throwableData, Continuation continuation) {
        try {
            throw throwableData;
        } catch (Throwable th) {
            // rethrow always throws. The outer throw only satisfies the compiler's return-path
            // check.
            throw rethrow(th);
        }
    }
}
