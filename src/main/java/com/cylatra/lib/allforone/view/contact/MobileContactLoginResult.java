/*
 * Carries one success flag for a mobile contact login outcome, set through the constructor.
 */
package com.cylatra.lib.allforone.view.contact;

public class MobileContactLoginResult {
    boolean isSuccess;

    public MobileContactLoginResult(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return this.isSuccess;
    }
}
