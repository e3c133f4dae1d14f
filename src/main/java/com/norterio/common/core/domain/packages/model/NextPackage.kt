/*
 * Pairs an optional Main and an optional Ontop, both defaulting to null when Gson leaves them
 * unset, and copies them to and from a Parcel. Each one is preceded by an int flag, 0 for absent
 * and 1 for present, followed by that object's own fields. createFromParcel reads the flag and
 * then the object, main first and ontop second, matching the write order.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class NextPackage(
        @field:JsonName("main")
        val main: Main? = null,
        @field:JsonName("ontop")
        val ontop: Ontop? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (main) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // This delegates to Main's own writeToParcel, so Main.CREATOR must consume exactly
                // those values before the ontop flag is read.
                main.writeToParcel(parcel, flags)
            }
        }
        when (ontop) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                ontop.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NextPackage> = object : Parcelable.Creator<NextPackage> {
            override fun createFromParcel(parcel: Parcel): NextPackage {
                return NextPackage(
                        when (parcel.readInt()) {
                            0 -> null
                            else -> Main.CREATOR.createFromParcel(parcel)
                        },
                        when (parcel.readInt()) {
                            0 -> null
                            else -> Ontop.CREATOR.createFromParcel(parcel)
                        }
                )
            }

            override fun newArray(size: Int): Array<NextPackage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
