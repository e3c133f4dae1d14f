/*
 * Plain mutable bean for one state of a country: its code, owning country code, GMT value, name
 * and value, all kept as unparsed strings. It has only a no-argument constructor and setters, so
 * instances are filled field by field.
 */
package com.cylatra.aisroaming.models.countries;

public class CountryState {
    private String stateCode;
    private String stateCountryCode;
    /**
     * Held as text; this class does no offset arithmetic on it.
     */
    private String stateGmt;
    private String stateName;
    private String stateValue;

    public CountryState() {
    }

    public String getStateCode() {
        return stateCode;
    }

    /**
     * Nothing here checks that this code matches any known country.
     */
    public String  getStateCountryCode() {
        return stateCountryCode;
    }

    public String getStateGmt() {
        return stateGmt;
    }

    public String getStateName() {
        return stateName;
    }

    public String getStateValue() {
        return stateValue;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setStateCountryCode(String stateCountryCode) {
        this.stateCountryCode = stateCountryCode;
    }

    public void setStateGmt(String stateGmt) {
        this.stateGmt = stateGmt;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setStateValue(String stateValue) {
        this.stateValue = stateValue;
    }
}
