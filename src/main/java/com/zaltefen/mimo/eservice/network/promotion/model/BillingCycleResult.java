/*
 * Models a billing-cycle response that adds a payment due date and current billing cycle details
 * to the fields of DefaultSSBResponse. It is marked for Parceler, so the $$Parcelable wrappers can
 * copy it through a Parcel. The outer getters walk from data to its billCycle and return null
 * whenever any link in that chain is missing.
 */
package com.zaltefen.mimo.eservice.network.promotion.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BillingCycleResult extends DefaultSSBResponse
{

    /**
     * Package-private with no setter; BillingCycleResult$$Parcelable assigns it directly when
     * reading.
     */
    Data data;

    public String getPaymentDueDate()
    {
        if (data == null || data.getPaymentDueDate() == null)
            return null;
        else
        {
            return data.getPaymentDueDate();
        }
    }

    public String getBillCycleText()
    {
        // The checks run left to right, so a null data or billCycle stops evaluation before a
        // dereference.
        if (data == null || data.getBillCycle() == null || data.getBillCycle().getText() == null)
            return null;
        else
        {
            return data.getBillCycle().getText();
        }

    }
    public String getStartDate()
    {
        if (data == null || data.getBillCycle() == null || data.getBillCycle().getStartDate() == null)
            return null;
        else
        {
            return data.getBillCycle().getStartDate();
        }

    }
    public String getEndDate()
    {
        if (data == null || data.getBillCycle() == null || data.getBillCycle().getEndDate() == null)
            return null;
        else
        {
            return data.getBillCycle().getEndDate();
        }

    }

    @Parcel
    public static class Data
    {
        String paymentDueDate;

        /**
         * Gson fills this field from the JSON key currentBillingCycle rather than from the field
         * name.
         */
        @SerializedName("currentBillingCycle")
        BillCycle billCycle;

        public String getPaymentDueDate()
        {
            return paymentDueDate;
        }

        public BillCycle getBillCycle()
        {
            return billCycle;
        }
    }
    @Parcel
    public static class BillCycle
    {
        /**
         * All four fields are package-private and are set directly by
         * BillingCycleResult$BillCycle$$Parcelable. No setters exist.
         */
        String code;
        String endDate;
        String text;


        String startDate;

        public String getCode()
        {
            return code;
        }

        public String getText()
        {
            return text;
        }

        public String getStartDate()
        {
            return startDate;
        }

        public String getEndDate()
        {
            return endDate;
        }
    }
}
