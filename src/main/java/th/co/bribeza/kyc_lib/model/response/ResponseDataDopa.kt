/*
 * Holds the data object of a result response, which Gson maps from JSON using the serialized
 * names. Each field is a nullable String, and all share one decoded default. toString joins
 * decoded labels with the field values, so a null field prints as null.
 */
package th.co.bribeza.kyc_lib.model.response

import androidx.annotation.Keep
import app.strings.NativeStringDecoder
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseDataDopa(
    @SerializedName("isError")
    val isError: String? = NativeStringDecoder.decode("H9H"),
    @SerializedName("errMessage")
    val errMessage: String? = NativeStringDecoder.decode("H9H"),
    @SerializedName("code")
    val code: String? = NativeStringDecoder.decode("H9H"),
    @SerializedName("resultDopaCode")
    val resultDopaCode: String? = NativeStringDecoder.decode("H9H"),
    @SerializedName("desc")
    val desc: String? = NativeStringDecoder.decode("H9H")
) {
    override fun toString(): String {
        return NativeStringDecoder.decode("H9a") + isError + NativeStringDecoder.decode("H9k") + errMessage +
                NativeStringDecoder.decode("H9f") + code + NativeStringDecoder.decode("H9u") + resultDopaCode +
                NativeStringDecoder.decode("H9L") + desc + ")"
    }
}
