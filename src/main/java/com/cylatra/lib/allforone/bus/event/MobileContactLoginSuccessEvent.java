package com.cylatra.lib.allforone.bus.event;

/**
 * Posted on the bus when the MobileContactLogin screen closes, with whether the user signed in.
 */
public class MobileContactLoginSuccessEvent {

    private final boolean success;

    public MobileContactLoginSuccessEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
