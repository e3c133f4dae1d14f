/*
 * Carries a single nullable rating float, which defaults to 0.0F when built without an argument,
 * and parcels it as a presence flag followed by the float.
 */
package com.norterio.common.core.domain.wongnai.model.rating

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class Statistic(
    @yq9("rating")
    val rating: Float? = 0.0F
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Statistic> {
        override fun createFromParcel(parcel: Parcel): Statistic {
            return Statistic(
                parcel.readInt().let {
                    when (it) {
                        // A flag of 0 gives back null rather than the 0.0F default, so a null
                        // rating stays null after a round trip.
                        0 -> null
                        else -> parcel.readFloat()
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Statistic?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        rating.let {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeFloat(it)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }


}
