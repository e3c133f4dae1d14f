/*
 * Models a mobile-contact lookup response. The status fields come from AISDefaultSSBResponse, and
 * data wraps the contact list that Gson fills from the JSON key mobileContactDtoList.
 */
package com.cylatra.lib.allforone.network.mobilecontact.model;

import com.google.gson.annotations.SerializedName;
import com.cylatra.lib.allforone.network.common.AISDefaultSSBResponse;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class MobileContactResult extends AISDefaultSSBResponse {

    Data data;

    public List<MobileContact> getMobileContactDtoList() {
        // Returns null both when data is absent and when the list inside it is null.
        return data != null ? data.getMobileContactList() : null;
    }

    @Parcel
    public static class Data {

        @SerializedName("mobileContactDtoList")
        List<MobileContact> MobileContactList;

        public List<MobileContact> getMobileContactList() {
            return MobileContactList;
        }

    }
}
