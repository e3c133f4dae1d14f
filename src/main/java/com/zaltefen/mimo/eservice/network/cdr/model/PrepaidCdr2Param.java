/*
 * Collects the query values for a prepaid call-record request. Each setter returns this, so a
 * caller can build a request in one chained expression, for example new
 * PrepaidCdr2Param().setChannel(c).setStartDate(s).setEndDate(e).
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

public class PrepaidCdr2Param {

    String channel;
    String groupCode;
    String startDate;
    String endDate;
    String transferType;
    boolean isViewAll;

    public PrepaidCdr2Param() {
    }

    public PrepaidCdr2Param setGroupCode(String groupCode) {
        this.groupCode = groupCode;
        return this;
    }

    public PrepaidCdr2Param setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public PrepaidCdr2Param setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    public PrepaidCdr2Param setEndDate(String endDate) {
        this.endDate = endDate;
        return this;
    }

    /**
     * transferType is set only by this method ("money") and the next one ("day"). If both are
     * called, the value from the later call is kept.
     */
    public PrepaidCdr2Param setBalanceTransferType() {
        this.transferType = "money";
        return this;
    }

    public PrepaidCdr2Param setValidityTransferType() {
        this.transferType = "day";
        return this;
    }

    /**
     * The field keeps the name isViewAll while the setter drops the prefix.
     */
    public PrepaidCdr2Param setViewAll(boolean viewAll) {
        isViewAll = viewAll;
        return this;
    }
}
