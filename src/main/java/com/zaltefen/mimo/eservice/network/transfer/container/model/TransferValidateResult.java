package com.zaltefen.mimo.eservice.network.transfer.container.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

/**
 * Answer of the transfer validity check: the sender's balance and remaining validity days, which
 * cap the amounts offered.
 */
public class TransferValidateResult extends DefaultSSBResponse {

    Data data;

    public boolean isDataAvailable() {
        return data != null;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        String balance;
        String validity;

        public String getBalance() {
            return balance;
        }

        public String getValidity() {
            return validity;
        }
    }
}
