/*
 * Sends transport requests asynchronously. send hands work to executor; dispatch looks up the
 * backend by name and transforms the data; then callbackExecutor stores the result and reports it
 * to the sink before completing the callback. The callback receives null on success or the
 * exception on failure. An unregistered backend gives IllegalArgumentException, and exceptions
 * from transform or delivery are logged and passed on.
 */
package norterio;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.strings.NativeStringDecoder;

public class TransportDispatcher implements Transport {
    /**
     * The logger is named after Tracker2's class rather than this one.
     */
    public static final Logger LOGGER = Logger.getLogger(Tracker2.class.getName());
    public final Executor executor;
    public final KeyedLookup backends;
    public final Dispatcher sink;
    public final Store store;
    public final CallbackExecutor callbackExecutor;

    public TransportDispatcher(Executor executor, KeyedLookup backends, Dispatcher sink, Store store, CallbackExecutor callbackExecutor) {
        this.executor = executor;
        this.backends = backends;
        this.sink = sink;
        this.store = store;
        this.callbackExecutor = callbackExecutor;
    }


    @Override
    public void send(TransportRequest request, ConfigSnapshot data, Callback8 callback) {
        executor.execute(() -> dispatch(request, callback, data));
    }

    public final Object deliver(TransportRequest transportRequest, ConfigSnapshot bytes) {
        // The data is stored before it is reported, so the sink is called only after the store
        // holds it.
        store.put(transportRequest, bytes);
        sink.report(transportRequest, 1);
        return null;
    }

    public final void dispatch(TransportRequest request, Callback8 callback, ConfigSnapshot data) {
        try {
            // Runs on executor; failures up to and including the hand-off to callbackExecutor
            // complete the callback here, and after the hand-off deliverAndComplete completes it.
            TransportBackend backend = backends.get(request.getBackendName());
            if (backend == null) {
                String errorMsg = String.format("Transport backend '%s' is not registered", request.getBackendName());
                LOGGER.warning(errorMsg);
                callback.complete(new IllegalArgumentException(errorMsg));
                return;
            }

            ConfigSnapshot transformedData = backend.transform(data);
            // Delivery goes to callbackExecutor, and complete runs there once the data is stored.
            callbackExecutor.execute(() -> this.deliverAndComplete(request, transformedData, callback));
        } catch (Exception e) {
            LOGGER.warning(NativeStringDecoder.decrypt("H2EAt") + e.getMessage());
            callback.complete(e);
        }
    }

    private Object deliverAndComplete(TransportRequest request, ConfigSnapshot data, Callback8 callback) {
        try {
            deliver(request, data);
        } catch (Exception e) {
            LOGGER.warning(NativeStringDecoder.decrypt("H2EAt") + e.getMessage());
            callback.complete(e);
            return null;
        }
        // complete(null) sits outside the try, so an exception thrown by the callback itself is
        // not reported back to it as a delivery failure.
        callback.complete(null);
        return null;
    }
}
