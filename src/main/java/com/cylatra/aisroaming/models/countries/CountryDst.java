/*
 * Plain mutable bean that holds a country code together with dst start and end values, all as
 * strings with no parsing or validation. Only a no-argument constructor and setters exist, so
 * callers fill it field by field.
 */
package com.cylatra.aisroaming.models.countries;

public class CountryDst {
    private String dstCountryCode;
    private String dstCountryEnd;
    private String dstCountryStart;

    public CountryDst() {
    }

    public String getDstCountryCode() {
        return dstCountryCode;
    }

    public String getDstCountryEnd() {
        return dstCountryEnd;
    }

    public String getDstCountryStart() {
        return dstCountryStart;
    }

    public void setDstCountryCode(String dstCountryCode) {
        this.dstCountryCode = dstCountryCode;
    }

    public void setDstCountryEnd(String dstCountryEnd) {
        this.dstCountryEnd = dstCountryEnd;
    }

    public void setDstCountryStart(String dstCountryStart) {
        this.dstCountryStart = dstCountryStart;
    }
}
