/*
 * Carries a face-recognition response between Android components as a Parcelable, with JSON names
 * given by the yq9 annotations. writeToParcel lays out five strings in constructor order, then an
 * optional metadata block. CREATOR.createFromParcel reads them back in exactly that order, so the
 * two must be changed together.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.norterio.common.core.domain.ekyc.model.KYCMetadataModel
import com.google.gson.annotations.SerializedName as yq9
import kotlinx.parcelize.parcelableCreator

data class NdidFaceRecogResponse(
        @yq9("channel") val channel: String,
        @yq9("mobileNo") val mobileNo: String,
        @yq9("token") val token: String,
        @yq9("transactionId") val transactionId: String,
        @yq9("ndidTran") val ndidTran: String,
        @yq9("metadata") val metadata: KYCMetadataModel?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channel)
        parcel.writeString(mobileNo)
        parcel.writeString(token)
        parcel.writeString(transactionId)
        // Reading expects these five strings to be non-null, and a null in any of these slots
        // makes the !! in createFromParcel throw.
        parcel.writeString(ndidTran)
        // A presence flag precedes the optional metadata
        if (metadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            metadata.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NdidFaceRecogResponse> {
            override fun createFromParcel(parcel: Parcel): NdidFaceRecogResponse {
                return NdidFaceRecogResponse(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcelableCreator<KYCMetadataModel>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<NdidFaceRecogResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
