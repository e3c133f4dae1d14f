/*
 * Callback interface through which the SDK reports timing events, buried-point statistics, face
 * data, operation results and preparation parameters to its host.
 */
package com.tencent.could.huiyansdk.api;

public interface HuiYanEventListener {

    void onOperateTimeEvent(String event, int count, boolean reset, String fromWhere);

    //埋点统计
    void onBuriedPointCallBack(String requestId, String errorCode, String cmd);

    void onTuringFaceDataSuccess(String faceData);

    void updateOperateInfo(String requestId, int result, long times, String errorMsg);

    void onPrepare(PrepareParams params);

}
