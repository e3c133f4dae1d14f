/*
 * Abstract helper that runs one step against a live view and camera, holding a shared session.
 */
package com.tencent.could.huiyansdk.turing;

import android.view.View;

import com.tencent.could.aicamare.CameraHolder;

public abstract class BaseTuringHelper {
    public TuringSessionImpl session;

    public abstract int runTuring(View liveView, CameraHolder cameraHolder, String str);
}
