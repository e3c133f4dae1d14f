package com.tencent.could.component.common.ai.callback;

/** Stand-in for the face SDK's common library listener of a crash in the SDK (its detail text). */
public interface CrashListener {
    void onCrash(String detail);
}
