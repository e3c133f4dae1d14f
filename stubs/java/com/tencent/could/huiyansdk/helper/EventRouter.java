package com.tencent.could.huiyansdk.helper;


import com.tencent.could.huiyansdk.R;
import com.tencent.could.huiyansdk.api.HuiYanApi;
import com.tencent.could.huiyansdk.manager.FaceAuthManager;
import com.tencent.could.huiyansdk.manager.LogManager;
import com.tencent.could.huiyansdk.utils.CommonUtils;
import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the face SDK's link to the liveness engine: starts it with the check's settings,
 * keeps its listener and net-response parser, and turns its tip keys into the check page's tips.
 */
public class EventRouter {
    public static final class InstanceHolder {
        public static final EventRouter instance = new EventRouter();
    }

    public YtSDKKitFramework.IYtSDKKitFrameworkEventListener frameworkListener;
    public YtSDKKitFramework.IYtSDKKitNetResponseParser netResponseParser;

    /** The engine's settings for this check. */
    public String buildConfig() {
        JSONObject config = new JSONObject();
        try {
            config.put("land", HuiYanApi.InstanceHolder.instance.getConfig().isLandMode());
            config.put("prepare_timeout_ms", HuiYanApi.InstanceHolder.instance.getConfig().getPrepareFaceTimeOutMs());
        } catch (JSONException e) {
            LogManager.InstanceHolder.instance.log(2, "EventRouter", e.getMessage());
        }
        return config.toString();
    }

    public int initFramework(YtSDKKitFramework.YtSDKPlatformContext context, String config, YtSDKKitFramework.IYtSDKKitFrameworkEventListener listener) {
        frameworkListener = listener;
        return YtSDKKitFramework.getInstance().init(context, config, listener);
    }

    /** A tip key of the engine is the name of the tip's text; the page shows that text. */
    public void handleTip(String tip) {
        int id;
        try {
            id = R.string.class.getField(tip).getInt(null);
        } catch (ReflectiveOperationException e) {
            LogManager.InstanceHolder.instance.log(2, "EventRouter", "unknown tip " + tip);
            return;
        }
        FaceAuthManager manager = FaceAuthManager.InstanceHolder.instance;
        if (manager.uiCallback != null) {
            manager.uiCallback.showTips(CommonUtils.getContext(), id, manager.tipsMap.get(id));
        }
    }
}
