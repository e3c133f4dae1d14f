/*
 * Holds one CDR detail block: a title, unit, total and item list. Gson fills the list from the
 * "detail" key. Parceler marks the class so it can be parcelled, and the getters return the stored
 * fields.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PrepaidBosCdrDetail {
    String title;
    String unit;
    String total;
    @SerializedName("detail")
    List<PrepaidBosCdrData> dataList;

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

    public String getTotal() {
        return total;
    }

    public List<PrepaidBosCdrData> getDataList() {
        return dataList;
    }
}
