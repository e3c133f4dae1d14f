/*
 * Holds the SdkToken and RequestId from a token generation response. Gson fills them from those
 * exact JSON keys.
 */
package th.co.bribeza.kyc_lib.model.response.kycVerifyCard

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.strings.NativeStringDecoder

@Keep
data class ResponseDataTencentGenToken(
    @SerializedName("SdkToken")
    var SdkToken: String? = NativeStringDecoder.decode("HCHw"),
    @SerializedName("RequestId")
    var RequestId: String? = NativeStringDecoder.decode("HCHw")
) {
    override fun toString(): String {
        return NativeStringDecoder.decode("HCHT") + SdkToken + NativeStringDecoder.decode("HCHq") + RequestId + ")"
    }
}
