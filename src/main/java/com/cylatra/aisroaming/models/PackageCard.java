/*
 * Carries seven display strings for one package card. @Parcel lets Parceler move it between
 * Android components through its getters and setters. Its fields are package-private and have no
 * defaults, so any value never set reads as null.
 */
package com.cylatra.aisroaming.models;

import org.parceler.Parcel;

@Parcel
public class PackageCard {

    /**
     * The amount lives in amountEn but is exposed as getAmount and setAmount. The parcel wrapper
     * uses those accessor names.
     */
    String amountEn;
    String goingCall;
    String packageCoverage;
    String packageName;
    String packagePrice;
    String sendSms;
    String validity;

    public String getAmount() {
        return amountEn;
    }

    public String getGoingCall() {
        return goingCall;
    }

    public String getPackageCoverage() {
        return packageCoverage;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackagePrice() {
        return packagePrice;
    }

    public String getSendSms() {
        return sendSms;
    }

    public String getValidity() {
        return validity;
    }

    public void setAmount(String amountEn) {
        this.amountEn = amountEn;
    }

    public void setGoingCall(String goingCall) {
        this.goingCall = goingCall;
    }

    public void setPackageCoverage(String packageCoverage) {
        this.packageCoverage = packageCoverage;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackagePrice(String packagePrice) {
        this.packagePrice = packagePrice;
    }

    public void setSendSms(String sendSms) {
        this.sendSms = sendSms;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
