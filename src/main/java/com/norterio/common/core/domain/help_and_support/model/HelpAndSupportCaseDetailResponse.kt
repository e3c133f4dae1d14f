/*
 * Holds the details of one help-and-support case, with Gson field names for JSON mapping, and
 * carries it between Android components as a Parcelable. Parceling is written by hand:
 * writeToParcel emits the fields in a fixed order and CREATOR reads them back in that same order,
 * so the two must always be edited together. Nested Symptom entries use generated parcelize code.
 * The display text for the problem date is derived on each access from problemDateTime and
 * language.
 */
package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcel
import android.os.Parcelable
import com.norterio.common.core.domain.shared.model.Language
import java.util.ArrayList
import kotlinx.parcelize.Parcelize
import norterio.DateUtils
import com.google.gson.annotations.SerializedName as yq9
import kotlinx.parcelize.parcelableCreator

data class HelpAndSupportCaseDetailResponse(
    @yq9("additionalDesc")
    val additionalDesc: String = "",

    @yq9("bestslot")
    val bestslot: String = "",

    @yq9("caseCode")
    val caseCode: String = "",

    @yq9("caseDescription")
    val caseDescription: String = "",

    @yq9("caseTitle")
    val caseTitle: String = "",

    @yq9("caseType")
    val caseType: String = "",

    @yq9("installationAddress")
    val installationAddress: String = "",

    @yq9("isAppointment")
    val isAppointment: Boolean = false,

    @yq9("isChannelProblem")
    val isChannelProblem: Boolean = false,

    @yq9("isOtherAccountNo")
    val isOtherAccountNo: Boolean = false,

    @yq9("isMultiplePlaybox")
    val isMultiplePlaybox: Boolean = false,

    @yq9("phoneNumber")
    var phoneNumber: String = "",

    var phoneNumberDisplay: String = "",

    @yq9("problemDateTime")
    val problemDateTime: String = "",

    @yq9("serviceCaseID")
    val serviceCaseID: String = "",

    @yq9("appointmentDateTime")
    val appointmentDateTime: String = "",

    @yq9("suggestionDetail")
    val suggestionDetail: String = "",

    @yq9("symptomList")
    val symptomList: List<Symptom> = emptyList(),

    var language: String = Language.EN.value
) : Parcelable {

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel, and the reader takes arguments
     * positionally, so adding or reordering a field in only one place shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(additionalDesc)
        dest.writeString(bestslot)
        dest.writeString(caseCode)
        dest.writeString(caseDescription)
        dest.writeString(caseTitle)
        dest.writeString(caseType)
        dest.writeString(installationAddress)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any non-zero
        // int as true.
        dest.writeInt(if (isAppointment) 1 else 0)
        dest.writeInt(if (isChannelProblem) 1 else 0)
        dest.writeInt(if (isOtherAccountNo) 1 else 0)
        dest.writeInt(if (isMultiplePlaybox) 1 else 0)
        dest.writeString(phoneNumber)
        dest.writeString(phoneNumberDisplay)
        dest.writeString(problemDateTime)
        dest.writeString(serviceCaseID)
        dest.writeString(appointmentDateTime)
        dest.writeString(suggestionDetail)
        // The count goes first so the reader knows how many Symptom records follow. An empty list
        // writes only 0 and moves straight on to language.
        dest.writeInt(symptomList.size)
        symptomList.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(language)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HelpAndSupportCaseDetailResponse> {

            // Each readString()!! throws if the parcel holds a null string at that slot. The
            // writer only writes these non-null String properties.
            override fun createFromParcel(source: Parcel): HelpAndSupportCaseDetailResponse {
                return HelpAndSupportCaseDetailResponse(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    ArrayList<Symptom>().apply {
                        // This count mirrors the size written by writeToParcel. For example, 2
                        // causes two Symptom reads before the final language string is read.
                        val size = source.readInt()
                        repeat(size) { add(parcelableCreator<Symptom>().createFromParcel(source)) }
                    },
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<HelpAndSupportCaseDetailResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Unlike the outer class, its fields are nullable and its Parcelable code is generated. The
     * outer writer calls its writeToParcel, and the reader uses its generated creator.
     */
    @Parcelize
    data class Symptom(
        @yq9("symptomCode")
        val symptomCode: String? = "",

        @yq9("symptomName")
        val symptomName: String? = ""
    ) : Parcelable

    /**
     * Parses problemDateTime with the first pattern and reformats it with the second. The Buddhist
     * flag is passed to DateUtils.
     */
    val problemDateTimeDisplay: String
        get() {
            return DateUtils.formatDateTime(
                problemDateTime,
                "yyyy-MM-dd HH:mm:ss",
                "d MMM yyyy | HH:mm",
                isBuddhist
            )
        }

    // Thai-language users get dates formatted in the Buddhist calendar
    val isBuddhist: Boolean
        get() = language == Language.TH.value
}
