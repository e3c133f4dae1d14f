/*
 * Holds default, minimum and maximum appointment date-times, a list of slot times and a language
 * code, and builds display text from the default. defaultDateTime is split on spaces into a date
 * part and a time part. The date part gets a midnight time appended and is converted with the
 * "yyyy-MM-dd HH:mm:ss" pattern; isBuddhist is passed along when language equals Language.TH's
 * value. In a Parcel, the slot list travels as a count followed by each slot's own fields.
 */
package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcel
import android.os.Parcelable
import com.norterio.common.core.domain.shared.model.Language
import norterio.DateTimeHelper
import com.google.gson.annotations.SerializedName as yq9

data class HelpAndSupportAppointmentResponse(
    @yq9("defaultDateTime") var defaultDateTime: String,
    @yq9("maxDateTime") val maxDateTime: String,
    @yq9("minDateTime") val minDateTime: String,
    @yq9("slotTime") var slotTime: List<HelpAndSupportAppointmentSlotTime>,
    var language: String = Language.EN.value
) : Parcelable {

    /**
     * Follows writeToParcel's order: three strings, the slot count, that many slots, then
     * language. The count is read once, when the range is built, before any slot is read.
     */
    private constructor(parcel: Parcel) : this(
        defaultDateTime = parcel.readString()!!,
        maxDateTime = parcel.readString()!!,
        minDateTime = parcel.readString()!!,
        slotTime = mutableListOf<HelpAndSupportAppointmentSlotTime>().apply() {
            for(index in 0 until parcel.readInt()) {
                this.add(index, HelpAndSupportAppointmentSlotTime.CREATOR.createFromParcel(parcel))
            }
        },
        language = parcel.readString()!!
    )

    /**
     * For "<date> 14:00" this gives the first token. With no space in defaultDateTime, both
     * defaultDate and defaultTime equal the whole string.
     */
    val defaultDate: String get() = defaultDateTime.split(' ').firstOrNull() ?: ""


    val defaultTime: String get() = defaultDateTime.split(' ').lastOrNull() ?: ""

    /**
     * An empty date part yields "" rather than a bare midnight time.
     */
    val defaultDateTimeServer: String get() = if(defaultDate.isNotEmpty()) {
        "$defaultDate 00:00:00"
    } else {
        ""
    }

    val isBuddhist: Boolean get() = this.language == Language.TH.value

    val defaultDateTimeDisplay: String
        get() ="${DateTimeHelper.convertFormat(
            defaultDateTimeServer,
            "yyyy-MM-dd HH:mm:ss",
            "d MMM yyyy",
            isBuddhist
        )} | ${defaultTime}"



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.also {
            it.writeString(defaultDateTime)
            it.writeString(maxDateTime)
            it.writeString(minDateTime)
            // Writing the size first lets the constructor know how many slots follow.
            it.writeInt(slotTime.size)
            slotTime.forEach { slotTime ->
                slotTime.writeToParcel(it, flags)
            }
            it.writeString(language)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HelpAndSupportAppointmentResponse> {
            override fun createFromParcel(parcel: Parcel): HelpAndSupportAppointmentResponse {
                return HelpAndSupportAppointmentResponse(parcel)
            }

            override fun newArray(size: Int): Array<HelpAndSupportAppointmentResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
