/*
 * Holds the outcome of a face-recognition attempt and moves it across Android components as a
 * Parcelable. Both booleans are written as ints ahead of the token, 1 for true and 0 for false.
 * createFromParcel reads them in the same order and treats any non-zero int as true.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable

data class NdidFaceRecogResult(
        val isSuccess: Boolean = false,
        val isIncorrectFaceRecognize5Times: Boolean = false,
        val frToken: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSuccess) 1 else 0)
        parcel.writeInt(if (this.isIncorrectFaceRecognize5Times) 1 else 0)
        parcel.writeString(frToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NdidFaceRecogResult> {
            override fun createFromParcel(parcel: Parcel): NdidFaceRecogResult {
                return NdidFaceRecogResult(
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<NdidFaceRecogResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
