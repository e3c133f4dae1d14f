/*
 * Collects the form fields for one roaming-service request in a single map, using chained setters
 * that each store one value under a fixed key and return the same builder. The constructor seeds
 * the service credentials under "u" and "p". One cmd... call picks the operation, and build()
 * hands back the builder's own map rather than a copy. Because HashMap.put replaces an existing
 * entry, calling a setter twice keeps only the last value, and calling setters after build() still
 * changes the returned map.
 */
package com.cylatra.aisroaming.network;

import java.util.HashMap;
import java.util.Map;

public class RequestBuilder {
    static final String ACC_NUM = "accNum";
    static final String CMD = "cmd";
    static final String COUNTRY = "country";
    static final String DT = "dt";
    static final String EMAIL = "email";
    static final String FCODE = "fcode";
    static final String FCODE2 = "fcode2";
    static final String IS3G = "is3G";
    static final String IS_PREPAID = "isPrepaid";
    static final String LAST_UPDATE = "lastUpdate";
    static final String MSISDN = "msisdn";
    static final String PACK_CODE = "packCode";
    static final String PACK_NAME = "packName";
    static final String PASSWORD = "password";
    static final String TYPE = "type";
    static final String VNAME = "vname";

    /**
     * Backing map that build() returns directly. It starts with the two credential entries from
     * the constructor, so every built request carries them.
     */
    Map<String, String> params = new HashMap<>();

    /**
     * Puts the service user under "u" and the service password under "p". These keys differ from
     * the PASSWORD key, so password(...) does not replace the service password.
     */
    public RequestBuilder() {
        params.put("u", "YOUR_SERVICE_USER");
        params.put("p", "YOUR_SERVICE_PASSWORD");
    }

    /**
     * Private, so the "cmd" field can only be set through the five cmd... methods below. A second
     * call overwrites the first, so a request names one command.
     */
    private RequestBuilder cmd(String cmdString) {
        params.put(CMD, cmdString);
        return this;
    }

    public RequestBuilder accNum(String accNum) {
        params.put(ACC_NUM, accNum);
        return this;
    }

    /**
     * Returns the live map. Later setter calls on this builder appear in the returned map.
     */
    public Map<String, String> build() {
        return params;
    }

    public RequestBuilder cmdBuyPack() {
        return cmd("buypack");
    }

    public RequestBuilder cmdChkPack() {
        return cmd("chkpack");
    }

    public RequestBuilder cmdUpPack() {
        return cmd("uppack");
    }

    public RequestBuilder cmdUpSupport() {
        return cmd("upsupport");
    }

    public RequestBuilder cmdUpTariff() {
        // The value is sent exactly as written, mixed case included, unlike the other
        // all-lowercase commands.
        return cmd("upTariff");
    }

    public RequestBuilder country(String country) {
        params.put(COUNTRY, country);
        return this;
    }

    public RequestBuilder dt(String dt) {
        params.put(DT, dt);
        return this;
    }

    public RequestBuilder email(String email) {
        params.put(EMAIL, email);
        return this;
    }

    public RequestBuilder fcode(String fcode) {
        params.put(FCODE, fcode);
        return this;
    }

    public RequestBuilder fcode2(String fcode2) {
        params.put(FCODE2, fcode2);
        return this;
    }

    public RequestBuilder is3G(String is3G) {
        params.put(IS3G, is3G);
        return this;
    }

    public RequestBuilder isPrepaid(String isPrepaid) {
        params.put(IS_PREPAID, isPrepaid);
        return this;
    }

    public RequestBuilder lastUpdate(String lastUpdate) {
        params.put(LAST_UPDATE, lastUpdate);
        return this;
    }

    public RequestBuilder msisdn(String msisdn) {
        params.put(MSISDN, msisdn);
        return this;
    }

    public RequestBuilder packCode(String packCode) {
        params.put(PACK_CODE, packCode);
        return this;
    }

    public RequestBuilder packName(String packName) {
        params.put(PACK_NAME, packName);
        return this;
    }

    public RequestBuilder password(String password) {
        params.put(PASSWORD, password);
        return this;
    }

    public RequestBuilder type(String type) {
        params.put(TYPE, type);
        return this;
    }

    public RequestBuilder vname(String vname) {
        params.put(VNAME, vname);
        return this;
    }

}
