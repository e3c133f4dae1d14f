/*
 * Holds one remark entry returned for a condition query: an id, module and message identifiers, a
 * header, up to four display texts, a use flag and a language, all but the id as nullable strings.
 * Gson fills it from JSON, and the Parcelable code copies every field in one fixed order so a
 * parcelled copy matches its source.
 */
package com.norterio.common.core.domain.utility.model.getCondition

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConditionResponse(
    var remarkId: Long,
    var module: String?,

    @SerializedName("msgKey")
    var messageKey: String?,

    @SerializedName("msgHeader")
    var messageHeader: String?,
    var remarkDisplay1: String?,
    var remarkDisplay2: String? = "",
    var remarkDisplay3: String? = "",
    var remarkDisplay4: String? = "",
    var useFlag: String?,
    var language: String?
) : Parcelable {
    companion object CREATOR: Parcelable.Creator<ConditionResponse> {
        override fun createFromParcel(parcel: Parcel): ConditionResponse = ConditionResponse(
            remarkId = parcel.readLong(),
            module = parcel.readString(),
            messageKey = parcel.readString(),
            messageHeader = parcel.readString(),
            remarkDisplay1 = parcel.readString(),
            remarkDisplay2 = parcel.readString(),
            remarkDisplay3 = parcel.readString(),
            remarkDisplay4 = parcel.readString(),
            useFlag = parcel.readString(),
            language = parcel.readString()
        )

        override fun newArray(size: Int): Array<ConditionResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Write order must match the read order in createFromParcel field for field, with remarkId
     * first as a Long.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeLong(remarkId)
        out.writeString(module)
        out.writeString(messageKey)
        out.writeString(messageHeader)
        out.writeString(remarkDisplay1)
        out.writeString(remarkDisplay2)
        out.writeString(remarkDisplay3)
        out.writeString(remarkDisplay4)
        out.writeString(useFlag)
        out.writeString(language)
    }
}
