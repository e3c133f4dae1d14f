package com.tencent.could.aicamare.entity;

/** Stand-in for the face SDK's camera library settings of one camera session. */
public class CameraConfig {
    public boolean backCamera, byteDataBuffer, land, mainThread = true, mustDiffMinAndMaxFps, supportZoom;
    public int minFps = 30, maxFps = 30, preWidth = 640, preHeight = 480, zoom;

    public void setBackCamera(boolean v) { backCamera = v; }
    public void setByteDataBuffer(boolean v) { byteDataBuffer = v; }
    public void setLand(boolean v) { land = v; }
    public void setMainThread(boolean v) { mainThread = v; }
    public void setMustDiffMinAndMaxFps(boolean v) { mustDiffMinAndMaxFps = v; }
    public void setSupportZoom(boolean v) { supportZoom = v; }
    public void setMinFps(int v) { minFps = v; }
    public void setMaxFps(int v) { maxFps = v; }
    public void setPreWidth(int v) { preWidth = v; }
    public void setPreHeight(int v) { preHeight = v; }
    public void setZoom(int v) { zoom = v; }
}
