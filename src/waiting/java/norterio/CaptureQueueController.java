/*
 * Runs camera capture requests one at a time on the main thread. submit appends to pendingRequests
 * and retryRequest pushes to the front, and both then call processNext. processNext starts the
 * head request only when none is current, the queue is not paused and the camera reports non-zero
 * capacity. A started request is wrapped in a RequestCallback, becomes currentRequest and joins
 * activeRequests. Listeners on its capture future and completion future later remove it again, and
 * clearing the current request calls processNext for the next one. runCapture brackets each
 * submission with beginCapture and endCapture on the CaptureRunner.
 */
package norterio;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.strings.NativeStringDecoder;

public class CaptureQueueController implements androidx.camera.core.b.a, CaptureRequest.RetryControl {
    /**
     * The request whose capture is in flight; while non-null, processNext starts nothing.
     */
    public RequestCallback currentRequest;

    public CaptureProcessor camera;

    public final CaptureRunner captureRunner;
    public final Deque<CaptureRequest> pendingRequests = new ArrayDeque<>();
    public boolean paused = false;
    /**
     * Requests started but whose completion future has not finished; this can hold more than the
     * current request, because currentRequest clears when the capture future finishes while
     * completion may finish later.
     */
    public final List<RequestCallback> activeRequests = new ArrayList<>();

    public abstract static class CaptureResult2 {
        public abstract Event getError();

        public abstract int getCode();

        public static CaptureResult2 create(int code, Event error) {
            return new CaptureErrorValue(code, error);
        }
    }

    public CaptureQueueController(CaptureRunner captureRunner) {
        ThreadChecks.checkMainThread();
        this.captureRunner = captureRunner;
    }

    @Override
    public void a(androidx.camera.core.c image) {
        // processNext calls checkMainThread, so the camera callback posts to the main executor
        // instead of calling it directly.
        AppExecutors.mainExecutor().execute(this::processNext);
    }

    @Override
    public void retryRequest(CaptureRequest request) {
        ThreadChecks.checkMainThread();
        CaptureLogger.debug(NativeStringDecoder.decrypt("H2fd0"), NativeStringDecoder.decrypt("H2fde"));
        // addFirst puts a retried request ahead of every request still waiting, so it runs next.
        this.pendingRequests.addFirst(request);
        processNext();
    }

    public void cancelAll() {
        ThreadChecks.checkMainThread();
        // One Event with code 3 is built once and delivered to every queued and active request.
        Event event = new Event(3, NativeStringDecoder.decrypt("H2fdP"), null);
        Iterator<CaptureRequest> it = this.pendingRequests.iterator();
        while (it.hasNext()) {
            it.next().onError(event);
        }
        this.pendingRequests.clear();
        // A copy is iterated because abort may finish a callback's completion future, whose
        // listener removes it from activeRequests; changing the live list mid-iteration would
        // throw ConcurrentModificationException.
        ArrayList<RequestCallback> snapshot = new ArrayList<>(this.activeRequests);
        Iterator<RequestCallback> snapshotIterator = snapshot.iterator();
        while (snapshotIterator.hasNext()) {
            snapshotIterator.next().abort(event);
        }
    }

    public boolean hasCurrentRequest() {
        return this.currentRequest != null;
    }

    public void processNext() {
        ThreadChecks.checkMainThread();
        String message = NativeStringDecoder.decrypt("H2fdt");
        String tag = NativeStringDecoder.decrypt("H2fdK");
        Log.d(tag, message);
        // The three checks all run before poll, so a request leaves the queue only when it can
        // actually start; an early return leaves it at the head.
        if (hasCurrentRequest()) {
            Log.d(tag, NativeStringDecoder.decrypt("H2fdI"));
            return;
        }
        if (this.paused) {
            Log.d(tag, NativeStringDecoder.decrypt("H2fd9"));
            return;
        }
        if (this.camera.getCapacity() == 0) {
            Log.d(tag, NativeStringDecoder.decrypt("H2fdO"));
            return;
        }
        CaptureRequest request = this.pendingRequests.poll();
        if (request == null) {
            Log.d(tag, NativeStringDecoder.decrypt("H2fdC"));
            return;
        }
        RequestCallback callback = new RequestCallback(request, this);
        startRequest(callback);
        RequestPair requests = this.camera.createRequests(request, callback, callback.getCaptureFuture());
        CaptureConfigs captureConfigs = (CaptureConfigs) requests.first;
        // Both halves of the pair must be present; a missing one fails at once with a
        // NullPointerException.
        Objects.requireNonNull(captureConfigs);
        ProcessingRequest processingRequest = (ProcessingRequest) requests.second;
        Objects.requireNonNull(processingRequest);
        this.camera.submitProcessingRequest(processingRequest);
        // The future from runCapture is handed to the callback, tying this request to the capture
        // just submitted.
        callback.setCaptureFuture(runCapture(captureConfigs));
    }

    public final void clearCurrent() {
        // Runs when the capture future finishes; nulling first lets the following processNext
        // start the next queued request.
        this.currentRequest = null;
        processNext();
    }

    public final void removeActive(RequestCallback request) {
        this.activeRequests.remove(request);
    }

    public void submit(CaptureRequest request) {
        ThreadChecks.checkMainThread();
        this.pendingRequests.offer(request);
        processNext();
    }

    public void pause() {
        ThreadChecks.checkMainThread();
        // While paused, processNext starts nothing; the current request is interrupted, and resume
        // clears the flag and restarts processing.
        this.paused = true;
        RequestCallback current = this.currentRequest;
        if (current != null) {
            current.interrupt();
        }
    }

    public void resume() {
        ThreadChecks.checkMainThread();
        this.paused = false;
        processNext();
    }

    public void setCamera(CaptureProcessor camera) {
        ThreadChecks.checkMainThread();
        this.camera = camera;
        camera.setListener(this);
    }

    // Reports a failed capture to the camera unless the configs say otherwise; always ends the capture
    public final ResultFuture runCapture(final CaptureConfigs captureConfigs) {
        ThreadChecks.checkMainThread();
        this.captureRunner.beginCapture();
        ResultFuture captureFuture = this.captureRunner.submitCaptures(captureConfigs.getItems());
        FutureUtils.addCallback(captureFuture, new FutureCallback() {
            @Override
            public void onSuccess(Object result) {
                onCaptureDone((Void) result);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // When isReady is true the failure handler returns at once, so on this path no
                // error is reported and endCapture is not called.
                if (captureConfigs.isReady()) {
                    return;
                }
                // The error is tagged with the request id of the first config item; get(0) throws
                // if the item list is empty.
                int requestId = ((CaptureConfig) captureConfigs.getItems().get(0)).getRequestId();
                if (throwable instanceof Event) {
                    CaptureQueueController.this.camera.notifyCaptureError(CaptureResult2.create(requestId, (Event) throwable));
                } else {
                    // A failure that is not already an Event is wrapped in an Event with code 2,
                    // keeping the throwable as its cause.
                    CaptureQueueController.this.camera.notifyCaptureError(CaptureResult2.create(requestId, new Event(2, NativeStringDecoder.decrypt("H2kyZ"), throwable)));
                }
                CaptureQueueController.this.captureRunner.endCapture();
            }

            public void onCaptureDone(Void result) {
                CaptureQueueController.this.captureRunner.endCapture();
            }
        }, AppExecutors.mainExecutor());
        return captureFuture;
    }

    public final void startRequest(RequestCallback request) {
        // At most one request may be current; processNext checks hasCurrentRequest first, so this
        // state check only fails if startRequest is called from elsewhere while a request is
        // running.
        Checks.checkState(!hasCurrentRequest());
        this.currentRequest = request;
        // Completion of the capture future clears currentRequest and advances the queue, while the
        // completion future alone removes the request from activeRequests.
        request.getCaptureFuture().addListener(() -> clearCurrent(), AppExecutors.directExecutor());
        this.activeRequests.add(request);
        request.getCompletionFuture().addListener(() -> removeActive(request), AppExecutors.directExecutor());
    }
}
