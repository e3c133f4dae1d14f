package norterio;

import java.lang.reflect.Method;

/**
 * Disposable implementation that invokes a method to release the listener.
 */
public final class MethodDisposable implements ListenerProxyFactory.Disposable {

    public final Method method;
    public final Object target;
    public final Object proxy;

    /**
     * Creates a new link using the removal method.
     *
     * @param method Method for removing the listener
     * @param target Object on which the method is called
     * @param proxy  Proxy object passed as an argument when removing the listener
     */
    public MethodDisposable(Method method, Object target, Object proxy) {
        this.method = method;
        this.target = target;
        this.proxy = proxy;
    }

    @Override
    public void dispose() {
        try {
            // Passes the same proxy object that was registered, so the target gets the instance it
            // stored; each call invokes removal again.
            method.invoke(target, proxy);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns; callers write "throw rethrow(t)" only to satisfy the compiler.
        throw (T) thrown;
    }
}
