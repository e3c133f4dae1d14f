package com.tencent.could.aicamare.callback;

/** Stand-in for the face SDK's camera library log sink. */
public interface CameraLoggerCallBack {
    void logger(String tag, String msg);
}
