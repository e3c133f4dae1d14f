/*
 * Provides one shared continuation that cannot be used: asking for its context or resuming it
 * throws IllegalStateException, so any path that reaches it fails at once. toString returns a
 * fixed decoded label.
 */
package norterio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import app.strings.NativeStringDecoder;

/**
 * Continuation whose context and resumption both throw.
 */
public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public CoroutineContext getContext() {
        throw new IllegalStateException(NativeStringDecoder.decrypt("H2LXQ"));
    }

    @Override
    public void resumeWith(Object result) {
        throw new IllegalStateException(NativeStringDecoder.decrypt("H2LXV"));
    }

    @Override
    public String toString() {
        return NativeStringDecoder.decrypt("H2LX8");
    }
}
