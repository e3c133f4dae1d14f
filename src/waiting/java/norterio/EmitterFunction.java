/*
 * Singleton function object of arity three that forwards a scope, a value and a continuation to
 * the scope's emit.
 */
package norterio;

import app.strings.NativeStringDecoder;

/** Function that emits a value to a collector. */
public final class EmitterFunction extends FunctionBase implements Emitter {

    /** The singleton instance of the [Emitter]. */
    public static final EmitterFunction INSTANCE = new EmitterFunction();

    public EmitterFunction() {
        // Arity 3 matches the three arguments of invoke; the class and the two decoded strings go
        // to FunctionBase as given.
        super(
                3,
                CoroutineScope.class,
                NativeStringDecoder.decrypt("H2Jn"),
                NativeStringDecoder.decrypt("H2Jy"),
                0
        );
    }

    @Override
    public Object invoke(Object coroutineScope, Object value, Object continuation) {
        // Arguments arrive in the order scope, value, continuation, and wrong types fail at these
        // casts.
        CoroutineScope coroutineScope1 = (CoroutineScope) coroutineScope;
        Continuation continuation1 = (Continuation) continuation;
        return emit(coroutineScope1, value, continuation1);
    }

    /** Emit to the event flow. */
    public final Object emit(CoroutineScope collector, Object value, Continuation continuation) {
        return collector.emit(value, continuation);
    }
}
