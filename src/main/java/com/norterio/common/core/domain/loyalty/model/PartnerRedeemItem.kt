/*
 * Holds one partner reward redemption entry and carries it between Android components as a
 * Parcelable. writeToParcel writes all fourteen properties in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two sequences must change
 * together. Strings travel through writeString and readString, and the two booleans travel as
 * ints.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable

data class PartnerRedeemItem(
    val transactionId: String,
    val name: String,
    val partnerName: String,
    val icon: String,
    val logo: String,
    val expireDate: String?,
    val currentDate: String,
    val partNumber: String?,
    var balancePoints: String?,
    var pointUse: String,
    val refCode: String,
    var isComplete: Boolean = true,
    var msgErrorPoint: String?,
    val isJoinCampaign: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerRedeemItem> = object : Parcelable.Creator<PartnerRedeemItem> {
            override fun createFromParcel(`in`: Parcel): PartnerRedeemItem {
                // Reading is positional, so each readString must match the writeString at the same
                // position. Non-null properties are unwrapped with !!, so a null in one of those
                // slots throws NullPointerException. Only expireDate, partNumber, balancePoints
                // and msgErrorPoint accept null.
                return PartnerRedeemItem(
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString(),
                    `in`.readString()!!,
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readInt() != 0,
                    `in`.readString(),
                    `in`.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PartnerRedeemItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(transactionId)
        out.writeString(name)
        out.writeString(partnerName)
        out.writeString(icon)
        out.writeString(logo)
        out.writeString(expireDate)
        out.writeString(currentDate)
        out.writeString(partNumber)
        out.writeString(balancePoints)
        out.writeString(pointUse)
        out.writeString(refCode)
        // The default of true for isComplete applies only to direct construction, because a parcel
        // round trip restores whatever was written here. The reader treats any nonzero int as
        // true, so 1 restores true and 0 restores false.
        out.writeInt(if (isComplete) 1 else 0)
        out.writeString(msgErrorPoint)
        out.writeInt(if (isJoinCampaign) 1 else 0)
    }
}
