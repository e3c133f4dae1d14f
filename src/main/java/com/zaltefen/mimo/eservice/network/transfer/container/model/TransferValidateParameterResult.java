package com.zaltefen.mimo.eservice.network.transfer.container.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

/**
 * One transfer service parameter read by its key, such as the number of days a number must have
 * been registered before it may transfer.
 */
public class TransferValidateParameterResult extends DefaultSSBResponse {

    Data data;

    public boolean isDataAvailable() {
        return data != null;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        String parameterKey;
        String parameterValue;

        public String getParameterKey() {
            return parameterKey;
        }

        public String getParameterValue() {
            return parameterValue;
        }
    }
}
