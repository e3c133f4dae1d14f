/*
 * Holds a tariff result whose details arrive as a CDATA string in the base class and are parsed
 * lazily into an UpTariffCDATA. getCDATA converts super.CDATA through CDATAConverter on first use
 * and caches the result in upTariffCDATA. Each detail getter reads one value from that cached
 * object. The Parcelable wrapper stores upTariffCDATA directly, so a restored result may already
 * hold the parsed object and skip conversion.
 */
package com.cylatra.aisroaming.models;

import com.cylatra.aisroaming.utils.CDATAConverter;
import com.cylatra.aisroaming.utils.DateUtils;

import org.parceler.Parcel;

@Parcel
public class UpTariffResult extends BaseResult{

    /**
     * Package-private so the Parcelable wrapper can read and assign it directly; it stays null
     * until getCDATA parses it or a parcel restores it.
     */
    UpTariffCDATA upTariffCDATA;

    /**
     * Once the value is set it is returned as is, so later changes to CDATA are not reflected
     * while a cached value exists.
     */
    public UpTariffCDATA getCDATA() {
        if(upTariffCDATA==null)
            upTariffCDATA = CDATAConverter.createUpTariffCDATA(super.CDATA);
        return upTariffCDATA;
    }

    public String getDisplay() {return getCDATA().getDisplay();}
    public String getOperator() { return getCDATA().getOperator();}
    public String getCallCenter() { return getCDATA().getCallCenter();}

    public String getCountryCode() { return getCDATA().getCountryCode();}
    public String getCountryTh() { return getCDATA().getCountryTh();}
    public String getCountryEn() { return getCDATA().getCountryEn();}
    public String getContinentEn() { return getCDATA().getContinentEn();}
    public String getContinentTh() { return getCDATA().getContinentTh();}
    public String getWebsite() { return getCDATA().getWebsite();}

    public String getIsPrepaid() { return getCDATA().getIsPrepaid();}

    public String getIs3G() { return getCDATA().getIs3G();}
    public String getNetType() {
        return getCDATA().getNetType();
    }

    public String getRemarkEn() { return getCDATA().getRemarkEn();}
    public String getRemarkTh() { return getCDATA().getRemarkTh();}

    public String getPmn() {return getCDATA().getPmn();}

    public String getUssd() {return getCDATA().getUssd();}
    public String getRoamMin() {return getCDATA().getRoamMin();}
    public String getRoamKb() {return getCDATA().getRoamKb();}
    public String getRoamType() {return getCDATA().getRoamType();}
    public String getRoamBaht() {return getCDATA().getRoamBaht();}

    public String getMessage() {return getCDATA().getMessage();}

    public String getLastUpdate() {return getCDATA().getLastUpdate();}
    /**
     * Formats the value from getLastUpdate, which comes from the parsed CDATA and not from the
     * lastUpdate field, using the caller's pattern.
     */
    public String getLastUpdateFormatedOnScreen(String pattern) {
            return DateUtils.formatDateTimeOnScreen(getLastUpdate(),pattern);
    }

    public String getCall131Thai() {return getCDATA().getCall131Thai();}
    public String getCall131Back() {return getCDATA().getCall131Back();}
    public String getCallAnswer() {return getCDATA().getCallAnswer();}
    public String getCallSat() {return getCDATA().getCallSat();}
    public String getCallThai() {return getCDATA().getCallThai();}
    public String getCallBack() {return getCDATA().getCallBack();}
    public String getCallOther() {return getCDATA().getCallOther();}
    public String getCallSave() {return getCDATA().getCallSave();}
    public String getVdoAnswer() {return getCDATA().getVdoAnswer();}
    public String getVdoThai() {return getCDATA().getVdoThai();}
    public String getVdoBack() {return getCDATA().getVdoBack();}
    public String getVdoOther() {return getCDATA().getVdoOther();}
}
