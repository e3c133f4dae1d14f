/*
 * Holds both redirect fields of a video-call status response, which are read from the JSON keys
 * redirectUrl and redirectURL separately; toString joins decoded labels with the two values.
 */
package th.co.bribeza.kyc_lib.model.response

import androidx.annotation.Keep
import app.strings.NativeStringDecoder
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseDataSendVideoCallStatus(
    @SerializedName("redirectUrl")
    val redirectUrl: String,
    @SerializedName("redirectURL")
    val redirectURL: String
) {
    override fun toString(): String {
        return NativeStringDecoder.decode("H9n") + redirectUrl + NativeStringDecoder.decode("H9G") + redirectURL + ")"
    }
}
