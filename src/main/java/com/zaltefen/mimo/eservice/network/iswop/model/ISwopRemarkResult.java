/*
 * Holds a remark response as a list of Data records, each with an id, module, key, header and
 * three display strings. Parceler parcels it through the $$Parcelable wrappers.
 */
package com.zaltefen.mimo.eservice.network.iswop.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ISwopRemarkResult extends DefaultSSBResponse {

    List<Data> dataList;

    /**
     * Returns the stored list itself, which may be null.
     */
    public List<Data> getDataList() {
        return dataList;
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
