package com.tencent.could.huiyansdk.overseas;

import com.tencent.could.huiyansdk.entity.HuiYanOsAuthResult;

/** Stand-in for the face SDK's outcome listener of one check. */
public interface HuiYanOsAuthCallBack {
    void onSuccess(HuiYanOsAuthResult result);

    void onFail(int code, String msg, String result);
}
