/*
 * Process-wide holder for an optional CallbackHandler kept in an AtomicReference. getCallback
 * never returns null: when no handler is stored it hands back the shared NoOpCallback, whose
 * resolve ignores its arguments and returns CallbackResults.noOpResult.
 */
package norterio;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackRegistry {
    public static final CallbackRegistry INSTANCE = new CallbackRegistry();
    public static final NoOpCallback DEFAULT = new NoOpCallback();
    public final AtomicReference<CallbackHandler> callback = new AtomicReference<>();

    public static CallbackRegistry getInstance() {
        return INSTANCE;
    }

    public CallbackHandler getCallback() {
        // Reading the reference once keeps the null check and the returned value consistent if
        // another thread changes it in between.
        CallbackHandler handler = this.callback.get();
        if (handler == null) {
            return DEFAULT;
        }
        return handler;
    }

    public static class NoOpCallback implements CallbackHandler {
        public NoOpCallback() {
        }

        @Override
        public CallbackHandler.Result resolve(CallbackRequest request, String str, String str2) {
            return CallbackResults.noOpResult;
        }
    }
}
