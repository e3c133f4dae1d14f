/*
 * Holds five request values (group code, channel, start and end date strings, and a view-all flag)
 * set through chained setters that each return the same instance. The fields are package-private
 * and have no getters, so only code in this package reads them.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

public class PrepaidCdrParam {
    String groupCode;
    String channel;
    String startDate;
    String endDate;
    boolean isViewAll;

    public PrepaidCdrParam setGroupCode(String groupCode) {
        this.groupCode = groupCode;
        return this;
    }

    public PrepaidCdrParam setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public PrepaidCdrParam setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    public PrepaidCdrParam setEndDate(String endDate) {
        this.endDate = endDate;
        return this;
    }

    public PrepaidCdrParam setIsViewAll(boolean isViewAll) {
        this.isViewAll = isViewAll;
        return this;
    }
}
