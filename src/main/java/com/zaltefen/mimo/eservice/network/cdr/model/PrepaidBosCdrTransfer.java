/*
 * Models a prepaid CDR transfer response. It extends DefaultResponse and nests Group, then Type,
 * then four Detail lists of Data rows. Gson fills the fields using the SerializedName keys, and
 * the Parceler annotations pair each class with a Parcelable helper that reads and writes these
 * package-private fields. The four top-level getters walk the chain from data down to a Detail's
 * list and return null as soon as any link is missing.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;
import com.cylatra.lib.allforone.util.AISUtility;

import java.util.List;

import org.parceler.Parcel;

/**
 * Parceler's annotation pairs this class and each nested class below with the
 * PrepaidBosCdrTransfer$…$$Parcelable helpers.
 */
@Parcel
public class PrepaidBosCdrTransfer extends DefaultResponse {


  @Parcel
  public static class Group {

    /**
     * With no SerializedName, Gson matches this field by its own name.
     */
    Type transferList;

    public Type getTransferList() {
      return transferList;
    }

  }


  @Parcel
  public static class Type {
    /**
     * Gson reads the four Detail fields from the JSON keys named in their annotations, not from
     * the field names.
     */
    @SerializedName("detailBalance")
    Detail balance;

    @SerializedName("detailG2GBalance")
    Detail balanceG2G;

    @SerializedName("detailValidity")
    Detail validity;

    @SerializedName("detailG2GValidity")
    Detail validityG2G;

    public Detail getBalance() {
      return balance;
    }

    public Detail getBalanceG2G() {
      return balanceG2G;
    }

    public Detail getValidity() {
      return validity;
    }

    public Detail getValidityG2G() {
      return validityG2G;
    }
  }

  @Parcel
  public static class Detail {
    /**
     * The JSON key for the row list is listData.
     */
    @SerializedName("listData")
    List<PrepaidBosCdrTransfer.Data> dataList;

    public List<PrepaidBosCdrTransfer.Data> getDataList() {
      return dataList;
    }
  }

  @Parcel
  public static class Data {
    String date;

    String amount;

    /**
     * Gson fills this field from the JSON key given here, which differs from the field name.
     */
    @SerializedName("receiveForm")
    String receiveFrom;

    String fee;

    String time;

    String transferTo;

    public String getDate() {
      return date;
    }

    public String getTime() {
      return time;
    }

    public String getFee() {
      return fee;
    }

    public String getAmount() {
      return amount;
    }

    public String getReceiveFrom() {
      return AISUtility.getInstance().wrapBlank(receiveFrom);
    }

    public String getTransferTo() {
      return AISUtility.getInstance().wrapBlank(transferTo);
    }
  }


  /**
   * The whole nested tree is read from the JSON key cdr.
   */
  @SerializedName("cdr")
  Group data;

  /**
   * Each link is checked in turn, and the first null makes the method return null rather than an
   * empty list, so callers must check for null. For example, if transferList is set but its
   * balance is null, the result is null.
   */
  public List<Data> getBalance() {

    if (data != null
            && data.getTransferList() != null
            && data.getTransferList().getBalance() != null
            && data.getTransferList().getBalance().getDataList() != null) {
      return data.getTransferList().getBalance().getDataList();
    } else {
      return null;
    }
  }

  /**
   * Follows the same null chain as getBalance, ending at the balanceG2G Detail.
   */
  public List<Data> getBalanceG2G() {
    if (data != null
            && data.getTransferList() != null
            && data.getTransferList().getBalanceG2G() != null
            && data.getTransferList().getBalanceG2G().getDataList() != null) {
      return data.getTransferList().getBalanceG2G().getDataList();
    } else {
      return null;
    }
  }

  /**
   * Follows the same null chain, ending at the validity Detail.
   */
  public List<Data> getValidity() {
    if (data != null
            && data.getTransferList() != null
            && data.getTransferList().getValidity() != null
            && data.getTransferList().getValidity().getDataList() != null) {
      return data.getTransferList().getValidity().getDataList();
    } else {
      return null;
    }
  }

  /**
   * Follows the same null chain, ending at the validityG2G Detail.
   */
  public List<Data> getValidityG2G() {
    if (data != null
            && data.getTransferList() != null
            && data.getTransferList().getValidityG2G() != null
            && data.getTransferList().getValidityG2G().getDataList() != null) {
      return data.getTransferList().getValidityG2G().getDataList();
    } else {
      return null;
    }
  }


}
