/*
 * Carries an optional date-time and symptom code, both nullable, and flattens them into a Parcel
 * as two strings.
 */
package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class HelpAndSupportAppointmentRequest(
    @yq9("dateTime") val dateTime: String? = null,
    @yq9("symptomCode") val symptomCode: String? = null,
) : Parcelable {
    /**
     * Reads dateTime and then symptomCode, matching the order in writeToParcel. A null written by
     * writeString is read back as null, which the nullable properties accept.
     */
    private constructor(parcel: Parcel) : this(
        dateTime = parcel.readString(),
        symptomCode = parcel.readString()
    )


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.also{
            it.writeString(dateTime)
            it.writeString(symptomCode)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HelpAndSupportAppointmentRequest> {
            override fun createFromParcel(parcel: Parcel): HelpAndSupportAppointmentRequest {
                return HelpAndSupportAppointmentRequest(parcel)
            }

            override fun newArray(size: Int): Array<HelpAndSupportAppointmentRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
