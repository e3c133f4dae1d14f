/*
 * Holds one prepaid CDR detail, with headers, totals and a list of data entries, all exposed
 * through getters only.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PrepaidCdrDetail {

	/**
	 * These fields are package-private so PrepaidCdrDetail$$Parcelable in this package can read
	 * and assign them directly.
	 */
	String headerTh;
	String headerEn;
	String totalUnit;
	String totalCost;
	List<PrepaidCdrData> dataList;

	public String getHeaderTh() {
		return this.headerTh;
	}

	public String getHeaderEn() {
		return this.headerEn;
	}

	public String getTotalUnit() {
		return this.totalUnit;
	}

	public String getTotalCost() {
		return this.totalCost;
	}

	public List<PrepaidCdrData> getDataList() {
		return this.dataList;
	}

}
