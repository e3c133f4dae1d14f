/*
 * Holds one mobile contact entry that Gson reads from JSON and Parceler carries between Android
 * components. The fields stay package-private so the parcel wrapper in this package can read and
 * set them directly.
 */
package com.cylatra.lib.allforone.network.mobilecontact.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class MobileContact {

    boolean isActive;
    @SerializedName("mobileNo")
    String idNumber;
    String type;
    @SerializedName("billingAccountNo")
    String billingAccountNumber;

    public MobileContact(){

    }

    /**
     * isActive is not set here and stays false until setActive is called.
     */
    public MobileContact(String idNumber, String type, String billingAccountNumber) {
        this.idNumber = idNumber;
        this.type = type;
        this.billingAccountNumber = billingAccountNumber;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getType() {
        return type;
    }

    public String getBillingAccountNumber() {
        return billingAccountNumber;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }
}
