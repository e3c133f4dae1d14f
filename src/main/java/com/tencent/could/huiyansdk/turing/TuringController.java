/*
 * Process-wide state for one collection step, shared through InstanceHolder.INSTANCE with the
 * helper and the message handler. It holds the result cache, the helper, the handler and its
 * thread, a start time and timeout, and flags such as isFailed and isCancelled. The helper and the
 * timeout message both end the step: each removes the pending timeout, reports elapsed time
 * through reportDuration, and triggers START_GET_LIVE_TYPE through notifyLiveTypeStart or directly
 * when the gateway is open. release tears down the handler thread once the step is over.
 */
package com.tencent.could.huiyansdk.turing;

import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.could.huiyansdk.api.HuiYanApi;
import com.tencent.could.huiyansdk.api.HuiYanEventListener;
import com.tencent.could.huiyansdk.callback.DetectionDoneCallback;
import com.tencent.could.huiyansdk.common.AppSettings;
import com.tencent.could.huiyansdk.entity.TuringResultCacheEntity;
import com.tencent.could.huiyansdk.enums.AuthState;
import com.tencent.could.huiyansdk.manager.FaceAuthManager;
import com.tencent.could.huiyansdk.manager.FrameAnalyzer;
import com.tencent.could.huiyansdk.manager.LogManager;

import app.strings.NativeStringDecoder;

public class TuringController {
    public TuringResultCacheEntity resultCache;
    public volatile BaseTuringHelper helper;
    public FrameAnalyzer frameAnalyzer;
    public DetectionDoneCallback callback;
    public HandlerThread handlerThread;
    public volatile Handler handler;
    public long startTime;
    /**
     * Timeout length in milliseconds, read by the timeout message's log and error text. It is not
     * used to schedule anything here.
     */
    public long timeoutMillis = 3000L;
    public volatile boolean finished = false;
    public volatile boolean prepared, checking, collecting;
    public volatile boolean isCancelled = false;
    public boolean compareDone = false;
    public boolean cameraReady = false;
    public boolean helperCreated = false;
    /**
     * Set by setFailed when the timeout fires. Read by EmptyTuringHelper to skip starting the
     * live-type step a second time.
     */
    public volatile boolean isFailed = false;

    /**
     * Sends START_GET_LIVE_TYPE only when the gateway is closed, because the open-gateway paths
     * send it themselves.
     */
    public static void notifyLiveTypeStart(TuringController controller) {
        if (!AppSettings.InstanceHolder.instance.openGateway) {
            FaceAuthManager.InstanceHolder.instance.notifyAuthState(AuthState.START_GET_LIVE_TYPE, null);
        }
    }

    /**
     * Returns its argument, so a caller can set the flag and test it in one expression.
     */
    public static boolean setFailed(TuringController controller, boolean failed) {
        controller.isFailed = failed;
        return failed;
    }

    /**
     * Returns early when the handler is already null, so a second call neither clears messages nor
     * quits the thread again. quitSafely lets messages that are already due finish first.
     */
    public void release() {
        if (this.handler == null) {
            return;
        }
        this.handler.removeMessages(3);
        this.handler.removeMessages(5);
        this.handler.removeMessages(3);
        this.handler.removeMessages(4);
        this.handler = null;
        if (this.handlerThread != null && this.handlerThread.isAlive()) {
            this.handlerThread.quitSafely();
        }
    }

    /**
     * Logs a warning when the helper is missing but always returns the same decoded string.
     */
    public String describeState() {
        if (!this.helperCreated || this.helper == null) {
            LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decode("aHKR"), NativeStringDecoder.decode("aHKM"));
        }
        return NativeStringDecoder.decode("aHKp");
    }

    /**
     * The timedOut flag only selects which event key is reported. Example: startTime 1000 and now
     * 3500 report the prefix followed by 2500.
     */
    public static void reportDuration(TuringController controller, boolean timedOut) {
        controller.removeTimeoutMessages();
        long elapsedMillis = System.currentTimeMillis() - controller.startTime;
        String durationPrefix = NativeStringDecoder.decode("aHKy");
        String eventName = NativeStringDecoder.decode("aHKn");
        if (timedOut) {
            HuiYanEventListener listener = HuiYanApi.InstanceHolder.instance.eventListener;
            if (listener != null) {
                listener.onBuriedPointCallBack(eventName, NativeStringDecoder.decode("aHKG"), durationPrefix + elapsedMillis);
            }
        } else {
            HuiYanEventListener listener = HuiYanApi.InstanceHolder.instance.eventListener;
            if (listener != null) {
                listener.onBuriedPointCallBack(eventName, NativeStringDecoder.decode("aHK7"), durationPrefix + elapsedMillis);
            }
        }
    }

    public final void createHelper() {
        try {
            // Reflection wraps constructor exceptions. sneakyThrow rethrows them unchanged without
            // declaring them.
            this.helper = (BaseTuringHelper) EmptyTuringHelper.class.newInstance();
            this.helperCreated = true;
            LogManager.InstanceHolder.instance.log(1, NativeStringDecoder.decode("aHKi"), NativeStringDecoder.decode("aHKZ") + this.helperCreated + NativeStringDecoder.decode("aHKD") + (this.helper == null) + NativeStringDecoder.decode("aHKb") + describeState());
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Message 5 is the timeout that TuringMessageHandler treats as failure. Removing it is a no-op
     * once the handler has been released.
     */
    public final void removeTimeoutMessages() {
        LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decode("aHKT"), NativeStringDecoder.decode("aHKw"));
        if (this.handler != null) {
            this.handler.removeMessages(5);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The holder class is loaded on first access, which creates the single instance lazily and
     * without extra locking.
     */
    public static final class InstanceHolder {
        public static final TuringController INSTANCE = new TuringController();
    }
}
