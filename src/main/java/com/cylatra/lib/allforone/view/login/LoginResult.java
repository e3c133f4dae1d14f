/*
 * Carries one login success flag, set through the constructor and read through isSuccess.
 */
package com.cylatra.lib.allforone.view.login;

public class LoginResult {
    boolean isSuccess;

    public LoginResult(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return this.isSuccess;
    }

}
