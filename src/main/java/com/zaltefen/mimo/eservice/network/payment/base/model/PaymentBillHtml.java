/*
 * A payment response, mapped by Gson and Parceler, that adds a nested Data block with HTML bill
 * content to the DefaultResponse fields.
 */
package com.zaltefen.mimo.eservice.network.payment.base.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PaymentBillHtml extends DefaultResponse
{
    @Parcel
    public static class Data
    {
        @SerializedName("detailEN")
        String detailEn;
        @SerializedName("detailTH")
        String detailTh;
        String htmlBody;
        String status;

        public String getHtmlBody() {
            return htmlBody;
        }
    }

    /**
     * Filled from the JSON key returnData, and stays null when that key is absent.
     */
    @SerializedName("returnData")
    Data data;

    /**
     * Returns null when either data or its htmlBody is missing.
     */
    public String getHtmlBody()
    {
        if (data != null && data.getHtmlBody() != null)
        {
            return data.getHtmlBody();
        }
        return null;
    }

}
