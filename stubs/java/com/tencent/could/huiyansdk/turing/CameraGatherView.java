package com.tencent.could.huiyansdk.turing;

import com.tencent.could.aicamare.CameraHolder;

/** Stand-in for the face SDK's camera preview view of the check page. */
public interface CameraGatherView {
    void refreshPreviewView();

    void setCameraHolder(CameraHolder cameraHolder);
}
