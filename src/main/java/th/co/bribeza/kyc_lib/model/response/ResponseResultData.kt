/*
 * Holds the result payload that Gson fills from the JSON keys named in each @SerializedName, with
 * a nested ResponseDoaResult object.
 */
package th.co.bribeza.kyc_lib.model.response

import androidx.annotation.Keep
import app.strings.NativeStringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Every field is mutable, nullable and defaulted: the three strings share one decoded default and
 * timestamp starts at 0.
 */
@Keep
data class ResponseResultData(
    @SerializedName("doaResult")
    var doaResult: ResponseDoaResult? = null,
    @SerializedName("profileId")
    var profileId: String? = NativeStringDecoder.decrypt("H9Hq"),
    @SerializedName("sign")
    var sign: String? = NativeStringDecoder.decrypt("H9Hq"),
    @SerializedName("timestamp")
    var timestamp: Number? = 0,
    @SerializedName("transactionId")
    var transactionId: String? = NativeStringDecoder.decrypt("H9Hq")
) {
    /**
     * Joins decoded label strings with each field's value in declaration order; a null field
     * prints as null.
     */
    override fun toString(): String =
        NativeStringDecoder.decrypt("H9Hs") + doaResult + NativeStringDecoder.decrypt("H9Hj") + profileId +
            NativeStringDecoder.decrypt("H9HY") + sign + NativeStringDecoder.decrypt("H9H5") + timestamp +
            NativeStringDecoder.decrypt("H9Hd") + transactionId + ")"
}
