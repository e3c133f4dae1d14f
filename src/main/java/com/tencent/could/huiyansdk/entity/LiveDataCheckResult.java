/*
 * Holds two flags from a live-data check, whether colour data is present and whether no action was
 * seen, both false until set.
 */
package com.tencent.could.huiyansdk.entity;

import app.strings.NativeStringDecoder;

// 活体数据检查结果
public class LiveDataCheckResult {

    // 是否有彩色数据
    public boolean isHaveColorData = false;

    // 是否无动作
    public boolean isNoAction = false;

    // 是否是彩色数据
    public boolean isHaveColorData() {
        return isHaveColorData;
    }

    // 是否无动作
    public boolean isNoAction() {
        return isNoAction;
    }

    // 设置彩色数据
    public void setHaveColorData(boolean haveColorData) {
        isHaveColorData = haveColorData;
    }

    // 设置是否无动作
    public void setNoAction(boolean noAction) {
        isNoAction = noAction;
    }

    // 结果信息
    @Override
    public String toString() {
        // Each flag prints as true or false.
        return NativeStringDecoder.decode("aHcHH") + isHaveColorData +
                NativeStringDecoder.decode("aHcHa") + isNoAction +
                "}";
    }
}
