/*
 * Maps the root AIS XML element of a server reply into string fields with Simple XML, reading each
 * field under either a lowercase or an uppercase tag. Subclasses add the fields of a specific
 * reply. The CDATA text and the user update time are not tied to each other and can also be set
 * after parsing, separately or together.
 */
package com.cylatra.aisroaming.models;

import com.cylatra.aisroaming.utils.DateUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementListUnion;
import org.simpleframework.xml.ElementUnion;
import org.simpleframework.xml.Root;

@Root(name = "AIS")
public class BaseResult {

    @Element(name = "LASTUPDATE", required = false)
    String lastUpdate;

    /**
     * Each union accepts either spelling of the tag. This one and those for status and portaltId
     * keep the default required setting, so parsing expects one of the two names to be present.
     */
    @ElementUnion({@Element(name = "detail"), @Element(name = "DETAIL")})
    String detail;

    @ElementUnion({@Element(name = "detail_th", required = false), @Element(name = "DETAIL_TH", required = false)})
    String detailTh;

    @ElementUnion({@Element(name = "status"), @Element(name = "STATUS")})
    String status;

    @ElementUnion({@Element(name = "email", required = false), @Element(name = "EMAIL", required = false)})
    String email;

    /**
     * Has no XML annotation, so the deserializer leaves it null. It gets a value only through
     * setUserLastUpdate or setCDATAStringAndUserLastUpdate.
     */
    String userLastUpdate;

    @ElementUnion({@Element(name = "msisdn", required = false), @Element(name = "MSISDN", required = false)})
    String msisdn;

    @ElementUnion({@Element(name = "sid", required = false), @Element(name = "SID", required = false)})
    String sid;

    /**
     * Inline lists collect repeated nwtype or NWTYPE siblings directly under the root. The field
     * stays null when none appear.
     */
    @ElementListUnion({
            @ElementList(entry = "nwtype", inline = true, required = false),
            @ElementList(entry = "NWTYPE", inline = true, required = false)}
    )
    List<String> nwType;

    @ElementUnion({@Element(name = "portaltId"), @Element(name = "PORTALTID")})
    String portaltId;

    @ElementUnion({@Element(name = "cdata", required = false), @Element(name = "CDATA", required = false)})
    protected String CDATA;

    public String getCDATAString() {
        return CDATA;
    }

    public String getDetail() {
        return detail;
    }

    public String getDetailTh() {
        return detailTh;
    }

    public String getEmail() {
        return email;
    }

    public String getMsisdn() {
        return msisdn;
    }

    /**
     * Returns only the first collected entry: for nwtype A then nwtype B it gives "A", and it
     * gives null when the tag never appeared.
     */
    public String getNwtype() {
        return nwType != null ? nwType.get(0) : null;
    }

    public String getPortaltId() {
        return portaltId;
    }

    public String getSid() {
        return sid;
    }

    public String getStatus() {
        return status;
    }

    public String getUserLastUpdate() {
        return userLastUpdate;
    }

    public String getUserLastUpdateFormattedForScreen(String dateFormat) {
        // Returns null before formatting, so DateUtils is called only when a time has been set.
        if (userLastUpdate == null) return null;
        return DateUtils.formatDateTimeOnScreen(getUserLastUpdate(), dateFormat);
    }

    public void setCDATAString(String CDATA) {
        this.CDATA = CDATA;
    }

    public void setCDATAStringAndUserLastUpdate(String CDATA, String dateTime) {
        setCDATAString(CDATA);
        setUserLastUpdate(dateTime);
    }

    public void setDetailTh(String detailTh) {
        this.detailTh = detailTh;
    }
    public void setUserLastUpdate(String dateTime) {
        this.userLastUpdate = dateTime;
    }
}
