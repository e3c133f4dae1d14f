package com.cylatra.lib.allforone.network.login.model.ssb;

/**
 * Body of the login by secret.
 */
public class LoginWithSecretBody {
    String secret;

    public LoginWithSecretBody(String secret) {
        this.secret = secret;
    }

    public String getSecret() {
        return secret;
    }
}
