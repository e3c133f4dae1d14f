/*
 * Holds one support-table row of six strings. Gson fills it from JSON by the @SerializedName keys,
 * and UpSupportTable$$Parcelable copies it across parcels.
 */
package com.cylatra.aisroaming.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class UpSupportTable {

    /**
     * Gson matches these keys exactly, so the JSON must use Country, Display, Name, CountryTH,
     * lowercase type and Network.
     */
    @SerializedName("Country")
    String country;
    @SerializedName("Display")
    String display;
    @SerializedName("Name")
    String name;
    /**
     * Because these fields are package-private, UpSupportTable$$Parcelable in this package sets
     * them directly rather than through the setters.
     */
    @SerializedName("CountryTH")
    String CountryTh;
    @SerializedName("type")
    String type;
    @SerializedName("Network")
    String network;

    public String getCountry() {
        return country;
    }

    public String getCountryTh() {
        return CountryTh;
    }

    public String getDisplay() {
        return display;
    }

    public String getName() {
        return name;
    }

    public String getNetwork() {
        return network;
    }

    public String getType() {
        return type;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryTh(String countryTh) {
        CountryTh = countryTh;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setType(String type) {
        this.type = type;
    }
}
