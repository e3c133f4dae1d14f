/*
 * Wraps the card data as the ocrResult of ResponseDataKycVerifyCard.
 */
package th.co.bribeza.kyc_lib.model.response.kycVerifyCard

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.strings.NativeStringDecoder

/**
 * Ocr Result
 */
@Keep
data class ResponseDataOcrResult(
    @SerializedName("result")
    var result: ResponseDataIDCardResult? = null
) {
    /**
     * Prints a decoded prefix, then result, then ")".
     */
    override fun toString(): String {
        return NativeStringDecoder.decode("HCd") + result + ")"
    }
}
