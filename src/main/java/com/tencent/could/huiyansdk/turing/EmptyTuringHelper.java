/*
 * Stands in for the real data collection: it finishes the step at once and never collects device
 * data. When a session is set, it cancels the pending timeout on the session's controller and
 * reports a duration that did not time out. It then starts the live-type step unless the
 * controller is already marked failed. When the controller has no result cache, it also sends an
 * operate-time event, tries to store a Base64 payload built from zero bytes, and logs the outcome.
 * It returns 0 on every path.
 */
package com.tencent.could.huiyansdk.turing;

import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.tencent.could.aicamare.CameraHolder;
import com.tencent.could.huiyansdk.api.HuiYanApi;
import com.tencent.could.huiyansdk.api.HuiYanEventListener;
import com.tencent.could.huiyansdk.base.HuiYanBaseApi;
import com.tencent.could.huiyansdk.base.HuiYanBaseCallBack;
import com.tencent.could.huiyansdk.common.AppSettings;
import com.tencent.could.huiyansdk.entity.TuringResultCacheEntity;
import com.tencent.could.huiyansdk.enums.AuthState;
import com.tencent.could.huiyansdk.manager.FaceAuthManager;
import com.tencent.could.huiyansdk.manager.LogManager;

import app.strings.NativeStringDecoder;

public class EmptyTuringHelper extends BaseTuringHelper {
    @Override
    public int runTuring(View liveView, CameraHolder cameraHolder, String str) {
        TuringSessionImpl session = this.session;
        if (session != null) {
            // Throws ClassCastException if the session is not a TuringSessionCallback, so callers
            // must set that subtype.
            TuringSessionCallback defaultSession = (TuringSessionCallback) session;
            LogManager logManager = LogManager.InstanceHolder.instance;
            String startMessage = NativeStringDecoder.decode("aHKH") + "0" + NativeStringDecoder.decode("aHKa");
            String tag = NativeStringDecoder.decode("aHKk");
            logManager.log(1, tag, startMessage);
            // Drops any queued timeout (what 5) so the handler cannot fail the step after this
            // point. reportDuration also removes it, so the call is repeated.
            defaultSession.controller.removeTimeoutMessages();
            TuringController.reportDuration(defaultSession.controller, false);
            TuringController controller = defaultSession.controller;
            // With a cache present, the only check is isFailed: after a timeout has already marked
            // failure and started the live-type step, this avoids a second start.
            if (controller.resultCache != null) {
                if (!controller.isFailed) {
                    TuringController.notifyLiveTypeStart(controller);
                }
            } else {
                HuiYanBaseCallBack callBack = HuiYanBaseApi.InstanceHolder.instance.callBack;
                if (callBack != null) {
                    callBack.onOperateTimeEvent(NativeStringDecoder.decode("aHKf"), 2, false, NativeStringDecoder.decode("aHKu"));
                }
                // Flag 2 is Base64.NO_WRAP, so the encoded payload has no line breaks.
                String turingData = Base64.encodeToString(new byte[0], 2);
                TuringResultCacheEntity resultCache = defaultSession.controller.resultCache;
                if (resultCache != null) {
                    resultCache.setTuringResultDate(turingData);
                    logManager.log(1, tag, NativeStringDecoder.decode("aHKL"));
                    logManager.log(1, tag, NativeStringDecoder.decode("aHKE") + TextUtils.isEmpty(turingData));
                } else {
                    logManager.log(2, tag, NativeStringDecoder.decode("aHK6"));
                }
                // A timeout that already fired has done the notifying, so this branch only logs.
                if (defaultSession.controller.isFailed) {
                    logManager.log(2, tag, NativeStringDecoder.decode("aHK1"));
                } else {
                    // With the gateway open, the listener gets the payload and START_GET_LIVE_TYPE
                    // is sent here. notifyLiveTypeStart below skips that notification in this
                    // case, so it is sent once.
                    if (AppSettings.InstanceHolder.instance.openGateway && !TextUtils.isEmpty(turingData)) {
                        HuiYanEventListener oncallback = HuiYanApi.InstanceHolder.instance.eventListener;
                        if (oncallback != null) {
                            oncallback.onTuringFaceDataSuccess(turingData);
                        }
                        FaceAuthManager.InstanceHolder.instance.notifyAuthState(AuthState.START_GET_LIVE_TYPE, null);
                    }
                    TuringController.notifyLiveTypeStart(defaultSession.controller);
                }
            }
        }
        return 0;
    }
}
