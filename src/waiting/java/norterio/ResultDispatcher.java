/*
 * Wraps each non-null EventData in an EventPayload and, once the DeferredSource supplies a
 * provider, passes it to that provider's EventReceiver under a decoded event name, then logs a
 * debug line.
 */
package norterio;

import app.strings.NativeStringDecoder;

public class ResultDispatcher {
    public final DeferredSource sink;

    public ResultDispatcher(DeferredSource sink) {
        this.sink = sink;
    }

    public static void reportResult(EventPayload payload, LocationSource provider) {
        ((EventReceiver) provider.get()).onEvent(NativeStringDecoder.decrypt("H26be"), payload);
        AppLogger.getLogger().debug(NativeStringDecoder.decrypt("H26bP"));
    }

    public void submitRequest(EventData event) {
        // A null event is logged as a warning and dropped before anything reaches the sink.
        if (event == null) {
            AppLogger.getLogger().warn(NativeStringDecoder.decrypt("H26bt"));
            return;
        }
        EventPayload payload = new EventPayload(event);
        this.sink.whenAvailable(provider -> reportResult(payload, provider));
    }
}
