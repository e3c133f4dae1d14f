package com.tencent.could.huiyansdk.entity;

/** Stand-in for the face SDK's cache of one check's environment-risk result. */
public class TuringResultCacheEntity {
    public String turingResultDate;
    public String turingEnvErrorStr;
    public boolean needFrameCheck;

    public void reset() {
        turingResultDate = null;
        turingEnvErrorStr = null;
        needFrameCheck = false;
    }

    public boolean isNeedFrameCheck() { return needFrameCheck; }
    public void setTuringResultDate(String data) { turingResultDate = data; }
    public void setTuringEnvErrorStr(String error) { turingEnvErrorStr = error; }
}
