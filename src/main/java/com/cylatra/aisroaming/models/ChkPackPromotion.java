/*
 * Holds one PROMOTION element of a package check reply as raw strings, and every tag is optional.
 * Dates and remaining amounts are kept in both English and Thai forms, exactly as sent, with no
 * parsing or conversion. Setters exist for the fields that callers rewrite after parsing.
 */
package com.cylatra.aisroaming.models;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "PROMOTION")
public class ChkPackPromotion {

    @Element(name = "TYPE", required = false)
    private String type;

    @Element(name = "PACKAGEID", required = false)
    private String packageId;

    @Element(name = "NAME_TH", required = false)
    private String nameTh;

    @Element(name = "NAME_EN", required = false)
    private String nameEn;

    @Element(name = "FCODE", required = false)
    private String fcode;

    @Element(name = "FCODE2", required = false)
    private String fcode2;

    /**
     * START and EXPIRE are kept as text. Any date logic has to parse them itself.
     */
    @Element(name = "START", required = false)
    private String startDate;

    @Element(name = "START_TH", required = false)
    private String startDateThai;

    @Element(name = "EXPIRE", required = false)
    private String expireDate;

    @Element(name = "EXPIRE_TH", required = false)
    private String expireDateTh;

    /**
     * REMAIN is stored as a string even when it holds a number, so callers convert it themselves.
     */
    @Element(name = "REMAIN", required = false)
    private String remaining;

    @Element(name = "REMAIN_TH", required = false)
    private String remainingTh;

    @Element(name = "USED", required = false)
    private String used;

    public String getExpireDate() {
        return expireDate;
    }

    public String getExpireDateTh() {
        return expireDateTh;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getRemaining() {
        return remaining;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartDateThai() {
        return startDateThai;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setExpireDateTh(String expireDateTh) {
        this.expireDateTh = expireDateTh;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setRemaining(String remaining) {
        this.remaining = remaining;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartDateThai(String startDateThai) {
        this.startDateThai = startDateThai;
    }
}
