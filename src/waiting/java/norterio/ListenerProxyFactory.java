/*
 * Builds a dynamic proxy that implements an interface loaded by name through the given
 * ClassLoader, and wires it onto a target object by reflection. bindListener creates the proxy and
 * calls the target's add method with an Activity and the proxy. It then looks up the matching
 * remove method and returns a MethodDisposable that calls it later. Calls on the proxy reach
 * ProxyHandler, which forwards single-argument calls to the listener and answers identity, hash
 * and text queries. Any reflective failure is rethrown unchanged without being declared.
 */
package norterio;

import android.app.Activity;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import app.strings.NativeStringDecoder;

/**
 * Creates proxy objects for a listener interface loaded by name and registers them
 * on a target object through reflection.
 */
public final class ListenerProxyFactory {

    /**
     * Invocation handler that converts the argument of single-argument calls with the
     * delegate and passes the result to the listener.
     */
    public static final class ProxyHandler implements InvocationHandler {

        /**
         * delegate is only used to convert incoming arguments; listener receives the results and
         * also supplies the proxy's hash code and text.
         */
        public final ViewModelPredicate delegate;
        public final ResultCallback listener;

        public ProxyHandler(ViewModelPredicate delegate, ResultCallback listener) {
            Preconditions3.checkParameterNotNull(delegate, NativeStringDecoder.decrypt("H2fsx"));
            Preconditions3.checkParameterNotNull(listener, NativeStringDecoder.decrypt("H2fsh"));
            this.delegate = delegate;
            this.listener = listener;
        }

        /**
         * Notifies the listener with the given value.
         * @param value the value to pass on
         */
        public final void notifyListener(Object value) {
            // A null value, whether passed in or produced by the conversion, fails this check
            // before the listener runs.
            Preconditions3.checkParameterNotNull(value, NativeStringDecoder.decrypt("H2fsU"));
            listener.invoke(value);
        }

        public final boolean isSingleArgMethod(Method method, Object[] args) {
            // Reflection passes a null args array when an interface method takes no arguments, so
            // the null check guards args.length.
            return Preconditions3.areEqual(
                    method.getName(),
                    NativeStringDecoder.decrypt("H2fsN")
            ) && args != null && args.length == 1;
        }

        public final boolean isBooleanPredicate(Method method, Object[] args) {
            return Preconditions3.areEqual(
                    method.getName(),
                    NativeStringDecoder.decrypt("H2fjX")
            ) && method.getReturnType().equals(boolean.class) && args != null && args.length == 1;
        }

        public final boolean isHashCodeCall(Method method, Object[] args) {
            // Here args must be null, meaning a call with no arguments.
            return Preconditions3.areEqual(
                    method.getName(),
                    NativeStringDecoder.decrypt("H2fjH")
            ) && method.getReturnType().equals(int.class) && args == null;
        }

        public final boolean isToStringCall(Method method, Object[] args) {
            return Preconditions3.areEqual(
                    method.getName(),
                    NativeStringDecoder.decrypt("H2fja")
            ) && method.getReturnType().equals(String.class) && args == null;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            Preconditions3.checkParameterNotNull(proxy, NativeStringDecoder.decrypt("H2fjk"));
            Preconditions3.checkParameterNotNull(method, NativeStringDecoder.decrypt("H2fjf"));

            if (isSingleArgMethod(method, args)) {
                Object value = args != null ? args[0] : null;
                notifyListener(TypeCasts.cast(delegate, value));
                return UnitValue.INSTANCE;
            }

            if (isBooleanPredicate(method, args)) {
                // Answers true only when the argument is this same proxy object, by reference, so
                // two proxies around one listener compare false.
                return proxy == (args != null ? args[0] : null);
            }

            if (isHashCodeCall(method, args)) {
                // The proxy reports the listener's hash code and text, so it hashes and prints as
                // its listener.
                return listener.hashCode();
            }

            if (isToStringCall(method, args)) {
                return listener.toString();
            }

            // Any other call is rejected, including a single-argument method whose name does not
            // match, with the proxy, method and arguments in the message.
            throw new UnsupportedOperationException(
                    NativeStringDecoder.decrypt("H2fju") 
                    + proxy 
                    + NativeStringDecoder.decrypt("H2fjL") 
                    + method 
                    + NativeStringDecoder.decrypt("H2fjE") 
                    + args
            );
        }
    }

    public final ClassLoader loader;

    public ListenerProxyFactory(ClassLoader loader) {
        Preconditions3.checkParameterNotNull(loader, NativeStringDecoder.decrypt("H2fZU"));
        this.loader = loader;
    }

    public final Object createProxy(ViewModelPredicate delegate, ResultCallback listener)
            throws ClassNotFoundException {
        ProxyHandler handler = new ProxyHandler(delegate, listener);
        // The proxy implements only the loaded interface, and its class is defined in the given
        // loader.
        Object proxy = 
                Proxy.newProxyInstance(
                        loader, 
                        new Class[] { getProxyClass() }, 
                        handler
                );
        Preconditions3.checkExpressionNotNull(proxy, NativeStringDecoder.decrypt("H2fZN"));
        return proxy;
    }

    /**
     * Returns null instead of throwing when the interface cannot be loaded, so callers can test
     * whether it is available.
     */
    public final Class getProxyClassOrNull() {
        try {
            return getProxyClass();
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Creates a proxy for the listener and registers it on the target.
     *
     * @param target           the object to register on
     * @param delegate         converts the argument passed to the proxy
     * @param addForMethod     name of the method that registers the proxy
     * @param removeForMethod  name of the method that unregisters the proxy
     * @param source           the Activity passed to the register method
     * @param listener         receives the converted values
     * @return a handle that unregisters the proxy
     */
    public final Disposable bindListener(
            Object target,
            ViewModelPredicate delegate,
            String addForMethod,
            String removeForMethod,
            Activity source,
            ResultCallback listener
    ) {
        try {
            Preconditions3.checkParameterNotNull(target, NativeStringDecoder.decrypt("H2fDX"));
            Preconditions3.checkParameterNotNull(delegate, NativeStringDecoder.decrypt("H2fDH"));
            Preconditions3.checkParameterNotNull(addForMethod, NativeStringDecoder.decrypt("H2fDa"));
            Preconditions3.checkParameterNotNull(removeForMethod, NativeStringDecoder.decrypt("H2fDk"));
            Preconditions3.checkParameterNotNull(source, NativeStringDecoder.decrypt("H2fDf"));
            Preconditions3.checkParameterNotNull(listener, NativeStringDecoder.decrypt("H2fDu"));

            // The add call happens before the remove method is looked up, so a missing remove
            // method surfaces only after the proxy is already registered.
            Object proxy = createProxy(delegate, listener);

            target
                    .getClass()
                    .getMethod(addForMethod, Activity.class, getProxyClass())
                    .invoke(target, source, proxy);

            Method removeMethod = 
                    target
                            .getClass()
                            .getMethod(removeForMethod, getProxyClass());

            return new MethodDisposable(removeMethod, target, proxy);
        } catch (Throwable t) {
            // Every throwable, including ClassNotFoundException, NoSuchMethodException and
            // InvocationTargetException, leaves this method unchanged rather than wrapped.
            throw rethrow(t);
        }
    }

    public final Class getProxyClass() throws ClassNotFoundException {
        Class clazz = 
                loader.loadClass(
                        NativeStringDecoder.decrypt("H2fDL")
                );
        Preconditions3.checkExpressionNotNull(clazz, NativeStringDecoder.decrypt("H2fDE"));
        return clazz;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the checked exception propagates as it is; the
        // RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }

    public interface Disposable {
        void dispose();
    }
}
