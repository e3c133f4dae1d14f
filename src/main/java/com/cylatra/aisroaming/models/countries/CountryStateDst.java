/*
 * Plain mutable bean for a state's dst entry: start and end values plus the state's code, country
 * code, name and value, all as strings. Only a no-argument constructor and setters exist, so
 * instances are filled one field at a time.
 */
package com.cylatra.aisroaming.models.countries;

public class CountryStateDst {
    /**
     * Start and end are raw strings; their format and ordering are not checked here.
     */
    private String dstEnd;
    private String dstStart;
    /**
     * These state fields are separate copies and are not linked to any CountryState instance.
     */
    private String dstStateCode;
    private String dstStateCountryCode;
    private String dstStateName;
    private String dstStateValue;

    public CountryStateDst() {
    }

    public String getDstEnd() {
        return dstEnd;
    }

    public String getDstStart() {
        return dstStart;
    }

    public String getDstStateCode() {
        return dstStateCode;
    }

    public String getDstStateCountryCode() {
        return dstStateCountryCode;
    }

    public String getDstStateName() {
        return dstStateName;
    }

    public String getDstStateValue() {
        return dstStateValue;
    }

    public void setDstEnd(String dstEnd) {
        this.dstEnd = dstEnd;
    }

    public void setDstStart(String dstStart) {
        this.dstStart = dstStart;
    }

    public void setDstStateCode(String dstStateCode) {
        this.dstStateCode = dstStateCode;
    }

    public void setDstStateCountryCode(String dstStateCountryCode) {
        this.dstStateCountryCode = dstStateCountryCode;
    }

    public void setDstStateName(String dstStateName) {
        this.dstStateName = dstStateName;
    }

    public void setDstStateValue(String dstStateValue) {
        this.dstStateValue = dstStateValue;
    }
}
