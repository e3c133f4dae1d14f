/*
 * Models the top of the card verification response. It holds the profile and transaction
 * identifiers and the nested OCR result, which in turn holds a ResponseDataIDCardResult.
 */
package th.co.bribeza.kyc_lib.model.response.kycVerifyCard

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.strings.NativeStringDecoder

@Keep
data class ResponseDataKycVerifyCard(
    @SerializedName("profileId")
    var profileId: String? = NativeStringDecoder.decode("HCHs"),
    @SerializedName("transactionId")
    var transactionId: String? = NativeStringDecoder.decode("HCHs"),
    @SerializedName("ocrResult")
    var ocrResult: ResponseDataOcrResult? = null
) {
    /**
     * Each field follows its own decoded fragment, and ocrResult is printed through its own
     * toString.
     */
    override fun toString(): String {
        return NativeStringDecoder.decode("HCHj") + profileId + NativeStringDecoder.decode("HCHY") + transactionId + NativeStringDecoder.decode("HCH5") + ocrResult + ")"
    }
}
