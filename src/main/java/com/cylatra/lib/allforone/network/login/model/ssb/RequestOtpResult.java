/*
 * Response model for an OTP request. Its only payload is a Data object that holds a reference id.
 */
package com.cylatra.lib.allforone.network.login.model.ssb;

import com.cylatra.lib.allforone.network.common.AISDefaultSSBResponse;

public class RequestOtpResult extends AISDefaultSSBResponse {
    Data data;

    public Data getData() {
        return data;
    }

    /**
     * Returns null instead of throwing when the response has no data.
     */
    public String getReferenceId() {
        return data != null ? data.getReferenceId() : null;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {
        String referenceId;

        public String getReferenceId() {
            return referenceId;
        }

        public void setReferenceId(String referenceId) {
            this.referenceId = referenceId;
        }
    }
}
