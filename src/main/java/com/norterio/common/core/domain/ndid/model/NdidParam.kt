/*
 * Carries three strings, rpName, refCode and verify, which Gson reads from JSON and which pass
 * between Android components as a Parcelable.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NdidParam(
    @SerializedName("rpName")
    val rpName: String = "",
    @SerializedName("refCode")
    val refCode: String = "",
    @SerializedName("verify")
    val verify: String = ""
) : Parcelable {

    /**
     * Because this companion is named CREATOR, Kotlin exposes it as a static CREATOR field, which
     * is where Android looks for the creator.
     */
    companion object CREATOR : Parcelable.Creator<NdidParam> {
        /**
         * Reads the strings in exactly the order writeToParcel writes them; changing one order
         * without the other swaps the values.
         */
        override fun createFromParcel(parcel: Parcel): NdidParam {
            return NdidParam(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NdidParam?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rpName)
        out.writeString(refCode)
        out.writeString(verify)
    }
}
