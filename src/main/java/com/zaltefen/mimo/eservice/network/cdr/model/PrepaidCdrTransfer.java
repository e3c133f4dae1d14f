/*
 * Models a prepaid transfer history response. On top of DefaultResponse's fields it holds a Group
 * with two Detail sections, and each section carries money and day lists of Data records.
 * @SerializedName maps the JSON keys listMoneyTransfer, listDayTransfer and receiveForm onto
 * fields with other names. @Parcel marks each class for the wrappers that copy it to and from an
 * Android Parcel.
 */
package com.zaltefen.mimo.eservice.network.cdr.model;

import com.zaltefen.mimo.eservice.network.common.DefaultResponse;
import com.google.gson.annotations.SerializedName;
import com.cylatra.lib.allforone.util.AISUtility;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PrepaidCdrTransfer extends DefaultResponse {

	public static final String TYPE_FEE = "fee";
	public static final String TYPE_FEE_G2G = "feeG2G";

	@Parcel
	public static class Group {
		Detail transfer;
		Detail transferG2G;

		public Detail getTransfer () {
			return transfer;
		}

		public Detail getTransferG2G () {
			return transferG2G;
		}
	}

	@Parcel
	public static class Detail {
		@SerializedName("listMoneyTransfer")
		List<Data> moneyTransferList;
		@SerializedName("listDayTransfer")
		List<Data> dayTransferList;

		public List<Data> getMoneyTransferList () {
			return moneyTransferList;
		}

		public List<Data> getDayTransferList () {
			return dayTransferList;
		}
	}

	@Parcel
	public static class Data {

		String date;
		String time;
		String fee;
		String amount;
		@SerializedName("receiveForm")
		String receiveFrom;
		String transferTo;

		public String getDate () {
			return date;
		}

		public String getTime () {
			return time;
		}

		public String getFee () {
			return fee;
		}

		public String getAmount () {
			return amount;
		}

		/**
		 * The raw value passes through wrapBlank before it is returned, as in getTransferTo. The
		 * other getters return their fields unchanged.
		 */
		public String getReceiveFrom () {
			return AISUtility.getInstance().wrapBlank(receiveFrom);
		}

		public String getTransferTo () {
			return AISUtility.getInstance().wrapBlank(transferTo);
		}
	}

	Group transferList;

	/**
	 * Returns null when either the group or its transfer section is missing, so callers check one
	 * value instead of two. getTransferG2GList does the same for transferG2G.
	 */
	public Detail getTransferList () {
		if (transferList != null && transferList.getTransfer() != null) {
			return transferList.getTransfer();
		}
		return null;
	}

	public Detail getTransferG2GList () {
		if (transferList != null && transferList.getTransferG2G() != null) {
			return transferList.getTransferG2G();
		}
		return null;
	}
}
