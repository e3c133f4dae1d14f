/*
 * Holds the profile data returned for an Ndid customer, including optional Thai and English
 * customer info and a creation date, and makes it Parcelable. Each nullable nested object is
 * written behind an int flag so that the reader knows whether to read it.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NdidProfileInfoResponse(
    @SerializedName("card_number")
    val cardNumber: String = "",
    @SerializedName("msisdn")
    val msisdn: String = "",
    @SerializedName("customer_info_th")
    val customerInfoTh: CustomerInfoTh? = null,
    @SerializedName("customer_info_en")
    val customerInfoEn: CustomerInfoEn? = null,
    @SerializedName("cust_created_date")
    val custCreatedDate: String? = null,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<NdidProfileInfoResponse> {
        override fun createFromParcel(parcel: Parcel): NdidProfileInfoResponse {
            // The order must match writeToParcel: two strings, then a flag and a body for each
            // info block, then the nullable date string, which is read without !!.
            return NdidProfileInfoResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else CustomerInfoTh.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CustomerInfoEn.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NdidProfileInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardNumber)
        out.writeString(msisdn)
        // Writes 1 followed by the object's fields, or 0 alone when it is null; for example, a
        // null Thai block and a present English block write 0, 1, then the English fields.
        customerInfoTh?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }
        customerInfoEn?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }
        out.writeString(custCreatedDate)
    }
}
