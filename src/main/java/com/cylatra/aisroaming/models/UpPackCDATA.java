/*
 * Plain data holder for one up-pack record: 40 string fields with getters and setters, a
 * pipe-separated list of those field names, and a helper that formats lastUpdate for display
 * through DateUtils. The @Parcel annotation pairs it with UpPackCDATA$$Parcelable. That wrapper
 * builds instances with the no-argument constructor and assigns the package-private fields
 * directly, so parceling bypasses the setters. No method validates or converts a value; each stays
 * the String it was given.
 */
package com.cylatra.aisroaming.models;

import com.cylatra.aisroaming.utils.DateUtils;

import org.parceler.Parcel;

@Parcel
public class UpPackCDATA {
    /**
     * Forty field names joined by '|', in the same order as the field declarations below, not the
     * order the parcel wrapper uses. Adding or renaming a field without updating this string puts
     * the two out of step.
     */
    public static final String cdataFormatUpPack = "isPrepaid|is3g|type|lastUpdate|packId|fCode|fSubCode|countryTh|countryEn|packageTh|packageEn|rate|validity|coverageTh|coverageEn|voucherName|expireTh|expireEn|integrationName|diffTime|effStartDt|effEndDt|productName|iRCountry|countryId|groupFeature|packageType|amountEn|amountTh|networkCoverageEn|networkCoverageTh|otherInfo|showOnApp|checkListPage|outGoingCall|sendSMS|accessNum|packCode|discountTh|discountEn";

    /**
     * Package-private with no initializer, so each field starts as null, and
     * UpPackCDATA$$Parcelable in this package reads and writes them directly. Every value is a
     * String, including those named like flags, dates or amounts, so callers must parse them
     * themselves.
     */
    String isPrepaid;
    String is3g;
    String type;
    String lastUpdate;
    String packId;
    String fCode;
    String fSubCode;
    String countryTh;
    String countryEn;
    String packageTh;
    String packageEn;
    String rate;
    String validity;
    String coverageTh;
    String coverageEn;
    String voucherName;
    String expireTh;
    String expireEn;
    String integrationName;
    String diffTime;
    String effStartDt;
    String effEndDt;
    String productName;
    String iRCountry;
    String countryId;
    String groupFeature;
    String packageType;
    String amountEn;
    String amountTh;
    String networkCoverageEn;
    String networkCoverageTh;
    String otherInfo;
    String showOnApp;
    String checkListPage;
    String outGoingCall;
    String sendSMS;
    String accessNum;
    String packCode;
    String discountTh;
    String discountEn;

    /**
     * UpPackCDATA$$Parcelable.read calls this constructor before filling fields from the parcel,
     * so it must stay accessible and take no arguments.
     */
    public UpPackCDATA() {
    }

    /**
     * Static accessor that returns the same constant as cdataFormatUpPack.
     */
    public static String getCdataFormatUpPack() {
        return cdataFormatUpPack;
    }

    /**
     * Getters return the stored reference as is, with no defaulting, so a field never set or
     * parceled as null comes back null.
     */
    public String getIsPrepaid() {
        return isPrepaid;
    }

    public String getIs3g() {
        return is3g;
    }

    public String getType() {
        return type;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    /**
     * Passes the raw lastUpdate string and the caller's pattern to
     * DateUtils.formatDateTimeOnScreen and returns its result unchanged. It reads through
     * getLastUpdate, so a null lastUpdate is passed on as null, and nothing is cached between
     * calls.
     */
    public String getLastUpdateFormattedOnScreen(String pattern) {
        return DateUtils.formatDateTimeOnScreen(getLastUpdate(), pattern);
    }

    public String getPackId() {
        return packId;
    }

    /**
     * Accessor names such as getfCode, getfSubCode and getiRCountry keep the field's lowercase
     * first letter after the get prefix, so callers must use that exact spelling.
     */
    public String getfCode() {
        return fCode;
    }

    public String getfSubCode() {
        return fSubCode;
    }

    public String getCountryTh() {
        return countryTh;
    }

    /**
     * Language pairs such as countryTh and countryEn are separate fields, and no getter here
     * chooses between them by locale.
     */
    public String getCountryEn() {
        return countryEn;
    }

    public String getPackageTh() {
        return packageTh;
    }

    public String getPackageEn() {
        return packageEn;
    }

    public String getRate() {
        return rate;
    }

    public String getValidity() {
        return validity;
    }

    public String getCoverageTh() {
        return coverageTh;
    }

    public String getCoverageEn() {
        return coverageEn;
    }

    public String getVoucherName() {
        return voucherName;
    }

    public String getExpireTh() {
        return expireTh;
    }

    public String getExpireEn() {
        return expireEn;
    }

    public String getIntegrationName() {
        return integrationName;
    }

    public String getDiffTime() {
        return diffTime;
    }

    public String getEffStartDt() {
        return effStartDt;
    }

    public String getEffEndDt() {
        return effEndDt;
    }

    public String getProductName() {
        return productName;
    }

    public String getiRCountry() {
        return iRCountry;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getGroupFeature() {
        return groupFeature;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getAmountEn() {
        return amountEn;
    }

    public String getAmountTh() {
        return amountTh;
    }

    public String getNetworkCoverageEn() {
        return networkCoverageEn;
    }

    public String getNetworkCoverageTh() {
        return networkCoverageTh;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public String getShowOnApp() {
        return showOnApp;
    }

    public String getCheckListPage() {
        return checkListPage;
    }

    public String getOutGoingCall() {
        return outGoingCall;
    }

    public String getSendSMS() {
        return sendSMS;
    }

    public String getAccessNum() {
        return accessNum;
    }

    public String getPackCode() {
        return packCode;
    }

    public String getDiscountEn() {
        return discountEn;
    }

    public String getDiscountTh() {
        return discountTh;
    }


    // Setter

    public void setIsPrepaid(String isPrepaid) {
        // Setters store the argument unchanged, null included, and never touch cdataFormatUpPack;
        // the parcel wrapper does not call them.
        this.isPrepaid = isPrepaid;
    }

    public void setIs3g(String is3g) {
        this.is3g = is3g;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A new lastUpdate changes what getLastUpdateFormattedOnScreen returns on its next call, since
     * that method formats on each call.
     */
    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public void setfCode(String fCode) {
        this.fCode = fCode;
    }

    public void setfSubCode(String fSubCode) {
        this.fSubCode = fSubCode;
    }

    public void setCountryTh(String countryTh) {
        this.countryTh = countryTh;
    }

    public void setCountryEn(String countryEn) {
        this.countryEn = countryEn;
    }

    public void setPackageTh(String packageTh) {
        this.packageTh = packageTh;
    }

    public void setPackageEn(String packageEn) {
        this.packageEn = packageEn;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public void setCoverageTh(String coverageTh) {
        this.coverageTh = coverageTh;
    }

    public void setCoverageEn(String coverageEn) {
        this.coverageEn = coverageEn;
    }

    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }

    public void setExpireTh(String expireTh) {
        this.expireTh = expireTh;
    }

    public void setExpireEn(String expireEn) {
        this.expireEn = expireEn;
    }

    public void setIntegrationName(String integrationName) {
        this.integrationName = integrationName;
    }

    public void setDiffTime(String diffTime) {
        this.diffTime = diffTime;
    }

    public void setEffStartDt(String effStartDt) {
        this.effStartDt = effStartDt;
    }

    public void setEffEndDt(String effEndDt) {
        this.effEndDt = effEndDt;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setiRCountry(String iRCountry) {
        this.iRCountry = iRCountry;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setGroupFeature(String groupFeature) {
        this.groupFeature = groupFeature;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setAmountEn(String amountEn) {
        this.amountEn = amountEn;
    }

    public void setAmountTh(String amountTh) {
        this.amountTh = amountTh;
    }

    public void setNetworkCoverageEn(String networkCoverageEn) {
        this.networkCoverageEn = networkCoverageEn;
    }

    public void setNetworkCoverageTh(String networkCoverageTh) {
        this.networkCoverageTh = networkCoverageTh;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public void setShowOnApp(String showOnApp) {
        this.showOnApp = showOnApp;
    }

    public void setCheckListPage(String checkListPage) {
        this.checkListPage = checkListPage;
    }

    public void setOutGoingCall(String outGoingCall) {
        this.outGoingCall = outGoingCall;
    }

    public void setSendSMS(String sendSMS) {
        this.sendSMS = sendSMS;
    }

    public void setAccessNum(String accessNum) {
        this.accessNum = accessNum;
    }

    public void setPackCode(String packCode) {
        this.packCode = packCode;
    }

    public void setDiscountTh(String discountTh) {
        this.discountTh = discountTh;
    }

    public void setDiscountEn(String discountEn) {
        this.discountEn = discountEn;
    }
}
