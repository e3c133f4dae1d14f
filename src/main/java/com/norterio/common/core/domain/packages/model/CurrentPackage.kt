/*
 * Gson-mapped pair of optional Main and Ontop parts. Each part is parcelled as a 0/1 presence flag
 * followed by the part's own writeToParcel output. createFromParcel reads flags and bodies in the
 * same main-then-ontop order.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CurrentPackage(
    @SerializedName("main") val main: Main? = null,
    @SerializedName("ontop") val ontop: Ontop? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val main = this.main
        // The flag 0 marks null so the reader skips Main's body. Without it the reader could not
        // tell an absent part from present data.
        if (main == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            main.writeToParcel(parcel, flags)
        }
        val ontop = this.ontop
        if (ontop == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ontop.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurrentPackage> {
        override fun createFromParcel(parcel: Parcel): CurrentPackage {
            // Arguments evaluate left to right, so main's flag and body are fully consumed before
            // ontop's flag is read.
            return CurrentPackage(
                if (parcel.readInt() == 0) null else Main.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) Ontop.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<CurrentPackage?> {
            return arrayOfNulls(size)
        }
    }

}
