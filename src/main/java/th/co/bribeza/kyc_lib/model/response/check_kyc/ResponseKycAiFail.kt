/*
 * Carries a number and a last reason for a failed AI KYC check, mapped from JSON by Gson and
 * passed between Android components as a Parcelable made of two strings. writeToParcel writes the
 * two strings, and the Creator reads them back in the same order.
 */
package th.co.bribeza.kyc_lib.model.response.check_kyc

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.NativeStringDecoder
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseKycAiFail(

    @SerializedName(value = "number") val number: String? = NativeStringDecoder.decrypt("HO8"),
    @SerializedName(value = "lastReason") val lastReason: String? = NativeStringDecoder.decrypt("HO8")
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(lastReason)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ResponseKycAiFail> {
        override fun createFromParcel(parcel: Parcel): ResponseKycAiFail {
            // Reads number before lastReason, matching writeToParcel; swapping the order on either
            // side would swap the two values.
            return ResponseKycAiFail(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ResponseKycAiFail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseKycAiFail> = Creator()
    }
}
