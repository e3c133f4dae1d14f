/*
 * Holds a remark response: an optional list of Data entries, each a key with header and display
 * strings, alongside the fields inherited from DefaultSSBResponse. getDataListByKey picks entries
 * by key, and Parceler carries the class through TopUpRemarkResult$$Parcelable.
 */
package com.zaltefen.mimo.eservice.network.topup.container.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class TopUpRemarkResult extends DefaultSSBResponse {

    @Parcel
    public static class Data {
        String id;
        String module;
        String key;
        String remarkHeader;
        String remarkDisplay1;
        String remarkDisplay2;
        String remarkDisplay3;

        public String getId() {
            return id;
        }

        public String getModule() {
            return module;
        }

        public String getKey() {
            return key;
        }

        public String getRemarkHeader() {
            return remarkHeader;
        }

        public String getRemarkDisplay1() {
            return remarkDisplay1;
        }

        public String getRemarkDisplay2() {
            return remarkDisplay2;
        }

        public String getRemarkDisplay3() {
            return remarkDisplay3;
        }
    }

    List<Data> dataList;

    /**
     * False only when the list itself is null; an empty list still counts as available.
     */
    public boolean isDataAvailable() {
        return dataList != null;
    }

    public List<Data> getDataList() {
        return dataList;
    }

    /**
     * Returns null when dataList is null. Otherwise it returns a new list ordered by key order
     * first and list order second, matching case-insensitively. Keys {"A","B"} over [b1, a1, a2]
     * give [a1, a2, b1].
     */
    public List<Data> getDataListByKey(String[] key) {
        List<Data> toShowList = null;
        if (dataList != null) {
            toShowList = new ArrayList<>();
            for (String eachKey : key) {
                for (Data eachData : dataList) {
                    if (eachData.getKey().equalsIgnoreCase(eachKey)) {
                        toShowList.add(eachData);
                    }
                }
            }
        }

        return toShowList;
    }

}
