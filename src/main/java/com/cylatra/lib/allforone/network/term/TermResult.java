/*
 * Response of the general terms call, carrying the terms text in Thai and English.
 * TermServiceManager sets success to true before it posts a non-null result.
 */
package com.cylatra.lib.allforone.network.term;

public class TermResult {

    String detailTh;

    String detailEn;

    boolean success;

    public String getDetailEn() {
        return detailEn;
    }

    public String getDetailTh() {
        return detailTh;
    }

    public boolean isSuccess() {
        return success;
    }

    public TermResult setSuccess(boolean success) {
        this.success = success;
        return this;
    }

}
