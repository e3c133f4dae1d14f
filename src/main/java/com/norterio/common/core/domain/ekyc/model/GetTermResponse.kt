/*
 * Holds one terms entry with an id, module, key, a header and three display remarks, mapped from
 * JSON keys and passed through an Android Parcel as seven strings.
 */
package com.norterio.common.core.domain.ekyc.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

/**
 * Every field defaults to an empty string, so Kotlin callers may leave any of them out.
 */
data class GetTermResponse(
    @yq9("id")  val id: String = "",
    @yq9("module")  val module: String = "",
    @yq9("key")  val key: String = "",
    @yq9("remarkHeader")  val remarkHeader: String = "",
    @yq9("remarkDisplay1")  val remarkDisplay1: String = "",
    @yq9("remarkDisplay2") val remarkDisplay2: String = "",
    @yq9("remarkDisplay3") val remarkDisplay3: String = ""
): Parcelable
{
    // Reads the seven strings in the order writeToParcel writes them. The !! on each read means a
    // null string in the parcel throws rather than producing an empty field.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(module)
        parcel.writeString(key)
        parcel.writeString(remarkHeader)
        parcel.writeString(remarkDisplay1)
        parcel.writeString(remarkDisplay2)
        parcel.writeString(remarkDisplay3)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetTermResponse> {
        override fun createFromParcel(parcel: Parcel): GetTermResponse {
            return GetTermResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetTermResponse?> {
            return arrayOfNulls(size)
        }
    }
}
