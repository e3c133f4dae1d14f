package th.co.zaltefen.aisfibre.model;

import com.google.gson.annotations.SerializedName;

import th.co.zaltefen.aisfibre.Constants;

/**
 * Profile check of a fibre customer: customer id (as mobile number), id card number and type.
 */
public class CheckSFFProfileRequest extends BaseRequest {

    @SerializedName("TransactionId")
    protected String transactionId;

    @SerializedName("InMobileNo")
    protected String inMobileNo;

    @SerializedName("InIdCardNo")
    protected String inIdCardNo;

    @SerializedName("InIdCardType")
    protected String inIdCardType;

    public CheckSFFProfileRequest(String transactionId) {
        super();
        this.transactionId = transactionId;
        UserName = Constants.API_USER_NAME;
        OrderDesc = "CheckSFFProfile";
        OrderRef = Constants.API_ORDER_REF;
    }

    public void setInMobileNo(String inMobileNo) {
        this.inMobileNo = inMobileNo;
    }

    public void setInIdCardNo(String inIdCardNo) {
        this.inIdCardNo = inIdCardNo;
    }

    public void setInIdCardType(String inIdCardType) {
        this.inIdCardType = inIdCardType;
    }
}
