/*
 * Carries one server string about remaining ID-card verification, with an encoded default used
 * when the constructor gets no argument. It is parcelled as that single nullable string.
 */
package th.co.bribeza.kyc_lib.model.response.check_kyc

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.strings.NativeStringDecoder

@Keep
data class ResponseDataIdCard(
    @SerializedName("remainingVerifyIdCard")
    val remainingVerifyIdCard: String? = NativeStringDecoder.decode("HOW")
) : Parcelable {
    override fun describeContents() = 0

    override fun toString(): String {
        return NativeStringDecoder.decode("HO4") + remainingVerifyIdCard + ")"
    }

    /**
     * Exactly one string is written here and createFromParcel reads exactly one back. Inside
     * ResponseDataFlow, this therefore fills only the slot right after its presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(remainingVerifyIdCard)
    }

    companion object CREATOR : Parcelable.Creator<ResponseDataIdCard> {
        override fun createFromParcel(parcel: Parcel): ResponseDataIdCard {
            val remainingVerifyIdCard = parcel.readString()

            return ResponseDataIdCard(remainingVerifyIdCard)
        }

        override fun newArray(size: Int): Array<ResponseDataIdCard?> {
            return arrayOfNulls(size)
        }
    }
}
