/*
 * Holds one tariff record as 34 strings, with a getter and a setter for each, and is annotated for
 * Parceler so UpTariffCDATA$$Parcelable in this package copies the package-private fields
 * directly. No field is parsed or checked, so numeric-looking or flag-like values such as roamBaht
 * or is3G stay as whatever string was set, including null. cdataFormatUptariff names every field
 * once, in a pipe-separated order that differs from the declaration order used for parcels.
 */
package com.cylatra.aisroaming.models;

import org.parceler.Parcel;

@Parcel
public class UpTariffCDATA {

    /**
     * The pipe-separated list holds 34 names, one per field, from continentEn at position 0 to
     * lastUpdate at position 33. This order is its own and unrelated to the declaration order, so
     * moving a name changes its position without moving any field.
     */
    public static final String cdataFormatUptariff = "continentEn|continentTh|countryEn|countryTh|operator|callThai|callBack|callOther|callSave|callSat|callAnswer|call131Thai|call131Back|message|roamBaht|roamKb|roamMin|countryCode|netType|display|callCenter|website|remarkEn|remarkTh|vdoThai|vdoBack|vdoOther|vdoAnswer|ussd|roamType|pmn|isPrepaid|is3G|lastUpdate";

    /**
     * Each getter returns the stored string as it is, which stays null until a setter or the
     * parceler fills it.
     */
    public String getCall131Back() {
        return call131Back;
    }

    public String getCall131Thai() {
        return call131Thai;
    }

    public String getCallAnswer() {
        return callAnswer;
    }

    public String getCallBack() {
        return callBack;
    }

    public String getCallCenter() {
        return callCenter;
    }

    public String getCallOther() {
        return callOther;
    }

    public String getCallSat() {
        return callSat;
    }

    public String getCallSave() {
        return callSave;
    }

    public String getCallThai() {
        return callThai;
    }

    public String getContinentEn() {
        return continentEn;
    }

    public String getContinentTh() {
        return continentTh;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryEn() {
        return countryEn;
    }

    public String getCountryTh() {
        return countryTh;
    }

    public String getDisplay() {
        return display;
    }

    /**
     * is3G and isPrepaid are strings, not booleans, so callers get the raw text and must interpret
     * it themselves.
     */
    public String getIs3G() {
        return is3G;
    }

    public String getIsPrepaid() {
        return isPrepaid;
    }

    /**
     * lastUpdate is the last name in cdataFormatUptariff but sits 31st of 34 in the parcel
     * sequence.
     */
    public String getLastUpdate() {
        return lastUpdate;
    }

    public String getMessage() {
        return message;
    }

    public String getNetType() {
        return netType;
    }

    public String getOperator() {
        return operator;
    }

    public String getPmn() {
        return pmn;
    }

    public String getRemarkEn() {
        return remarkEn;
    }

    public String getRemarkTh() {
        return remarkTh;
    }

    /**
     * roamBaht, roamKb and roamMin are also raw strings, with no numeric parsing.
     */
    public String getRoamBaht() {
        return roamBaht;
    }

    public String getRoamKb() {
        return roamKb;
    }

    public String getRoamMin() {
        return roamMin;
    }

    public String getRoamType() {
        return roamType;
    }

    public String getUssd() {
        return ussd;
    }

    public String getVdoAnswer() {
        return vdoAnswer;
    }

    public String getVdoBack() {
        return vdoBack;
    }

    public String getVdoOther() {
        return vdoOther;
    }

    public String getVdoThai() {
        return vdoThai;
    }

    public String getWebsite() {
        return website;
    }

    /**
     * Setters assign without validation or trimming, so an empty or null value is kept as given.
     */
    public void setCall131Back(String call131Back) {
        this.call131Back = call131Back;
    }

    public void setCall131Thai(String call131Thai) {
        this.call131Thai = call131Thai;
    }

    public void setCallAnswer(String callAnswer) {
        this.callAnswer = callAnswer;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    public void setCallCenter(String callCenter) {
        this.callCenter = callCenter;
    }

    public void setCallOther(String callOther) {
        this.callOther = callOther;
    }

    public void setCallSat(String callSat) {
        this.callSat = callSat;
    }

    public void setCallSave(String callSave) {
        this.callSave = callSave;
    }

    public void setCallThai(String callThai) {
        this.callThai = callThai;
    }

    public void setContinentEn(String continentEn) {
        this.continentEn = continentEn;
    }

    public void setContinentTh(String continentTh) {
        this.continentTh = continentTh;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryEn(String countryEn) {
        this.countryEn = countryEn;
    }

    public void setCountryTh(String countryTh) {
        this.countryTh = countryTh;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setIs3G(String is3G) {
        this.is3G = is3G;
    }

    public void setIsPrepaid(String isPrepaid) {
        this.isPrepaid = isPrepaid;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPmn(String pmn) {
        this.pmn = pmn;
    }

    public void setRemarkEn(String remarkEn) {
        this.remarkEn = remarkEn;
    }

    public void setRemarkTh(String remarkTh) {
        this.remarkTh = remarkTh;
    }

    public void setRoamBaht(String roamBaht) {
        this.roamBaht = roamBaht;
    }

    public void setRoamKb(String roamKb) {
        this.roamKb = roamKb;
    }

    public void setRoamMin(String roamMin) {
        this.roamMin = roamMin;
    }

    public void setRoamType(String roamType) {
        this.roamType = roamType;
    }

    public void setUssd(String ussd) {
        this.ussd = ussd;
    }

    public void setVdoAnswer(String vdoAnswer) {
        this.vdoAnswer = vdoAnswer;
    }

    public void setVdoBack(String vdoBack) {
        this.vdoBack = vdoBack;
    }

    public void setVdoOther(String vdoOther) {
        this.vdoOther = vdoOther;
    }

    public void setVdoThai(String vdoThai) {
        this.vdoThai = vdoThai;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * This declaration order matches the sequence UpTariffCDATA$$Parcelable writes and reads. A
     * field added here is not parceled until both write and read gain a matching call in the same
     * position.
     */
    String countryEn;
    String roamType;
    String callBack;
    String operator;
    String callSave;
    String roamMin;
    String pmn;
    String isPrepaid;
    String callOther;
    String countryCode;
    String continentTh;
    String ussd;
    String callSat;
    String vdoAnswer;
    String callAnswer;
    String callCenter;
    String continentEn;
    String website;
    String netType;
    String display;
    String roamBaht;
    String message;
    String remarkEn;
    String callThai;
    String is3G;
    String roamKb;
    String remarkTh;
    String countryTh;
    String call131Back;
    String vdoBack;
    String lastUpdate;
    String call131Thai;
    String vdoThai;
    /**
     * vdoOther is the final value in the parcel sequence but 27th in cdataFormatUptariff.
     */
    String vdoOther;

}
