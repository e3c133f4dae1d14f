/*
 * Holds one row of a two-column country list. Either side stays null until its setter is called.
 */
package com.cylatra.aisroaming.models;

public class TwoColumnCountryName {

    private String countryLeft;
    private String countryRight;

    public String getCountryLeft() {
        return countryLeft;
    }

    public String getCountryRight() {
        return countryRight;
    }

    public void setCountryLeft(String countryLeft) {
        this.countryLeft = countryLeft;
    }

    public void setCountryRight(String countryRight) {
        this.countryRight = countryRight;
    }
}
