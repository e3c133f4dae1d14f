/*
 * Carries one customer biometric record as three optional strings, mapped from snake_case JSON
 * keys and made Parcelable. writeToParcel writes data, format and type in that order, which is the
 * exact order createFromParcel reads them back.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class CustomerBiometric(

    @JsonName("biometric_data")
    val biometricData: String? = null,

    @JsonName("biometric_format")
    val biometricFormat: String? = null,

    @JsonName("biometric_type")
    val biometricType: String? = null

): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(biometricData)
        writeString(biometricFormat)
        writeString(biometricType)
    }

    companion object CREATOR : Parcelable.Creator<CustomerBiometric> {
        /**
         * Arguments are matched by position, so a reordered or added field must change here and in
         * writeToParcel together.
         */
        override fun createFromParcel(parcel: Parcel) = CustomerBiometric(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<CustomerBiometric?> {
            return arrayOfNulls(size)
        }
    }

}
