/*
 * Carries a DefaultSSBResponse plus a list of Data entries, each a bill description and a balance,
 * marked @Parcel for Parceler.
 */
package com.zaltefen.mimo.eservice.network.payment.container.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BillOpenSignalResult extends DefaultSSBResponse{

    /**
     * Package-private, so the $$Parcelable classes in this package assign it directly; it may be
     * null.
     */
    List<Data> dataList;

    public BillOpenSignalResult() {
    }

    public List<Data> getDataList() {
        return dataList;
    }

    @Parcel
    public static class Data {
        String billDescription;
        String billBalance;

        public String getBillDescription() {
            return billDescription;
        }

        public String getBillBalance() {
            return billBalance;
        }

        public Data() {
        }
    }
}
