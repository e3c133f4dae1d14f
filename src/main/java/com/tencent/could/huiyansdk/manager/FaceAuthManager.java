/*
 * Holds the state of one face-authentication run in a process-wide singleton and drives how the
 * run ends. startDetection passes frame analysis to frameAnalyzer, whose result goes to
 * finishDetection. finishDetection either completes at once or parks a completion callback on the
 * TuringController singleton and posts it a delayed handler message. Completion moves authState to
 * AUTH_END through notifyAuthState, then reports the outcome through HuiYanApi. The constructor
 * fills tipsMap, which maps string ids to tip events. The int arrays group string resource ids so
 * that containsId can tell which group an id belongs to.
 */
package com.tencent.could.huiyansdk.manager;

import android.os.Message;
import android.util.SparseArray;

import com.tencent.could.huiyansdk.R;
import com.tencent.could.huiyansdk.api.HuiYanApi;
import com.tencent.could.huiyansdk.callback.AuthStateCallback;
import com.tencent.could.huiyansdk.callback.DetectionDoneCallback;
import com.tencent.could.huiyansdk.callback.FragmentCallback;
import com.tencent.could.huiyansdk.entity.TuringResultCacheEntity;
import com.tencent.could.huiyansdk.enums.AuthState;
import com.tencent.could.huiyansdk.enums.HuiYanAuthEvent;
import com.tencent.could.huiyansdk.enums.HuiYanAuthTipsEvent;
import com.tencent.could.huiyansdk.fragments.AuthingTipsCallback;
import com.tencent.could.huiyansdk.turing.TuringController;

import app.strings.NativeStringDecoder;

public class FaceAuthManager {
    /**
     * The instance is built when InstanceHolder is first loaded, and JVM class initialization
     * makes that happen once, even when several threads reach it together.
     */
    public static final class InstanceHolder {
        public static final FaceAuthManager instance = new FaceAuthManager();
    }

    public FragmentCallback uiCallback;
    public FrameAnalyzer frameAnalyzer;
    /**
     * Starts at PREPARE; in this class it is only changed through notifyAuthState, which also
     * informs authCallback.
     */
    public AuthState authState = AuthState.PREPARE;
    public AuthStateCallback authCallback;
    public FragmentCallback extraCallback;
    public int feedbackErrorColor, feedbackTxtColor, circleErrorColor, circleCorrectColor;
    public SparseArray<HuiYanAuthTipsEvent> tipsMap;
    public boolean isRunning = false;
    public int actionIndex;
    public int sequenceIndex;
    public int frameIndex = -1;
    public int lastActionIndex = -1;
    public int retryCount;
    public int maxFrames = 3;
    /**
     * Volatile so that a write from one thread is seen by readers on other threads without extra
     * locking.
     */
    public volatile boolean cancelled = false;
    public int framesPassed;
    public HuiYanAuthTipsEvent currentTip;
    /**
     * fl_pose_open_eye appears twice here; containsId only tests membership, so the repeat does
     * not change any result.
     */
    public int[] noFaceTipIds = {R.string.fl_no_face, R.string.fl_incomplete_face, R.string.fl_pose_incorrect, R.string.fl_no_left_face, R.string.fl_no_right_face, R.string.fl_no_chin, R.string.fl_no_mouth, R.string.fl_no_nose, R.string.fl_no_left_eye, R.string.fl_no_right_eye, R.string.fl_pose_closer, R.string.fl_pose_farer, R.string.fl_too_many_faces, R.string.fl_pose_open_eye, R.string.fl_close_mouth, R.string.fl_pose_open_eye, R.string.msg_fsm_pause};
    public int[] actionTipIds = {R.string.fl_act_blink, R.string.fl_act_open_mouth, R.string.fl_act_shake_head, R.string.fl_act_nod_head, R.string.fl_pose_keep};
    public int[] screenShakeTipIds = {R.string.fl_act_screen_shaking};
    public int[] resultMessageIds = {R.string.rst_succeed, R.string.rst_failed, R.string.net_fetch_data, R.string.net_fetch_failed, R.string.net_reporting, R.string.msg_net_error, R.string.msg_param_error, R.string.msg_inner_error, R.string.msg_user_cancel, R.string.msg_cam_error, R.string.msg_light_dark, R.string.msg_light_norm, R.string.msg_light_bright};

    /**
     * Building the tips map here means it exists before any lookup and currentTip starts at NONE.
     */
    public FaceAuthManager() {
        initTipsMap();
    }

    /**
     * 开始检测流程
     */
    public void startDetection(final String token) {
        LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aHoL"), NativeStringDecoder.decrypt("aHou"));
        // With no analyzer, the run still ends through finishDetection with the success flag set
        // and a fixed message, so AUTH_END and a result are still delivered.
        if (frameAnalyzer == null) {
            finishDetection(token, true, NativeStringDecoder.decrypt("aHoE"));
            return;
        }
        // The lambda captures this call's token; the analyzer's finished flag becomes the success
        // flag and its resultToken becomes the message that is reported.
        frameAnalyzer.analyze((finished, resultToken) -> onFrameResult(token, finished, resultToken));
    }

    private void onFrameResult(String token, boolean finished, String resultToken) {
        finishDetection(token, finished, resultToken);
    }

    /**
     * Completion is either run now or deferred through TuringController; in both cases the same
     * doneCallback performs the state change and result reporting.
     */
    public final void finishDetection(final String token, final boolean success, final String message) {
        DetectionDoneCallback doneCallback = new DetectionDoneCallback() {
            @Override
            public void onDetectionDone() {
                LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aHoa"), NativeStringDecoder.decrypt("aHoH"));
                notifyAuthState(AuthState.AUTH_END, null);
                HuiYanApi.InstanceHolder.instance.notifyEvent(HuiYanAuthEvent.LOCAL_DETECTION_DONE, true);
                // On success the caller's message is passed on as the result; otherwise it is
                // replaced by a fixed message.
                if (success) {
                    HuiYanApi.InstanceHolder.instance.notifyResult(token, message);
                } else {
                    HuiYanApi.InstanceHolder.instance.notifyResult(token, NativeStringDecoder.decrypt("aHok"));
                }
            }
        };

        TuringController controller = TuringController.InstanceHolder.INSTANCE;
        TuringResultCacheEntity cache = controller.resultCache;
        // Completes immediately when there is no cached Turing result, when the cache needs no
        // frame check, or when the controller already reports cameraReady.
        if (cache == null || !cache.isNeedFrameCheck()) {
            doneCallback.onDetectionDone();
        } else if (controller.cameraReady) {
            doneCallback.onDetectionDone();
        } else {
            // The callback is stored on the controller, and a what=4 message is posted to fire
            // after timeoutMillis; with no handler, only an error is logged and the callback stays
            // stored.
            controller.callback = doneCallback;

            if (controller.handler != null) {
                Message message1 = controller.handler.obtainMessage();
                message1.what = 4;
                controller.handler.sendMessageDelayed(message1, controller.timeoutMillis);
            } else {
                LogManager.InstanceHolder.instance.log(2, NativeStringDecoder.decrypt("aHo6"), NativeStringDecoder.decrypt("aHo1"));
            }
        }
    }


    /**
     * 初始化提示映射表
     */
    public final void initTipsMap() {
        // The map is built only once, but currentTip is reset to NONE on every call.
        if (tipsMap == null) {
            // The initial capacity of 20 matches the 20 entries put below, so the array does not
            // grow while it is filled.
            tipsMap = new SparseArray<>(20);
            tipsMap.put(R.string.fl_act_open_mouth, HuiYanAuthTipsEvent.ACT_OPEN_MOUTH);
            tipsMap.put(R.string.fl_act_blink, HuiYanAuthTipsEvent.ACT_BLINK);
            tipsMap.put(R.string.fl_act_nod_head, HuiYanAuthTipsEvent.ACT_NOD_HEAD);
            tipsMap.put(R.string.fl_act_shake_head, HuiYanAuthTipsEvent.ACT_SHAKE_HEAD);
            tipsMap.put(R.string.fl_act_screen_shaking, HuiYanAuthTipsEvent.ACT_SCREEN_SHAKING);
            tipsMap.put(R.string.fl_no_face, HuiYanAuthTipsEvent.NO_FACE);
            tipsMap.put(R.string.fl_no_left_face, HuiYanAuthTipsEvent.NO_LEFT_FACE);
            tipsMap.put(R.string.fl_no_right_face, HuiYanAuthTipsEvent.NO_RIGHT_FACE);
            tipsMap.put(R.string.fl_no_chin, HuiYanAuthTipsEvent.NO_CHIN);
            tipsMap.put(R.string.fl_no_mouth, HuiYanAuthTipsEvent.NO_MOUTH);
            tipsMap.put(R.string.fl_no_nose, HuiYanAuthTipsEvent.NO_NOSE);
            tipsMap.put(R.string.fl_no_left_eye, HuiYanAuthTipsEvent.NO_LEFT_EYE);
            tipsMap.put(R.string.fl_no_right_eye, HuiYanAuthTipsEvent.NO_RIGHT_EYE);
            tipsMap.put(R.string.fl_pose_keep, HuiYanAuthTipsEvent.POSE_KEEP);
            tipsMap.put(R.string.fl_incomplete_face, HuiYanAuthTipsEvent.INCOMPLETE_FACE);
            tipsMap.put(R.string.fl_pose_closer, HuiYanAuthTipsEvent.POSE_CLOSER);
            tipsMap.put(R.string.fl_pose_farer, HuiYanAuthTipsEvent.POSE_FARTHER);
            tipsMap.put(R.string.fl_pose_incorrect, HuiYanAuthTipsEvent.POSE_INCORRECT);
            tipsMap.put(R.string.fl_too_many_faces, HuiYanAuthTipsEvent.TOO_MANY_FACE);
            tipsMap.put(R.string.fl_pose_open_eye, HuiYanAuthTipsEvent.POSE_OPEN_EYE);
        }
        currentTip = HuiYanAuthTipsEvent.NONE;
    }

    /**
     * 更新认证状态并通知回调
     */
    public void notifyAuthState(AuthState state, Object data) {
        // The state is stored before the callback runs, so a callback that reads authState already
        // sees the new value.
        this.authState = state;
        if (authCallback != null) {
            authCallback.onAuthStateChanged(state, data);
        }
    }

    public final void showTip(int stringId) {
        if (uiCallback != null) {
            ((AuthingTipsCallback) uiCallback).setLoadingColor(stringId);
        }
    }

    /**
     * Linear scan that stops at the first match; an empty array yields false, and a null array
     * throws NullPointerException in the for-each loop.
     */
    public final boolean containsId(int id, int[] arr) {
        for (int i : arr) {
            if (id == i) {
                return true;
            }
        }
        return false;
    }
}
