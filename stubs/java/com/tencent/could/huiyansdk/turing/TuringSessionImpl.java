package com.tencent.could.huiyansdk.turing;

/** Stand-in for the face SDK's session of the environment-risk check a helper runs. */
public interface TuringSessionImpl {
}
