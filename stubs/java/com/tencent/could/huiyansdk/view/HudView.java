package com.tencent.could.huiyansdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Stand-in for the face SDK's debug overlay: the preview's frames per second. */
public class HudView extends FrameLayout {
    public int frameCount;
    public long lastUpdateTime = System.currentTimeMillis();
    public TextView fpsText;

    public HudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fpsText = new TextView(context);
        addView(fpsText);
    }
}
