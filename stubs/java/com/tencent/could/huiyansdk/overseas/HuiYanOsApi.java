package com.tencent.could.huiyansdk.overseas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.could.huiyansdk.activitys.LandMainAuthActivity;
import com.tencent.could.huiyansdk.activitys.MainAuthActivity;
import com.tencent.could.huiyansdk.api.HuiYanApi;
import com.tencent.could.huiyansdk.api.HuiYanAuthEventCallBack;
import com.tencent.could.huiyansdk.base.HuiYanBaseApi;
import com.tencent.could.huiyansdk.entity.HuiYanSdkConfig;
import com.tencent.could.huiyansdk.entity.TuringResultCacheEntity;
import com.tencent.could.huiyansdk.manager.FaceAuthManager;
import com.tencent.could.huiyansdk.manager.FragmentController;
import com.tencent.could.huiyansdk.turing.TuringController;
import com.tencent.could.huiyansdk.utils.ToggleConfig;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the face SDK's overseas entry point (the SDK part can't be had). A check hands the
 * caller's settings to the SDK's own code and opens its check screen (MainAuthActivity, or
 * LandMainAuthActivity in landscape); the screen's camera and liveness engine are stand-ins (see
 * com.tencent.could.aicamare.CameraHolder, YtSDKKitFramework). The caller hears the end once:
 * onSuccess with the liveness result, or onFail with a code of its ErrorCodeHuiYan list.
 */
public final class HuiYanOsApi {
    static final int ERROR_INNER = 101, ERROR_OPEN_CAMERA = 103, ERROR_INIT_SDK = 104, ERROR_PERMISSION = 105,
            ERROR_USER_CANCEL = 106, ERROR_DO_NOT_CHANGE = 108, ERROR_VERIFY_LOCAL = 116;
    public static final int ERROR_ILLEGAL_TOKEN = 118;

    private HuiYanOsApi() {
    }

    public static void init(Context context) {
        HuiYanBaseApi.InstanceHolder.instance.contextRef = new WeakReference<>(context);
        TuringController.InstanceHolder.INSTANCE.createHelper();
    }

    public static void setAuthEventCallBack(HuiYanAuthEventCallBack callBack) {
        HuiYanApi.InstanceHolder.instance.authEventCallBack = callBack;
    }

    public static void release() {
        HuiYanApi api = HuiYanApi.InstanceHolder.instance;
        api.authEventCallBack = null;
        api.resultCallBack = null;
        HuiYanBaseApi.InstanceHolder.instance.contextRef = null;
        HuiYanBaseApi.InstanceHolder.instance.callBack = null;
    }

    public static void startHuiYanAuth(String sdkToken, HuiYanOsConfig config, HuiYanOsAuthCallBack callBack) {
        HuiYanApi api = HuiYanApi.InstanceHolder.instance;
        Context context = HuiYanBaseApi.InstanceHolder.instance.getContext();
        if (context == null || sdkToken == null || sdkToken.isEmpty()) {
            callBack.onFail(ERROR_ILLEGAL_TOKEN, "illegal token", "");
            return;
        }
        HuiYanOsApiImp.getInstance().start(sdkToken, config);
        api.reset();
        api.sdkConfig = toSdkConfig(config);
        api.authUiConfig = config.authUiConfig;
        api.tokenProvider = HuiYanOsApiImp.getInstance();
        api.resultCallBack = callBack;
        ToggleConfig.InstanceHolder.instance.enabled = config.isOpenLog;
        HuiYanBaseApi.InstanceHolder.instance.callBack = api;
        FaceAuthManager.InstanceHolder.instance.initTipsMap();
        TuringController turing = TuringController.InstanceHolder.INSTANCE;
        turing.resultCache = new TuringResultCacheEntity();
        turing.compareDone = false;
        turing.isCancelled = false;
        turing.isFailed = false;
        FragmentController.InstanceHolder.instance.tag = "";
        Intent intent = new Intent(context, api.sdkConfig.isLandMode() ? LandMainAuthActivity.class : MainAuthActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (api.authEventCallBack != null) api.authEventCallBack.onBeginTransition();
        context.startActivity(intent);
        if (api.authEventCallBack != null) api.authEventCallBack.onEndTransition();
    }

    static HuiYanSdkConfig toSdkConfig(HuiYanOsConfig os) {
        HuiYanSdkConfig c = new HuiYanSdkConfig();
        c.languageStyle = os.languageStyle;
        c.languageCode = os.languageCode;
        c.allowCancelWaiting = os.isAllowCancelWaiting;
        if (os.authTimeOutMs > 0) c.authTimeOutMs = os.authTimeOutMs;
        if (os.longCheckTimeOutMs > 0) c.longCheckTimeOutMs = os.longCheckTimeOutMs;
        c.useBackCamera = os.isUseBackCamera;
        c.showPrivacyPolicyDialog = os.showPrivacyPolicyDialog;
        c.disableSystemRecordScreen = os.disableSystemRecordScreen;
        return c;
    }

    /** The check's internal end codes as the caller's codes; the liveness verdicts (2xx below 211) pass as they are. */
    public static int toOsErrorCode(int code) {
        switch (code) {
            case 212: return ERROR_USER_CANCEL;
            case 214: case 232: return ERROR_DO_NOT_CHANGE;
            case 215: case 230: return ERROR_OPEN_CAMERA;
            case 224: return ERROR_PERMISSION;
            case 211: case 231: return ERROR_INIT_SDK;
            case 228: case 285: return ERROR_VERIFY_LOCAL;
            default: return code > 200 && code < 211 || code == ERROR_ILLEGAL_TOKEN ? code : ERROR_INNER;
        }
    }
}
