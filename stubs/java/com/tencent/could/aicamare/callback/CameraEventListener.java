package com.tencent.could.aicamare.callback;

/** Stand-in for the face SDK's camera library listener: camera state and preview frames. */
public interface CameraEventListener {
    void onCameraClosed();

    void onAutoFocusSucceed();

    void onPreviewSucceed();

    void onCameraSucceed();

    void onDataFrameCallBack(byte[] frame);

    void onEventError(int code, String msg);
}
