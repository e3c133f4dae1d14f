/*
 * Runs the step's messages on the given looper and updates the shared TuringController. Once
 * isCancelled is set, every message is dropped. Message 3 raises an auth error dialog for a frame
 * failure. Message 4 delivers the detection-done callback at most once. Message 5 is the timeout:
 * it records an error, marks the controller failed, starts the live-type step and reports a
 * timed-out duration. Any other what value is only logged.
 */
package com.tencent.could.huiyansdk.turing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.could.huiyansdk.R;
import com.tencent.could.huiyansdk.api.HuiYanApi;
import com.tencent.could.huiyansdk.api.HuiYanEventListener;
import com.tencent.could.huiyansdk.common.AppSettings;
import com.tencent.could.huiyansdk.entity.CompareResult;
import com.tencent.could.huiyansdk.enums.AuthState;
import com.tencent.could.huiyansdk.manager.FaceAuthManager;
import com.tencent.could.huiyansdk.manager.LogManager;
import com.tencent.could.huiyansdk.utils.CommonUtils;

import app.strings.NativeStringDecoder;

public class TuringMessageHandler extends Handler {
    public final TuringController session;

    public TuringMessageHandler(TuringController session, Looper looper) {
        super(looper);
        this.session = session;
    }

    @Override
    public void handleMessage(Message message) {
        String tag = NativeStringDecoder.decode("aHKq");
        if (this.session.isCancelled) {
            LogManager.InstanceHolder.instance.log(2, tag, NativeStringDecoder.decode("aHKs"));
            return;
        }
        int what = message.what;
        if (what == 3) {
            // Error code 213 pairs with the frame error text. A fixed string is used when no
            // Context is available.
            CompareResult compareResult = new CompareResult();
            compareResult.setErrorCode(213);
            Context context = CommonUtils.getContext();
            if (context != null) {
                compareResult.setErrorMsg(context.getResources().getString(R.string.txy_check_get_frame_error));
            } else {
                compareResult.setErrorMsg(NativeStringDecoder.decode("aHKl"));
            }
            LogManager.InstanceHolder.instance.log(2, tag, NativeStringDecoder.decode("aHK3"));
            FaceAuthManager.InstanceHolder.instance.notifyAuthState(AuthState.AUTH_ERROR_DIALOG, compareResult);
        } else if (what == 4) {
            LogManager logManager = LogManager.InstanceHolder.instance;
            logManager.log(1, tag, NativeStringDecoder.decode("aHKS"));
            logManager.log(1, tag, NativeStringDecoder.decode("aHKr"));
            // A null callback means it already ran, so a repeated message 4 does nothing.
            if (this.session.callback == null) {
                logManager.log(1, tag, NativeStringDecoder.decode("aHKg"));
                return;
            }
            this.session.callback.onDetectionDone();
            // Clearing the callback and removing queued 4 messages keeps onDetectionDone from
            // firing twice.
            this.session.callback = null;
            if (this.session.handler != null) {
                this.session.handler.removeMessages(4);
            }
        } else if (what != 5) {
            LogManager.InstanceHolder.instance.log(2, tag, NativeStringDecoder.decode("aHKj"));
        } else {
            // Example: with the default timeoutMillis of 3000, the log and the error text both
            // carry 3000.
            LogManager.InstanceHolder.instance.log(1, tag, NativeStringDecoder.decode("aHKY") + this.session.timeoutMillis);
            if (this.session.resultCache != null) {
                this.session.resultCache.setTuringEnvErrorStr(NativeStringDecoder.decode("aHK5") + this.session.timeoutMillis + NativeStringDecoder.decode("aHKd"));
            }
            // Marking failure before notifying makes EmptyTuringHelper skip its own start if it
            // runs afterward.
            TuringController.setFailed(this.session, true);
            if (AppSettings.InstanceHolder.instance.openGateway) {
                HuiYanEventListener oncallback = HuiYanApi.InstanceHolder.instance.eventListener;
                if (oncallback != null) {
                    oncallback.onTuringFaceDataSuccess(NativeStringDecoder.decode("aHK2"));
                }
                FaceAuthManager.InstanceHolder.instance.notifyAuthState(AuthState.START_GET_LIVE_TYPE, null);
            }
            TuringController.notifyLiveTypeStart(this.session);
            // Passing true picks the timeout event key and removes any further timeout messages.
            TuringController.reportDuration(this.session, true);
        }
    }
}
