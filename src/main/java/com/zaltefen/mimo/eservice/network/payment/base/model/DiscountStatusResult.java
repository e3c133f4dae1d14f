/*
 * Holds a discount-status response: the inherited base response fields plus an optional Data with
 * two display flags and a popup message, all marked @Parcel so the wrappers can move them through
 * a Parcel.
 */
package com.zaltefen.mimo.eservice.network.payment.base.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

import org.parceler.Parcel;

@Parcel
public class DiscountStatusResult extends DefaultSSBResponse {

    Data data;

    @Parcel
    public static class Data {

        boolean showDiscountCriteriaRemark;
        boolean showDiscountPopup;
        String popupMessage;

        public boolean isShowDiscountCriteriaRemark() {
            return showDiscountCriteriaRemark;
        }

        public boolean isShowDiscountPopup() {
            return showDiscountPopup;
        }

        public String getPopupMessage() {
            return popupMessage;
        }
    }

    public Data getData() {
        return data;
    }

    /**
     * True exactly when data is non-null; getData returns null otherwise.
     */
    public boolean isDataAvailable() {
        if (null != data) {
            return true;
        } else {
            return false;
        }
    }
}
