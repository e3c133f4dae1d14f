package com.tencent.could.huiyansdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.could.huiyansdk.base.HuiYanBaseCallBack;
import com.tencent.could.huiyansdk.common.AppSettings;
import com.tencent.could.huiyansdk.entity.AuthUiConfig;
import com.tencent.could.huiyansdk.entity.CompareResult;
import com.tencent.could.huiyansdk.entity.HuiYanOsAuthResult;
import com.tencent.could.huiyansdk.entity.HuiYanSdkConfig;
import com.tencent.could.huiyansdk.enums.AuthState;
import com.tencent.could.huiyansdk.enums.HuiYanAuthEvent;
import com.tencent.could.huiyansdk.enums.HuiYanAuthTipsEvent;
import com.tencent.could.huiyansdk.enums.PageColorStyle;
import com.tencent.could.huiyansdk.fragments.BaseFragment;
import com.tencent.could.huiyansdk.manager.FaceAuthManager;
import com.tencent.could.huiyansdk.manager.FragmentController;
import com.tencent.could.huiyansdk.manager.LogManager;
import com.tencent.could.huiyansdk.overseas.HuiYanOsApi;
import com.tencent.could.huiyansdk.overseas.HuiYanOsAuthCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.strings.NativeStringDecoder;

/**
 * Stand-in for the face SDK's core of one check (the SDK part can't be had): holds the check's
 * settings and listeners, takes the liveness engine's outcome (as HuiYanBaseCallBack on
 * HuiYanBaseApi), moves the check page's state through FaceAuthManager, and ends the check: its
 * page closes and the caller hears the result once, on the main thread.
 */
public class HuiYanApi implements HuiYanBaseCallBack {
    public static final class InstanceHolder {
        public static final HuiYanApi instance = new HuiYanApi();
    }

    /** Internal end codes: the engine's verdict could not be read; the local detection failed. */
    static final int ERROR_ENGINE = 228;

    public volatile boolean running, finished, dialogShown, exited;
    public HuiYanEventListener eventListener;
    public HuiYanSdkConfig sdkConfig;
    public AuthUiConfig authUiConfig;
    public WeakReference<Context> contextRef;
    public WaitingAnimationProvider waitingAnimationProvider;
    public TokenProvider tokenProvider;
    public HuiYanAuthEventCallBack authEventCallBack;
    public HuiYanOsAuthCallBack resultCallBack;
    private final Handler main = new Handler(Looper.getMainLooper());

    public HuiYanSdkConfig getConfig() {
        return sdkConfig;
    }

    public HuiYanSdkConfig getSdkConfig() {
        return sdkConfig;
    }

    public boolean isHighResolution() {
        return false;
    }

    public boolean isLongCheckEnabled() {
        return false;
    }

    public boolean needsFrameCallback() {
        return false;
    }

    public PageColorStyle getPageColorStyle() {
        return PageColorStyle.Light;
    }

    /** A new check begins with these listeners. */
    public void reset() {
        running = true;
        finished = false;
        dialogShown = false;
        exited = false;
    }

    public void notifyTipsEvent(HuiYanAuthTipsEvent tip, boolean onMain) {
        HuiYanAuthEventCallBack c = authEventCallBack;
        if (c != null && tip != null) main.post(() -> c.onAuthTipsEvent(tip));
    }

    public void sendTipsEvent(HuiYanAuthTipsEvent tip, boolean onMain) {
        notifyTipsEvent(tip, onMain);
    }

    public void notifyAuthEvent(HuiYanAuthEvent event, boolean onMain) {
        HuiYanAuthEventCallBack c = authEventCallBack;
        if (c != null) main.post(() -> c.onAuthEvent(event));
    }

    public void notifyEvent(HuiYanAuthEvent event, boolean onMain) {
        notifyAuthEvent(event, onMain);
    }

    /** Local detection is done: the message is the liveness result, or FaceAuthManager's failure text. */
    public void notifyResult(String token, String message) {
        CompareResult result = new CompareResult();
        if (NativeStringDecoder.decrypt("aHok").equals(message)) {
            result.setErrorCode(ERROR_ENGINE);
            result.setErrorMsg(message);
            FaceAuthManager.InstanceHolder.instance.notifyAuthState(AuthState.AUTH_ERROR_DIALOG, result);
        } else {
            result.setErrorCode(0);
            result.setErrorMsg(message);
            FaceAuthManager.InstanceHolder.instance.notifyAuthState(AuthState.AUTH_FAIL, result);
        }
    }

    /** Ends the check (once): closes its page and answers the caller; code 0 passes with msg as the result. */
    public void exitAuth(int code, String msg) {
        HuiYanOsAuthCallBack callBack = resultCallBack;
        resultCallBack = null;
        running = false;
        LogManager.InstanceHolder.instance.log(1, "HuiYanApi", "exit " + code + " " + msg);
        BaseFragment page = FragmentController.InstanceHolder.instance.getCurrentFragment();
        if (page != null) main.post(page::exit);
        if (callBack == null) return;
        main.post(() -> {
            if (code == 0) {
                callBack.onSuccess(new HuiYanOsAuthResult(msg));
            } else {
                callBack.onFail(HuiYanOsApi.toOsErrorCode(code), String.valueOf(msg), "");
            }
        });
    }

    @Override
    public void updateOperateInfo(String action, int result, long times, String info) {
        LogManager.InstanceHolder.instance.log(1, action, info);
    }

    @Override
    public void onOperateTimeEvent(String event, int count, boolean reset, String fromWhere) {
    }

    @Override
    public void onFail(int code, String msg) {
        CompareResult result = new CompareResult();
        result.setErrorCode(code);
        result.setErrorMsg(msg);
        FaceAuthManager.InstanceHolder.instance.notifyAuthState(AuthState.AUTH_ERROR_DIALOG, result);
    }

    @Override
    public void onEventData(HashMap<String, Object> data) {
    }

    /** The engine's first action step shows the camera preview and starts the check. */
    @Override
    public void onStatusChanged(int step, boolean isResult, boolean passed) {
        if (step == 1 && !isResult) {
            notifyAuthEvent(HuiYanAuthEvent.START_AUTH, true);
            FaceAuthManager.InstanceHolder.instance.notifyAuthState(AuthState.START_CAMERA_PREVIEW, null);
        }
    }

    @Override
    public void onImageCaptured() {
        LogManager.InstanceHolder.instance.log(1, "HuiYanApi", "best frame kept: "
                + (AppSettings.InstanceHolder.instance.token != null));
    }

    @Override
    public void onTokenExpired() {
        onFail(HuiYanOsApi.ERROR_ILLEGAL_TOKEN, "token expired");
    }

    /** The engine's upload holds its verdict: 0 ends local detection with the result, else the error. */
    @Override
    public void onNetworkRequest(String requestBody) {
        int code;
        String msg, result;
        try {
            JSONObject verdict = new JSONObject(requestBody);
            code = verdict.getInt("errorcode");
            msg = verdict.optString("errormsg");
            result = verdict.optString("result");
        } catch (JSONException e) {
            onFail(ERROR_ENGINE, String.valueOf(e.getMessage()));
            return;
        }
        if (code == 0) {
            String token = tokenProvider == null ? "" : tokenProvider.getCurrentToken();
            FaceAuthManager.InstanceHolder.instance.finishDetection(token, true, result);
        } else {
            onFail(code, msg);
        }
    }

    @Override
    public void onNetworkResponse(String responseBody) {
        onNetworkRequest(responseBody);
    }
}
