/*
 * A DefaultSSBResponse marked for Parceler that adds no fields of its own, so parcelling carries
 * only the inherited ones.
 */
package com.zaltefen.mimo.eservice.network.payment.base.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

import org.parceler.Parcel;

@Parcel
public class PaymentDiscountStatusResult extends DefaultSSBResponse
{


    /**
     * As a non-static inner class, a Data can only be created through an enclosing
     * PaymentDiscountStatusResult instance.
     */
    public class Data
    {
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
}
