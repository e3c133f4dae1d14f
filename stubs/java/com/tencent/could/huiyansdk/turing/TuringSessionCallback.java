package com.tencent.could.huiyansdk.turing;

/** Stand-in for the face SDK's risk-check session bound to the shared TuringController. */
public class TuringSessionCallback implements TuringSessionImpl {
    public final TuringController controller;

    public TuringSessionCallback(TuringController controller) {
        this.controller = controller;
    }
}
