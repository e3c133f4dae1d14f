/*
 * Models a status response of a result code, a message and a nested data object, mapped by Gson
 * from the keys in each @SerializedName.
 */
package th.co.bribeza.kyc_lib.model.response

import androidx.annotation.Keep
import app.strings.NativeStringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Both string fields default to the same decoded value, and data defaults to null.
 */
@Keep
data class ResponseSendVideoCallStatus(
    @SerializedName("resultCode")
	var resultCode: String? =NativeStringDecoder.decrypt("H9Hb"),
    @SerializedName("resultMessage")
	var resultMessage: String? =NativeStringDecoder.decrypt("H9Hb"),
    @SerializedName("data")
	var data: ResponseDataSendVideoCallStatus? =null
) {
    /**
     * Joins decoded labels with each field in order and closes with a parenthesis.
     */
    override fun toString(): String =
        NativeStringDecoder.decrypt("H9Hi") + resultCode + NativeStringDecoder.decrypt("H9Hw") + resultMessage +
            NativeStringDecoder.decrypt("H9HT") + data + ")"
}
