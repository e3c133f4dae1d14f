/*
 * Holds a service name and its output format, read from JSON through the yq9 keys. It is parcelled
 * by writing both strings and reading them back in the same order.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class NdidRequestHistoryService(
	@yq9(value = "serviceName")
	val serviceName: String = "",
	@yq9(value = "serviceOutputFormat")
	val serviceOutputFormat: String = ""
) : Parcelable {
	/**
	 * If these two reads were swapped, the name and format fields would be exchanged without any
	 * error.
	 */
	private constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString()!!
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(serviceName)
		parcel.writeString(serviceOutputFormat)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<NdidRequestHistoryService> {
		override fun createFromParcel(parcel: Parcel): NdidRequestHistoryService {
			return NdidRequestHistoryService(parcel)
		}

		override fun newArray(size: Int): Array<NdidRequestHistoryService?> {
			return arrayOfNulls(size)
		}
	}
}
