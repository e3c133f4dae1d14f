package th.co.zaltefen.aisfibre.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One bill cycle. Natural order is the newest due date first ("yyyy-MM-dd" text compares in date
 * order), so the current bill sorts to the front.
 */
public class BillItem implements Serializable, Comparable<BillItem> {

    @SerializedName("PmPaymentDueDat")
    private String pmPaymentDueDat;

    @SerializedName("PmTotalBalanceMny")
    private String pmTotalBalanceMny;

    @SerializedName("PmInvoiceTotalMny")
    private String pmInvoiceTotalMny;

    public String getPmPaymentDueDat() {
        return pmPaymentDueDat;
    }

    public String getPmTotalBalanceMny() {
        return pmTotalBalanceMny;
    }

    public String getPmInvoiceTotalMny() {
        return pmInvoiceTotalMny;
    }

    @Override
    public int compareTo(BillItem other) {
        return String.valueOf(other.pmPaymentDueDat).compareTo(String.valueOf(pmPaymentDueDat));
    }
}
