/*
 * Holds the tc_version, tc_message and service_name strings mapped from JSON by Gson, and parcels
 * them in declaration order so they can move between Android components.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class NdidTermsResponse(
	@yq9("tc_version") val tcVersion: String = "",

	@yq9("tc_message") val tcMessage: String = "",

	@yq9("service_name") val serviceName: String = ""
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// This order must match createFromParcel, which passes its three reads positionally to the
		// constructor as version, message, then service name.
		dest.writeString(tcVersion)
		dest.writeString(tcMessage)
		dest.writeString(serviceName)
	}

	companion object CREATOR : Parcelable.Creator<NdidTermsResponse> {
		override fun createFromParcel(parcel: Parcel): NdidTermsResponse {
			return NdidTermsResponse(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<NdidTermsResponse?> {
			return arrayOfNulls(size)
		}
	}
}
