package com.tencent.could.huiyansdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the face SDK's preview view of the long (bot) check, which also keeps the frames. */
public class CameraDateBotGatherView extends CameraDateGatherView {
    public byte[] lastFrame;

    public CameraDateBotGatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getTuringPreviewView() {
        return this;
    }

    public void addFrameData(byte[] frame) {
        lastFrame = frame;
    }
}
