package com.tencent.could.huiyansdk.entity;

import com.tencent.could.huiyansdk.enums.HuiYanLiveMode;

/** Stand-in for the face SDK's base settings: the liveness mode and whether the risk check binds. */
public class HuiYanBaseConfig {
    public HuiYanLiveMode huiYanLiveMode = HuiYanLiveMode.ACTION_REFLECT_MODE;
    public boolean openCheckRiskMode;

    public HuiYanLiveMode getHuiYanLiveMode() { return huiYanLiveMode; }
    public boolean isOpenCheckRiskMode() { return openCheckRiskMode; }
}
