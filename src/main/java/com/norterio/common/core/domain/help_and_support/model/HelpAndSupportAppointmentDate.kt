/*
 * Stores an appointment day as separate day, month and year numbers, together with a chosen slot
 * and a language code, and builds date strings from them. Four companion factories build instances
 * from a Calendar or from date-time text. Every factory sets appointmentFlag to true, and only
 * fromCalendar leaves the slot unselected. Every derived string starts from date, which zero-pads
 * month and day. dateTime appends midnight so that convertFormat receives "yyyy-MM-dd HH:mm:ss"
 * text. Parcel writing and reading must keep the same field order.
 */
package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcel
import android.os.Parcelable
import com.norterio.common.core.domain.shared.model.Language
import java.util.Calendar
import norterio.DateTimeHelper
import com.google.gson.annotations.SerializedName as yq9

/**
 * No factory sets language, so it stays "" and isBuddhist stays false until a caller assigns it.
 */
class HelpAndSupportAppointmentDate(
    @yq9("day") private val day: Int,
    @yq9("month") private val month: Int,
    @yq9("year") private val year: Int,
    var language: String = "",
    var slotTime: HelpAndSupportAppointmentSlotTime = HelpAndSupportAppointmentSlotTime()
) : Parcelable {
    fun getDay(): Int = day
    fun getMonth(): Int = month
    fun getYear(): Int = year

    /**
     * Pads single digits only: 7 gives "07", 12 gives "12".
     */
    fun formatNumber(number: Int): String {
        return if (number > 9) {
            number.toString()
        } else {
            "0$number"
        }
    }

    val isBuddhist: Boolean get() = this.language == Language.TH.value

    /**
     * The midnight suffix makes the text match the input pattern that dateDisplay and
     * dateTimeDisplay pass to convertFormat.
     */
    val dateTime: String get() = "$date 00:00:00"

    val dateDisplay: String
        get() = DateTimeHelper.convertFormat(
            dateTime,
            "yyyy-MM-dd HH:mm:ss",
            "d MMM yyyy",
            isBuddhist
        )

    val dateTimeDisplay: String
        get() = "${
            DateTimeHelper.convertFormat(
                dateTime,
                "yyyy-MM-dd HH:mm:ss",
                "d MMM yyyy",
                isBuddhist
            )
        } | ${slotTime.selectedTime}"

    /**
     * Month 3 and day 5 give "<year>-03-05"; the year is not padded.
     */
    val date: String
        get() = "$year-${formatNumber(month)}-${formatNumber(day)}"

    /**
     * This compact key is the padded date digits, an underscore, then the slot time without
     * colons. Month 3, day 5 and slot "09:30" end in "0305_0930".
     */
    val dateUnderscoreTime: String
        get() = "$year${formatNumber(month)}${formatNumber(day)}_${slotTime.getSelectedTimeWithoutColon()}"

    /**
     * Reads in writeToParcel's order: three ints, then language, then the slot. The slot was
     * written inline, so it is read straight through its CREATOR.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        HelpAndSupportAppointmentSlotTime.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.also {
            it.writeInt(day)
            it.writeInt(month)
            it.writeInt(year)
            it.writeString(language)
            slotTime.writeToParcel(it, flags)
        }
    }

    companion object {
        /**
         * Calendar.MONTH counts from zero, hence the +1. Hour 9 and minute 5 give the slot time
         * "09:05". A null calendar yields null.
         */
        fun fromCalendar(calendar: Calendar?): HelpAndSupportAppointmentDate? {
            if(calendar == null) {
                return null
            }

            return HelpAndSupportAppointmentDate(
                day = calendar.get(Calendar.DAY_OF_MONTH),
                month = calendar.get(Calendar.MONTH) + 1,
                year = calendar.get(Calendar.YEAR),
                slotTime = HelpAndSupportAppointmentSlotTime(
                    appointmentFlag = true,
                    // zero-padded "HH:mm"
                    selectedTime = calendar.get(Calendar.HOUR_OF_DAY).let {
                        "${if( it > 9 ) "$it" else "0$it"}:${ calendar.get(Calendar.MINUTE).let {
                            "${ if( it > 9) "$it" else "0$it"}"
                        }}"
                    },
                    selected = false
                )
            )
        }

        /**
         * The first token, with a midnight time appended, is parsed, and the last token becomes
         * the slot time. Returns null when there is no space or when parsing fails.
         */
        fun fromServerDate(date: String): HelpAndSupportAppointmentDate? {
            val dateTimeSplit = date.split(' ')
            if(dateTimeSplit.size < 2) {
                return null
            }
            val parsedDate = DateTimeHelper.toDateTime(
                "${dateTimeSplit.first()} 00:00:00"
            ) ?: return null
            return HelpAndSupportAppointmentDate(
                day = parsedDate.M(),
                month = parsedDate.O(),
                year = parsedDate.S(),
                slotTime = HelpAndSupportAppointmentSlotTime(
                    appointmentFlag = true,
                    selectedTime = dateTimeSplit.last(),
                    selected = true
                )
            )
        }

        fun fromCaseTrackingDate(date: String): HelpAndSupportAppointmentDate? {
            val dateTimeStandard = DateTimeHelper.toStandardDateTime(date)
            val parsedDate = DateTimeHelper.toDateTime(dateTimeStandard) ?: return null
            val dateTimeSplit: List<String?> = dateTimeStandard?.split(' ') ?: listOf()
            // The input is first normalised. A time is kept only when the normalised text splits
            // into exactly two tokens; otherwise the slot time is empty.
            val selectedTime = if( dateTimeSplit.size == 2 ) {
                dateTimeSplit[1]
            } else {
                ""
            }


            return HelpAndSupportAppointmentDate(
                day = parsedDate.M(),
                month = parsedDate.O(),
                year = parsedDate.S(),
                slotTime = HelpAndSupportAppointmentSlotTime(
                    appointmentFlag = true,
                    selectedTime = selectedTime ?: "",
                    selected = true
                )
            )
        }

        fun fromAppointmentDate(date: String): HelpAndSupportAppointmentDate? {
            // split always returns at least one element. With no space in the input, the whole
            // string becomes both the date part and the time.
            val datePart = date.split(' ').firstOrNull() ?: return null
            val time = date.split(' ').lastOrNull()?: return null
            // An empty date part is passed as "" without the midnight suffix.
            val calendar = DateTimeHelper.toDateTime(
                if(datePart.isNotEmpty()) {
                    "$datePart 00:00:00"
                } else {
                    ""
                }
            ) ?: return null

            return HelpAndSupportAppointmentDate(
                day = calendar.M(),
                month = calendar.O(),
                year = calendar.S(),
                slotTime = HelpAndSupportAppointmentSlotTime(
                    appointmentFlag = true,
                    selectedTime = time,
                    selected = true
                )
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<HelpAndSupportAppointmentDate> {
            override fun createFromParcel(parcel: Parcel): HelpAndSupportAppointmentDate {
                return HelpAndSupportAppointmentDate(parcel)
            }

            override fun newArray(size: Int): Array<HelpAndSupportAppointmentDate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
