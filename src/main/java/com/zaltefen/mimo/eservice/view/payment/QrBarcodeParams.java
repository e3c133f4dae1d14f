/*
 * Holds the four strings a bill payment code is built from, with setters that return this so calls
 * can be chained. The fields are package-private so the Parcelable wrapper in the same package
 * reads and writes them directly.
 */
package com.zaltefen.mimo.eservice.view.payment;

import org.parceler.Parcel;

@Parcel
public class QrBarcodeParams {

    /**
     * Read and written directly by QrBarcodeParams$$Parcelable, so renaming a field also means
     * changing the wrapper.
     */
    String billingAccountNumber;
    String mobileNumber;
    /**
     * Kept as display text, possibly with commas such as "1,234.56"; the fragment strips them
     * before parsing.
     */
    String amount;
    String taxNumber;

    /**
     * Returns this so several setters can be chained on one instance.
     */
    public QrBarcodeParams setBillingAccountNumber(String billingAccountNumber) {
        this.billingAccountNumber = billingAccountNumber;
        return this;
    }

    public QrBarcodeParams setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        return this;
    }

    public QrBarcodeParams setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public QrBarcodeParams setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
        return this;
    }

    public String getBillingAccountNumber() {
        return billingAccountNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getTaxNumber() {
        return taxNumber;
    }
}
