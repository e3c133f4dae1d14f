package com.cylatra.lib.allforone.network.login.model.estatement;

/**
 * Body of the e-statement registration: the mail address, the number and the language code.
 */
public class RegisterEStatementRequest {
    String email;
    String mobileNumber;
    String lang;

    public RegisterEStatementRequest(String email, String mobileNumber, String lang) {
        this.email = email;
        this.mobileNumber = mobileNumber;
        this.lang = lang;
    }
}
