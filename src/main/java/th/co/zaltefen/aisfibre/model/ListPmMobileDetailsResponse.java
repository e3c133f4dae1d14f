package th.co.zaltefen.aisfibre.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of ListPmMobileDetails: the bill of the asked customer id, or none.
 */
public class ListPmMobileDetailsResponse implements Serializable {

    @SerializedName("ResponseCode")
    private String responseCode;

    @SerializedName("Bill")
    private Bill bill;

    public String getResponseCode() {
        return responseCode;
    }

    public Bill getBill() {
        return bill;
    }
}
