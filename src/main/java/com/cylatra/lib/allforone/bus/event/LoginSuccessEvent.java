package com.cylatra.lib.allforone.bus.event;

/**
 * Posted on the bus when the Login screen closes, with whether the user signed in.
 */
public class LoginSuccessEvent {

    private final boolean success;

    public LoginSuccessEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
