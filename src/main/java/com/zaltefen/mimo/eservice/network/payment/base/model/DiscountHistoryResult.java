/*
 * Holds a discount history response: the base response fields plus a list of Data records, each
 * made of four strings.
 */
package com.zaltefen.mimo.eservice.network.payment.base.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class DiscountHistoryResult extends DefaultSSBResponse {

    /**
     * Package-private so the Parcelable wrapper in this package can set it directly. It may be
     * null when the parcel recorded a null list.
     */
    List<Data> dataList;

    public List<Data> getDataList() {
        return dataList;
    }

    @Parcel
    public static class Data {
        String discount;
        String discountMny;
        String endDate;
        String startDate;

        public String getDiscount() {
            return discount;
        }

        public String getDiscountMny() {
            return discountMny;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
