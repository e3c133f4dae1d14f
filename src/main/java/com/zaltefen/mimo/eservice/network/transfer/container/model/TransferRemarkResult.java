/*
 * Holds the remark entries returned with a DefaultSSBResponse and filters them by key; the @Parcel
 * annotations let Parceler copy dataList and each Data's seven strings.
 */
package com.zaltefen.mimo.eservice.network.transfer.container.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class TransferRemarkResult extends DefaultSSBResponse {

    List<Data> dataList;

    /**
     * An empty list also counts as available; only a null dataList does not.
     */
    public boolean isDataAvailable() {
        return dataList != null;
    }

    public List<Data> getDataList() {
        return dataList;
    }

    /**
     * Returns null when dataList is null. Otherwise matches ignore case and are grouped by the
     * order of key, so keys {"A","b"} over entries a, B, a give a, a, B, and a key given twice
     * adds its matches twice. Every Data key must be non-null.
     */
    public List<Data> getDataListByKey(String[] key) {
        List<Data> result = null;
        if (dataList != null) {
            result = new ArrayList<>();
            for (String k : key) {
                for (Data data : getDataList()) {
                    if (data.getKey().equalsIgnoreCase(k)) {
                        result.add(data);
                    }
                }
            }
        }

        return result;
    }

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
}
