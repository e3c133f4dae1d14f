/*
 * Models the KYC check response: ID-card and mobile-number statuses, a token, a redirect URL, two
 * optional failure objects, remark text, liveness-related flags and lveSecret. Every string field
 * defaults to an encoded value when Gson or the constructor supplies nothing. writeToParcel emits
 * four strings, then two flag-prefixed nested objects, then five more strings. createFromParcel
 * reads that exact sequence back and passes the values to the constructor by position.
 */
package th.co.bribeza.kyc_lib.model.response.check_kyc

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.strings.NativeStringDecoder

@Keep
data class ResponseDataKyc(
    @SerializedName("statusIdCard")
    val statusIdCard: String? = NativeStringDecoder.decode("HOH"),
    @SerializedName("statusMobileNo")
    val statusMobileNo: String? = NativeStringDecoder.decode("HOH"),
    @SerializedName("token")
    val token: String? = NativeStringDecoder.decode("HOH"),
    @SerializedName("redirectURL")
    val redirectURL: String? = NativeStringDecoder.decode("HOH"),
    @SerializedName("kycVideoCallFail")
    val kycVideoCallFail: ResponseKycVideoCallFail? = null,
    @SerializedName("kycAiFail")
    val kycAiFail: ResponseKycAiFail? = null,
    @SerializedName("remark")
    val remark: String? = NativeStringDecoder.decode("HOH"),
    @SerializedName("isRandomLiveness")
    val isRandomLiveness: String? = NativeStringDecoder.decode("HOH"),
    @SerializedName("aisRandom")
    val aisRandom: String? = NativeStringDecoder.decode("HOH"),
    @SerializedName("isNewlvn")
    val isNewlvn: String? = NativeStringDecoder.decode("HOH"),
    @SerializedName("lveSecret")
    val lveSecret: String? = NativeStringDecoder.decode("HOH")
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Every field's value is placed between decoded label fragments, including token and lveSecret
     * as they stand. The nested failure objects appear through their own toString.
     */
    override fun toString(): String {
        return NativeStringDecoder.decode("HOa") + statusIdCard + NativeStringDecoder.decode("HOk") + statusMobileNo +
                NativeStringDecoder.decode("HOf") + token + NativeStringDecoder.decode("HOu") + redirectURL +
                NativeStringDecoder.decode("HOL") + kycVideoCallFail + NativeStringDecoder.decode("HOE") + kycAiFail +
                NativeStringDecoder.decode("HO6") + remark + NativeStringDecoder.decode("HO1") + isRandomLiveness +
                NativeStringDecoder.decode("HOy") + aisRandom + NativeStringDecoder.decode("HOn") + isNewlvn +
                NativeStringDecoder.decode("HOG") + lveSecret + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statusIdCard)
        parcel.writeString(statusMobileNo)
        parcel.writeString(token)
        parcel.writeString(redirectURL)
        // The nested objects get an explicit 0/1 flag ahead of their data. The plain strings need
        // none because Parcel.writeString already records null itself.
        if (kycVideoCallFail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            kycVideoCallFail.writeToParcel(parcel, flags)
        }
        if (kycAiFail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            kycAiFail.writeToParcel(parcel, flags)
        }
        parcel.writeString(remark)
        parcel.writeString(isRandomLiveness)
        parcel.writeString(aisRandom)
        parcel.writeString(isNewlvn)
        parcel.writeString(lveSecret)
    }

    companion object CREATOR : Parcelable.Creator<ResponseDataKyc> {
        override fun createFromParcel(parcel: Parcel): ResponseDataKyc {
            val statusIdCard = parcel.readString()
            val statusMobileNo = parcel.readString()
            val token = parcel.readString()
            val redirectURL = parcel.readString()
            // A present video-call failure is rebuilt from two strings read directly here. The
            // stream stays aligned only if that object's writeToParcel wrote exactly two strings,
            // in constructor order.
            val kycVideoCallFail =
                if (parcel.readInt() == 0) null else ResponseKycVideoCallFail(parcel.readString(), parcel.readString())
            // The AI failure is read through its Creator after its flag, matching the order
            // written in writeToParcel.
            val kycAiFail =
                if (parcel.readInt() == 0) null else ResponseKycAiFail.Creator().createFromParcel(
                    parcel
                )
            // The five trailing strings are read in the same order they were written after the
            // nested objects, from remark through lveSecret.
            val remark = parcel.readString()
            val isRandomLiveness = parcel.readString()
            val aisRandom = parcel.readString()
            val isNewlvn = parcel.readString()
            val lveSecret = parcel.readString()

            // The arguments are positional. Reordering the constructor parameters without changing
            // this call would silently swap field values of the same String type.
            return ResponseDataKyc(
                statusIdCard,
                statusMobileNo,
                token,
                redirectURL,
                kycVideoCallFail,
                kycAiFail,
                remark,
                isRandomLiveness,
                aisRandom,
                isNewlvn,
                lveSecret
            )
        }

        override fun newArray(size: Int): Array<ResponseDataKyc?> {
            return arrayOfNulls(size)
        }
    }
}
