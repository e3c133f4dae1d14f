/*
 * Holds a payment-remark response: the shared result fields from DefaultSSBResponse plus a list of
 * remark entries, each with an id, module, key, header and three display lines. Callers can pick
 * entries out by key.
 */
package com.zaltefen.mimo.eservice.network.payment.container.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PaymentRemarkResult extends DefaultSSBResponse {

    List<Data> dataList;

    @Parcel
    public static class Data{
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

    /**
     * True whenever a list was received, even an empty one.
     */
    public boolean isDataAvailable() {
        return dataList != null;
    }

    public List<Data> getDataList() {
        return dataList;
    }

    /**
     * Returns null when no list was received. Otherwise it builds a new list ordered by the keys
     * array first and list position second, matching case-insensitively. For keys {"A","b"} and
     * entries keyed b, a, B, the result is a, b, B. An entry matching two given keys is added
     * twice, and an empty keys array yields an empty list.
     */
    public List<Data> getDataListByKey(String[] keys){
        if (dataList!=null){
            List<Data> dataListFilter = new ArrayList<>();

            for (String key : keys) {
                for (Data data : dataList) {
                    if (data.getKey().equalsIgnoreCase(key)){
                        dataListFilter.add(data);
                    }
                }
            }
            return dataListFilter;
        }else {
            return null;
        }

    }

}
