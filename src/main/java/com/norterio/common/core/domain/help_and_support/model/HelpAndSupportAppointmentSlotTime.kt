/*
 * Represents one appointment slot: a flag, the time text and a mutable selected mark. It writes
 * itself into a Parcel as an int, a string and an int, and the private constructor reads them back
 * in that same order.
 */
package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class HelpAndSupportAppointmentSlotTime(
    @yq9("appointmentFlag") val appointmentFlag: Boolean = false,
    @yq9("selectedTime") val selectedTime: String = "",
    var selected: Boolean = false
): Parcelable {
    /**
     * Booleans travel as 1 or 0, and any non-zero int reads back as true.
     */
    private constructor(parcel: Parcel): this(
        appointmentFlag = parcel.readInt() != 0,
        selectedTime = parcel.readString()!!,
        selected =  parcel.readInt() != 0
    )

    /**
     * "09:30" becomes "0930". HelpAndSupportAppointmentDate uses this text in its underscore key.
     */
    fun getSelectedTimeWithoutColon(): String = selectedTime.replace(":","")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.also {
            it.writeInt(if(appointmentFlag) 1 else 0)
            it.writeString(selectedTime)
            it.writeInt(if(selected) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HelpAndSupportAppointmentSlotTime> {
            override fun createFromParcel(parcel: Parcel): HelpAndSupportAppointmentSlotTime {
                return HelpAndSupportAppointmentSlotTime(parcel)
            }

            override fun newArray(size: Int): Array<HelpAndSupportAppointmentSlotTime?> {
                return arrayOfNulls(size)
            }
        }
    }
}
