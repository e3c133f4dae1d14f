/*
 * Plain request holder for an amount, a transfer type and a destination mobile number, read and
 * written field by field by its Parcel wrapper.
 */
package com.zaltefen.mimo.eservice.network.transfer.container.model;

import org.parceler.Parcel;

@Parcel
public class TransferBalanceValidityRequest {

    String amount;
    String transferType;
    String toMobileNumber;

    public String getToMobileNumber() {
        return toMobileNumber;
    }

    /**
     * Each setter returns this, so a request can be built in one chain, for example new
     * TransferBalanceValidityRequest().setAmount(a).setTransferType(t).
     */
    public TransferBalanceValidityRequest setToMobileNumber(String toMobileNumber) {
        this.toMobileNumber = toMobileNumber;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public TransferBalanceValidityRequest setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public String getTransferType() {
        return transferType;
    }

    public TransferBalanceValidityRequest setTransferType(String transferType) {
        this.transferType = transferType;
        return this;
    }
}
