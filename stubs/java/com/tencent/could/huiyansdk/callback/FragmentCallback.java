package com.tencent.could.huiyansdk.callback;

import android.content.Context;

import com.tencent.could.huiyansdk.enums.HuiYanAuthTipsEvent;

/** Stand-in for the face SDK's bridge from the detection to the check page's tips and colours. */
public interface FragmentCallback {
    void showTips(Context context, int resourceId, HuiYanAuthTipsEvent tip);

    void setLoadingColor(int argb);

    void showColoredText(String text, int argb);
}
