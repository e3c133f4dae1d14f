/*
 * Holds the invoice list of a response on top of the inherited DefaultSSBResponse fields and
 * splits it into 2g and 3g groups by the first letter of each invoice number. The two filters test
 * opposite conditions, so each invoice goes to one group or the other. The total helper sums the
 * outstanding balances of whichever group is passed in.
 */
package com.zaltefen.mimo.eservice.network.payment.container.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class InvoiceResult extends DefaultSSBResponse {

  List<Data> dataList;

  public List<Data> getDataList() {
    return dataList;
  }

  /**
   * Keeps invoices whose number starts with "A" or "D"; for numbers "A12", "D7" and "B3", it
   * returns the first two.
   */
  public List<Data> get2gDataList() {
    List<Data> dataList = new ArrayList<>();
    for (Data data : this.dataList) {
      String invoiceNumber = data.getInvoiceNumber();
      if (invoiceNumber.startsWith("A") || invoiceNumber.startsWith("D")) {
        dataList.add(data);
      }
    }
    return dataList;
  }

  /**
   * Keeps the remaining invoices, those starting with neither "A" nor "D"; for the same example,
   * it returns only "B3".
   */
  public List<Data> get3gDataList() {
    List<Data> dataList = new ArrayList<>();
    for (Data data : this.dataList) {
      String invoiceNumber = data.getInvoiceNumber();
      if (!invoiceNumber.startsWith("A") && !invoiceNumber.startsWith("D")) {
        dataList.add(data);
      }
    }
    return dataList;
  }

  /**
   * True when at least one invoice number starts with "A" or "D".
   */
  public boolean is2gPaymentAvailable() {
    return get2gDataList() != null && get2gDataList().size() > 0;
  }

  public boolean is3gPaymentAvailable() {
    return get3gDataList() != null && get3gDataList().size() > 0;
  }

  /**
   * Sums Float.parseFloat of each outstanding balance: "12.50" and "7.5" give 20.0, a null list
   * gives 0, and a non-numeric balance throws NumberFormatException.
   */
  public float getTotalBillingAmount(List<Data> invoiceDatas) {
    float totalBillingAmount = 0f;
    if(invoiceDatas != null){
      for (Data invoiceData : invoiceDatas) {
        totalBillingAmount += Float.parseFloat(invoiceData.getOutstandingBalance());
      }
    }
    return totalBillingAmount;
  }

  @Parcel
  public static class Data {

    String object;

    /**
     * Gson fills this field from the JSON key "BANumber".
     */
    @SerializedName("BANumber")
    String billingAccountNumber;

    String invoiceNumber;
    String periodDescription;
    String periodFrom;
    String periodTo;
    String paymentDueDate;
    String totalBalance;
    String outstandingBalance;

    Calendar paymentDueCalendar;

    public String getObject() {
      return object;
    }

    public String getBillingAccountNumber() {
      return billingAccountNumber;
    }

    public String getInvoiceNumber() {
      return invoiceNumber;
    }

    public String getPeriodDescription() {
      return periodDescription;
    }

    public String getPeriodFrom() {
      return periodFrom;
    }

    public String getPeriodTo() {
      return periodTo;
    }

    public String getPaymentDueDate() {
      return paymentDueDate;
    }

    public String getTotalBalance() {
      return totalBalance;
    }

    public String getOutstandingBalance() {
      return outstandingBalance;
    }

    public void setInvoiceNumber(String invoiceNumber){
      this.invoiceNumber = invoiceNumber;
    }

    public Calendar getPaymentDueCalendar() {
      return paymentDueCalendar;
    }

    public void setPaymentDueCalendar(Calendar paymentDueCalendar) {
      this.paymentDueCalendar = paymentDueCalendar;
    }
  }
}
