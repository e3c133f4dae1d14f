/*
 * Describes a campaign with an image URL, a banner URL, a message, and an action with its display
 * name, all nullable strings that Gson fills from same-named JSON keys. It moves between Android
 * components as a Parcelable, and createFromParcel and writeToParcel handle the five strings in
 * one fixed order.
 */
package com.norterio.common.core.domain.payment.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Campaign(
    @SerializedName("imageURL")
    var imageURL: String?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("actionName")
    var actionName: String?,
    @SerializedName("bannerURL")
    var bannerURL: String?,
    @SerializedName("action")
    var action: String?
) : Parcelable {

    @SuppressLint("ParcelCreator")
    // public class variable MUST be used, so we suppress the warning for it
    companion object CREATOR : Parcelable.Creator<Campaign> {
        override fun createFromParcel(parcel: Parcel): Campaign {
            // The order is imageURL, message, actionName, bannerURL and then action, matching
            // writeToParcel, and since all five are strings a mismatch raises no error and only
            // swaps the values.
            return Campaign(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Campaign?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imageURL)
        out.writeString(message)
        out.writeString(actionName)
        out.writeString(bannerURL)
        out.writeString(action)
    }

    override fun describeContents(): Int {
        return 0
    }
}
