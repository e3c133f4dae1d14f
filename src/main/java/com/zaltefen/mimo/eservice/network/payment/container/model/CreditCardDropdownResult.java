/*
 * Holds the list of dropdown entries on top of the inherited DefaultSSBResponse fields. The fields
 * are package-private so the sibling Parcelable wrappers read and assign them directly.
 */
package com.zaltefen.mimo.eservice.network.payment.container.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CreditCardDropdownResult extends DefaultSSBResponse {

  List<Data> dataList;

  /**
   * True whenever a list was received or restored; an empty list still counts, since only null is
   * checked.
   */
  public boolean isDataListAvailable() {
    return dataList != null;
  }

  public List<Data> getDataList() {
    return dataList;
  }

  @Parcel
  public static class Data {
    String object;
    String dropdownId;
    String moduleName;
    String dropdownKey;
    String dropdownValue;
    String dropdownDisplay;
    String dropdownSeq;

    public String getObject() {
      return object;
    }

    public String getDropdownId() {
      return dropdownId;
    }

    public String getModuleName() {
      return moduleName;
    }

    public String getDropdownKey() {
      return dropdownKey;
    }

    public String getDropdownValue() {
      return dropdownValue;
    }

    public String getDropdownDisplay() {
      return dropdownDisplay;
    }

    public String getDropdownSeq() {
      return dropdownSeq;
    }
  }
}
