/*
 * Response model for prepaid CDR fees. It inherits the DefaultResponse fields and holds one Group
 * with two fee lists.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PrepaidCdrFee extends DefaultResponse{
	
	public static final String TYPE_FEE = "fee";
	public static final String TYPE_FEE_G2G = "feeG2G";

	@Parcel
	public static class Group{
		List<PrepaidCdrFeeData> fee;
		List<PrepaidCdrFeeData> feeG2G;
		
		public List<PrepaidCdrFeeData> getFee() {
			return fee;
		}
		public List<PrepaidCdrFeeData> getFeeG2G() {
			return feeG2G;
		}
		
	}
	
	/**
	 * Gson fills this field from the JSON key feeList rather than from the field name.
	 */
	@SerializedName("feeList")
	Group PrepaidCdrFeeData;
	
	/**
	 * Returns null both when the group is absent and when its fee list is absent, so callers
	 * cannot tell the two cases apart.
	 */
	public List<PrepaidCdrFeeData> getFee(){
		if( PrepaidCdrFeeData != null && PrepaidCdrFeeData.getFee() != null )
			return PrepaidCdrFeeData.getFee();
		else
			return null;
	}
	
	/**
	 * Returns null under the same two conditions, for the feeG2G list.
	 */
	public List<PrepaidCdrFeeData> getFeeG2G(){
		if( PrepaidCdrFeeData != null && PrepaidCdrFeeData.getFeeG2G() != null )
			return PrepaidCdrFeeData.getFeeG2G();
		else
			return null;
	}

}
