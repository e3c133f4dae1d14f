/*
 * Holds Gson-mapped, Parcelable models for tracking a help-and-support case, with the outer class
 * serving only as a namespace. CaseProgress pairs server fields with locally set appointment, case
 * code and language, and formats its dates through DateUtils in the Buddhist calendar when
 * language is Thai.
 */
package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcelable
import com.norterio.common.core.domain.shared.model.Language
import kotlinx.parcelize.Parcelize
import norterio.DateUtils
import com.google.gson.annotations.SerializedName as yq9

class HelpAndSupportCaseStatusTracking {

    @Parcelize
    data class CaseProgress(
        @yq9("additionalDesc")
        val additionalDesc: String = "",
        @yq9("caseDescription")
        val caseDescription: String = "",
        @yq9("caseName")
        val caseName: String = "",
        @yq9("caseStatus")
        val caseStatus: String = "",
        @yq9("createDate")
        val createDate: String = "",
        @yq9("icon")
        val icon: String = "",
        var appointmentSelected: String = "",
        var caseCode: String = "",
        var language: String = Language.EN.value
    ) : Parcelable {
        /**
         * Reformats appointmentSelected from "yyyy-MM-dd HH:mm:ss" to "d MMM yyyy | HH:mm:ss";
         * unlike getCreateDateDisplay it neither checks for empty input nor normalizes first.
         */
        fun getAppointmentSelectedDisplay () : String {
            return DateUtils.formatDateTime(appointmentSelected, "yyyy-MM-dd HH:mm:ss", "d MMM yyyy | HH:mm:ss", isBuddhist)
        }
        fun getCreateDateDisplay () : String {
            val format = "yyyy-MM-dd HH:mm:ss"
            val buddhist = isBuddhist
            // An empty createDate returns "" without calling DateUtils; otherwise the raw value is
            // normalized before formatting.
            return if (hasCreateDate) {
                val date = DateUtils.normalizeDate(createDate)
                DateUtils.formatDateTime(date, format, "d MMM yyyy | HH:mm:ss", buddhist)
            } else {
                ""
            }
        }
        val hasCreateDate: Boolean get() = createDate.isNotEmpty()
        /**
         * Language defaults to EN, so Buddhist output appears only after language is set to TH.
         */
        val isBuddhist: Boolean get() = language == Language.TH.value
    }

    /**
     * Uses the same JSON keys as the matching CaseProgress fields.
     */
    @Parcelize
    data class CaseBasicInfo(
        @yq9("caseStatus")
        val caseStatus: String = "",
        @yq9("createDate")
        val createDate: String = "",
        @yq9("caseDescription")
        val caseDescription: String = ""
    ) : Parcelable

}
