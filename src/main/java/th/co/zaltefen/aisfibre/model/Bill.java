package th.co.zaltefen.aisfibre.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A fibre account's bill: the account total still to pay and one item per bill cycle.
 */
public class Bill implements Serializable {

    @SerializedName("PmName")
    private String pmName;

    @SerializedName("PmBillingAccNum")
    private String pmBillingAccNum;

    @SerializedName("PmAccountTotalBalanceMny")
    private String pmAccountTotalBalanceMny;

    @SerializedName("BillItems")
    private ArrayList<BillItem> billItems;

    public String getPmName() {
        return pmName;
    }

    public String getPmBillingAccNum() {
        return pmBillingAccNum;
    }

    public String getPmAccountTotalBalanceMny() {
        return pmAccountTotalBalanceMny;
    }

    public ArrayList<BillItem> getBillItems() {
        return billItems;
    }
}
