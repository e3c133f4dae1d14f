package com.tencent.could.huiyansdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.could.aicamare.CameraHolder;
import com.tencent.could.huiyansdk.turing.CameraGatherView;

/** Stand-in for the face SDK's camera preview view (the stand-in camera draws no preview). */
public class CameraDateGatherView extends FrameLayout implements CameraGatherView {
    public CameraHolder cameraHolder;

    public CameraDateGatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void refreshPreviewView() {
        invalidate();
    }

    @Override
    public void setCameraHolder(CameraHolder cameraHolder) {
        this.cameraHolder = cameraHolder;
    }
}
