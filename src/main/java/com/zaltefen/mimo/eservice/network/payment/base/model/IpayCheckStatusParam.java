/*
 * Carries a single requestParams string for a check-status request, with plain get and set access
 * and a @Parcel marking.
 */
package com.zaltefen.mimo.eservice.network.payment.base.model;

import org.parceler.Parcel;

@Parcel
public class IpayCheckStatusParam {

    String requestParams;

    public String getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(String requestParams) {
        this.requestParams = requestParams;
    }

}
