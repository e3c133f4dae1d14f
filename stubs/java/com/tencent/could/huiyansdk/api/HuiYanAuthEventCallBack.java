package com.tencent.could.huiyansdk.api;

import android.view.View;
import com.tencent.could.huiyansdk.enums.HuiYanAuthEvent;
import com.tencent.could.huiyansdk.enums.HuiYanAuthTipsEvent;

/** Stand-in for the face SDK's listener of a check's stages, tips and page changes (the SDK's AAR can't be had). */
public interface HuiYanAuthEventCallBack {
    void onAuthEvent(HuiYanAuthEvent event);

    void onAuthTipsEvent(HuiYanAuthTipsEvent event);

    void onBeginTransition();

    void onEndTransition();

    void onMainViewCreate(View mainView);

    void onMainViewDestroy();
}
