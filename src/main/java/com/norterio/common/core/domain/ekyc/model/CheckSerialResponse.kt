/*
 * Holds a JSON-mapped response of channel, mobile, token, transaction, captcha, reference and type
 * strings plus optional metadata, and flattens it into an Android Parcel. writeToParcel and the
 * Parcel constructor must keep the same order: seven strings, then an int flag, then the
 * metadata's own fields.
 */
package com.norterio.common.core.domain.ekyc.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9
import kotlinx.parcelize.parcelableCreator

data class CheckSerialResponse(
    @yq9("channel")  val channel: String?,
    @yq9("mobileNo")  val mobileNo: String?,
    @yq9("token")  val token: String?,
    @yq9("transactionId")   val transactionId: String?,
    @yq9("captcha") val captcha: String?,
    @yq9("referenceId") val referenceId: String?,
    @yq9("nType") val nType: String?,
    @yq9("metadata") val metadata : KYCMetadataModel?
): Parcelable
{
    // The comparison ignores case and returns false when nType is null; for example "PostPaid"
    // gives true and "prepaid" gives false.
    fun isPostPaid(): Boolean {
        return "postpaid".equals(nType, true)
    }

    // Reads the seven strings in the order writeToParcel wrote them, and any of them may come back
    // null.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a leading 0 marks missing metadata
        if (parcel.readInt() == 0) null else parcelableCreator<KYCMetadataModel>().createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channel)
        parcel.writeString(mobileNo)
        parcel.writeString(token)
        parcel.writeString(transactionId)
        parcel.writeString(captcha)
        parcel.writeString(referenceId)
        parcel.writeString(nType)
        val metadata = this.metadata
        if (metadata == null) {
            // The 0 or 1 flag tells the reader whether metadata fields follow.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            metadata.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckSerialResponse> {
        override fun createFromParcel(parcel: Parcel): CheckSerialResponse {
            return CheckSerialResponse(parcel)
        }

        override fun newArray(size: Int): Array<CheckSerialResponse?> {
            return arrayOfNulls(size)
        }
    }
}
