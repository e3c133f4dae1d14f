/*
 * Holds seven string values of a response, each exposed through a plain getter and setter with no
 * checks. @Parcel marks the class for Parceler, and BaseResponse$$Parcelable reads and writes the
 * fields directly.
 */
package com.cylatra.lib.allforone.common;

import org.parceler.Parcel;

@Parcel
public class BaseResponse {

	/**
	 * The fields stay package-private because BaseResponse$$Parcelable, in the same package,
	 * assigns them without setters; its read also relies on the no-argument constructor.
	 */
	String	status;
	String	detailTH;
	String	detailEN;
	String	detail;
	String	enMsg;
	String	thMsg;

	String	description;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDetailEN() {
		return detailEN;
	}

	public void setDetailEN(String detailEN) {
		this.detailEN = detailEN;
	}

	public String getDetailTH() {
		return detailTH;
	}

	public void setDetailTH(String detailTH) {
		this.detailTH = detailTH;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getEnMsg() {
		return enMsg;
	}

	public void setEnMsg(String enMsg) {
		this.enMsg = enMsg;
	}

	public String getThMsg() {
		return thMsg;
	}

	public void setThMsg(String thMsg) {
		this.thMsg = thMsg;
	}

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
