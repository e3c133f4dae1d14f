/*
 * Carries one help-and-support case as Gson maps it from JSON through its SerializedName keys,
 * including display fields, a list of service cases and a hide-button flag, and lets it move
 * between Android components as a Parcelable. writeToParcel writes the fields in declaration
 * order. The Parcel constructor, reached through CREATOR, reads them back in that same order, so
 * any change to one must be made in the other.
 */
package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class HelpAndSupportCaseListResponse(
    @SerializedName("caseTopic") val caseTopic: String = "",
    @SerializedName("caseType") val caseType: String = "",
    @SerializedName("caseCode") val caseCode: String = "",
    @SerializedName("icon") val icon: String = "",
    @SerializedName("serviceCaseID") val serviceCaseID: String = "",
    @SerializedName("channel") val channel: String = "",
    @SerializedName("badge") val badge: String = "",
    @SerializedName("serviceCases") val serviceCases: List<HelpAndSupportCaseStatusTracking.CaseBasicInfo> = listOf(),
    @SerializedName("isHideButton") val isHideButton: Boolean? = true,
    @SerializedName("url") val url: String = "",
    @SerializedName("remark") val remark: String = "",
    @SerializedName("hilight_remark") val highlightRemark: String = "",
) : Parcelable {
    /**
     * Each readString()!! throws if it reads a null string, but writeToParcel writes only the
     * non-null String properties, so a parcel it produced reads back without error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        List(parcel.readInt()) { parcelableCreator<HelpAndSupportCaseStatusTracking.CaseBasicInfo>().createFromParcel(parcel) },
        // A leading 0 marks a null value, otherwise the boolean follows
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(caseTopic)
            writeString(caseType)
            writeString(caseCode)
            writeString(icon)
            writeString(serviceCaseID)
            writeString(channel)
            writeString(badge)
            // The size goes first so the constructor's List(size) knows how many CaseBasicInfo
            // items to read; for example, two cases write 2 and then each case's own fields in
            // turn.
            writeInt(serviceCases.size)
            for (info in serviceCases) {
                info.writeToParcel(this, flags)
            }
            // The nullable flag becomes one or two ints: null writes 0, true writes 1 then 1, and
            // false writes 1 then 0, which the constructor decodes by checking the first int.
            if (isHideButton == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isHideButton) 1 else 0)
            }
            writeString(url)
            writeString(remark)
            writeString(highlightRemark)
        }
    }

    companion object CREATOR : Parcelable.Creator<HelpAndSupportCaseListResponse> {
        override fun createFromParcel(parcel: Parcel): HelpAndSupportCaseListResponse {
            return HelpAndSupportCaseListResponse(parcel)
        }

        override fun newArray(size: Int): Array<HelpAndSupportCaseListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
