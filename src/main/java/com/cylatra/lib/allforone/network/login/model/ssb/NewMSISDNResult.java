package com.cylatra.lib.allforone.network.login.model.ssb;

import com.cylatra.lib.allforone.network.common.AISDefaultSSBResponse;

/**
 * SSB answer of the number check: the number and its secret for the login by secret. success and
 * canGetMsisdn are set by LoginServiceManager.
 */
public class NewMSISDNResult extends AISDefaultSSBResponse {
    Data data;

    boolean success;
    boolean canGetMsisdn;

    public Data getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public NewMSISDNResult setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public boolean canGetMsisdn() {
        return canGetMsisdn;
    }

    public NewMSISDNResult setCanGetMsisdn(boolean canGetMsisdn) {
        this.canGetMsisdn = canGetMsisdn;
        return this;
    }

    public class Data {
        String mobileNumber;
        String secret;

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getSecret() {
            return secret;
        }
    }
}
