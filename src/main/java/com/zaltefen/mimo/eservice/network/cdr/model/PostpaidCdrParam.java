/*
 * Builds the JSON filter body for getPostpaidCdrUsage; each setter stores one field and returns
 * this so calls can be chained, and fields never set stay null.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

public class PostpaidCdrParam {

    String channel;
    String groupCode;
    String startDate;
    String endDate;

    public PostpaidCdrParam setGroupCode(String groupCode) {
        this.groupCode = groupCode;
        return this;
    }

    public PostpaidCdrParam setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public PostpaidCdrParam setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    public PostpaidCdrParam setEndDate(String endDate) {
        this.endDate = endDate;
        return this;
    }

}
