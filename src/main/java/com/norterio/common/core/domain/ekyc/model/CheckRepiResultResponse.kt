/*
 * Holds nine nullable string fields that Gson maps from JSON keys of the same names, and lets the
 * object be passed between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and CREATOR.createFromParcel reads them back in that same order through the
 * positional constructor, so the two lists must stay in step.
 */
package com.norterio.common.core.domain.ekyc.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName

data class CheckRepiResultResponse(
    @JsonFieldName("mobile")          val mobile          : String?,
    @JsonFieldName("firstName")       val firstName       : String?,
    @JsonFieldName("lastName")        val lastName        : String?,
    @JsonFieldName("cardType")        val cardType        : String?,
    @JsonFieldName("cardNo")         val cardNo           : String?,
    @JsonFieldName("birthDate")       val birthDate        : String?,
    @JsonFieldName("nType")         val nType           : String?,
    @JsonFieldName("packageName")         val packageName           : String?,
    @JsonFieldName("packageDesc")     val packageDesc        : String?,
) : Parcelable {

    /**
     * Parcel.writeString accepts null, so JSON fields that were absent come back as null after a
     * round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobile)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(cardType)
        parcel.writeString(cardNo)
        parcel.writeString(birthDate)
        parcel.writeString(nType)
        parcel.writeString(packageName)
        parcel.writeString(packageDesc)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckRepiResultResponse> {
        override fun createFromParcel(parcel: Parcel): CheckRepiResultResponse {
            // Arguments are positional: the nth readString fills the nth constructor parameter, so
            // adding or reordering a field needs the same change in writeToParcel.
            return CheckRepiResultResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CheckRepiResultResponse?> {
            return arrayOfNulls(size)
        }
    }
}
