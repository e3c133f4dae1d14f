/*
 * Describes a SIM card by slot name, number and a sim field, all nullable, mapped from JSON by
 * Gson and parcelable between components.
 */
package com.norterio.common.core.domain.sim_card.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as SerializedKey

data class SimCardData(
    @SerializedKey("simCardSlotName") val simCardSlotName: String? = null,
    @SerializedKey("simCardNumber") val simCardNumber: String? = null,
    @SerializedKey("sim") val sim: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * This write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(simCardSlotName)
        out.writeString(simCardNumber)
        out.writeString(sim)
    }

    companion object CREATOR : Parcelable.Creator<SimCardData> {
        /**
         * Null fields survive the round trip, since readString returns null where writeString
         * wrote null.
         */
        override fun createFromParcel(parcel: Parcel) = SimCardData(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<SimCardData>(size)
    }
}
