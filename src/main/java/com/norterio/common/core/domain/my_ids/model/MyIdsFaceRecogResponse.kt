/*
 * Holds a token, a transaction id, a mobile number, a channel and an optional KYCMetadataModel,
 * each with its JSON key, and writes them to an Android Parcel. The four strings go first in a
 * fixed order. Then comes an int presence flag, and the metadata's own parcel data follows only
 * when the metadata is present. createFromParcel must read the values back in exactly this order.
 */
package com.norterio.common.core.domain.my_ids.model

import android.os.Parcel
import android.os.Parcelable
import com.norterio.common.core.domain.ekyc.model.KYCMetadataModel
import com.google.gson.annotations.SerializedName as JsonName
import kotlinx.parcelize.parcelableCreator

data class MyIdsFaceRecogResponse(
    @JsonName("token")
    val token: String = "",
    @JsonName("transactionId")
    val transactionId: String = "",
    @JsonName("mobileNo")
    val mobileNo: String = "",
    @JsonName("channel")
    val channel: String = "",
    @JsonName("metadata")
    val metadata: KYCMetadataModel?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(transactionId)
        parcel.writeString(mobileNo)
        parcel.writeString(channel)
        // A presence flag precedes the optional metadata
        if (metadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This calls the metadata's own writeToParcel, so its fields follow the flag inline,
            // with no class name written before them. The reader therefore gets the creator by
            // type.
            metadata.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyIdsFaceRecogResponse> {
        /**
         * For example, if metadata is null, the Parcel holds the four strings and then int 0, and
         * the read gives null. If the flag is 1, the parcelize creator reads the metadata fields
         * that follow.
         */
        override fun createFromParcel(parcel: Parcel): MyIdsFaceRecogResponse {
            return MyIdsFaceRecogResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcelableCreator<KYCMetadataModel>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MyIdsFaceRecogResponse?> {
            return arrayOfNulls(size)
        }
    }
}
