/*
 * Request body for the ListPmMobileDetails call. Gson writes the fields as Msisdn and CompanyType,
 * and the constructor fixes the company type and fills the inherited user, description and
 * reference fields from Constants.
 */
package th.co.zaltefen.aisfibre.model;

import com.google.gson.annotations.SerializedName;

import th.co.zaltefen.aisfibre.Constants;

public class ListPmMobileDetailsRequest extends BaseRequest {

    @SerializedName("Msisdn")
    protected String msisdn;

    @SerializedName("CompanyType")
    protected String companyType;

    public ListPmMobileDetailsRequest(String msisdn) {
        super();
        this.msisdn = msisdn;
        this.companyType = "AIR";
        UserName = Constants.API_USER_NAME;
        OrderDesc = "ListPmMobileDetails";
        OrderRef = Constants.API_ORDER_REF;
    }
}
