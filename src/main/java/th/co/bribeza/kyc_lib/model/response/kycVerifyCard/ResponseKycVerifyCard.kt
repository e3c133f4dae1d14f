/*
 * Holds the card verification reply that Gson fills from JSON by the @SerializedName keys: a
 * nested ResponseDataKycVerifyCard and five strings. @Keep stops code shrinking from removing the
 * members Gson sets by reflection.
 */
package th.co.bribeza.kyc_lib.model.response.kycVerifyCard

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.strings.NativeStringDecoder

@Keep
data class ResponseKycVerifyCard(
    @SerializedName("resultData")
    var resultData: ResponseDataKycVerifyCard? = null,
    @SerializedName("resultCode")
    var resultCode: String? = NativeStringDecoder.decode("HCHp"),
    @SerializedName("resultMessage")
    var resultMessage: String? = NativeStringDecoder.decode("HCHp"),
    @SerializedName("errorMessage")
    var errorMessage: String? = NativeStringDecoder.decode("HCHp"),
    @SerializedName("reasonMessage")
    var reasonMessage: String? = NativeStringDecoder.decode("HCHp"),
    @SerializedName("reason")
    var reason: String? = NativeStringDecoder.decode("HCHp")
) {
    /**
     * Joins decoded label pieces with each field in declaration order. A null field prints as
     * "null".
     */
    override fun toString(): String =
        NativeStringDecoder.decode("HCHM") + resultData + NativeStringDecoder.decode("HCHR") + resultCode +
            NativeStringDecoder.decode("HCHZ") + resultMessage + NativeStringDecoder.decode("HCHD") + errorMessage +
            NativeStringDecoder.decode("HCHb") + reasonMessage + NativeStringDecoder.decode("HCHi") + reason + ")"
}
