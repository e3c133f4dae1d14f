/*
 * Holds the token generation reply that Gson maps from JSON into a status code, a message and a
 * nested ResponseDataTencentGenToken. @Keep keeps the fields in place for the reflective mapping.
 */
package th.co.bribeza.kyc_lib.model.response.kycVerifyCard

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.strings.NativeStringDecoder

@Keep
data class ResponseTencentGenToken(
    @SerializedName("statusCode")
    var statusCode: String? = NativeStringDecoder.decode("HCH"),
    @SerializedName("message")
    var message: String? = NativeStringDecoder.decode("HCH"),
    @SerializedName("data")
    var data: ResponseDataTencentGenToken? = null
) {
    /**
     * Joins decoded label pieces with the three fields in order and ends with a closing
     * parenthesis.
     */
    override fun toString(): String =
        NativeStringDecoder.decode("HCa") + statusCode + NativeStringDecoder.decode("HCk") + message +
            NativeStringDecoder.decode("HCf") + data + ")"
}
