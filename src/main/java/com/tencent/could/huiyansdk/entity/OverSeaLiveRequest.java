/*
 * Request body with a platform number and select data, shaped for Gson serialization. Defaults are
 * platform 2 and a preset select string, both replaceable through setters.
 */
package com.tencent.could.huiyansdk.entity;

import com.google.gson.annotations.SerializedName;

import app.strings.NativeStringDecoder;

// 海外活体请求信息
public class OverSeaLiveRequest {

    // 平台
    public int platform = 2;

    // 数据
    @SerializedName("select_data")
    public String selectData = NativeStringDecoder.decode("aHcC");

    // 构造函数
    public OverSeaLiveRequest() { }

    // 获取平台
    public int getPlatform() {
        return platform;
    }

    // 获取数据
    public String getSelectData() {
        return selectData;
    }

    // 配置平台
    public void setPlatform(int platform) {
        this.platform = platform;
    }

    // 配置数据
    public void setSelectData(String selectData) {
        this.selectData = selectData;
    }

    // 请求信息
    @Override
    public String toString() {
        return NativeStringDecoder.decode("aHcQ") + platform +
                NativeStringDecoder.decode("aHcV") + selectData +
                "'}";
    }
}
