package com.tencent.could.huiyansdk.callback;

/** Stand-in for the face SDK's signal that local detection is over. */
public interface DetectionDoneCallback {
    void onDetectionDone();
}
