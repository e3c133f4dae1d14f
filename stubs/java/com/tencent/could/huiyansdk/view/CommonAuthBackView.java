package com.tencent.could.huiyansdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the face SDK's backdrop round the camera window of the check page. */
public class CommonAuthBackView extends FrameLayout {
    public CommonAuthBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
