package com.tencent.could.huiyansdk.base;

import java.util.HashMap;

/**
 * Stand-in for the face SDK's listener of the liveness engine's outcome (set on HuiYanBaseApi;
 * FrameworkEventHandler turns the engine's events into these calls).
 */
public interface HuiYanBaseCallBack {
    void updateOperateInfo(String action, int result, long times, String info);

    void onOperateTimeEvent(String event, int count, boolean reset, String fromWhere);

    void onFail(int code, String msg);

    void onEventData(HashMap<String, Object> data);

    void onStatusChanged(int step, boolean isResult, boolean passed);

    void onImageCaptured();

    void onTokenExpired();

    void onNetworkRequest(String requestBody);

    void onNetworkResponse(String responseBody);
}
