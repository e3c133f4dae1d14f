/*
 * Forwards each tag and message from the camera library's logger straight to LogManager at level
 * 1; the fragment passed to the constructor is not kept.
 */
package com.tencent.could.huiyansdk.fragments;

import com.tencent.could.aicamare.callback.CameraLoggerCallBack;
import com.tencent.could.huiyansdk.manager.LogManager;

public class CameraLogForwarder implements CameraLoggerCallBack {
    public CameraLogForwarder(AuthingFragment authingFragment) {
    }

    @Override // com.tencent.could.aicamare.callback.CameraLoggerCallBack
    public void logger(String str, String str2) {
        LogManager.InstanceHolder.instance.log(1, str, str2);
    }
}
