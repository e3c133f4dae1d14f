/*
 * Forwards crash reports from the common AI component to the SDK's event listener, sending the
 * crash detail as a buried-point event and as an operate-info update with result 1 and times 1.
 */
package com.tencent.could.huiyansdk.api;

import com.tencent.could.component.common.ai.callback.CrashListener;

import app.strings.NativeStringDecoder;

public class CrashForwarder implements CrashListener {
    public final HuiYanApi sdk;

    public CrashForwarder(HuiYanApi huiYanApi) {
        this.sdk=huiYanApi;
    }

    @Override
    public void onCrash(String detail) {
        // Each listener call checks the listener separately, so a crash is dropped silently when
        // no listener is set.
        if(sdk.eventListener!=null){
            sdk.eventListener.onBuriedPointCallBack(NativeStringDecoder.decrypt("aHrH"),
                    NativeStringDecoder.decrypt("aHra"),
                    detail);
        }
        if(sdk.eventListener!=null){
            sdk.eventListener.updateOperateInfo(NativeStringDecoder.decrypt("aHrk"),1,1L,detail);
        }
    }
}
