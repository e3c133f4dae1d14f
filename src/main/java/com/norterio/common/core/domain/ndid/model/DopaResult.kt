/*
 * Wraps an optional Datainfo for Gson and Parcelable transport, writing the nested object into the
 * same parcel behind an int presence flag.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DopaResult(
    @SerializedName("datainfo") val datainfo: Datainfo? = null
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            // Flag 0 marks null; flag 1 means Datainfo's two strings follow directly, with no
            // length prefix.
            if (datainfo == null){
                writeInt(0)
            } else {
                writeInt(1)
                datainfo.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DopaResult> {
        override fun createFromParcel(parcel: Parcel): DopaResult {
            // Reads the flag first; any value other than 0 reads Datainfo from the current parcel
            // position.
            return DopaResult(if (parcel.readInt() == 0) null else Datainfo.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<DopaResult?> {
            return arrayOfNulls(size)
        }
    }

}
