/*
 * Holds nine top-level nullable text entries and three nested groups (selfie, dopa, card), all
 * read by Gson under the keys in each @SerializedName. Text fields default to
 * NativeStringDecoder.DECRYPT_STRING("H97"), and each nested group defaults to a fresh instance of
 * its own class with that class's defaults.
 */
package th.co.bribeza.kyc_lib.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.strings.NativeStringDecoder

/**
 * The nested defaults are constructed again for every instance of this class, so no two instances
 * share them. JSON that omits "dopa" still yields a ResponseSubtitlesDopa, but an explicit null
 * leaves dopa null.
 */
@Keep
data class ResponseSubtitlesLanguage(
    @SerializedName("GREETING") var GREETING: String? = NativeStringDecoder.DECRYPT_STRING("H97"),
    @SerializedName("STEP1") var STEP1: String? = NativeStringDecoder.DECRYPT_STRING("H97"),
    @SerializedName("STEP2") var STEP2: String? = NativeStringDecoder.DECRYPT_STRING("H97"),
    @SerializedName("STEP2_BLINK") var STEP2_BLINK: String? = NativeStringDecoder.DECRYPT_STRING("H97"),
    @SerializedName("WAITING") var WAITING: String? = NativeStringDecoder.DECRYPT_STRING("H97"),
    @SerializedName("FINISH_SUCCESS") var FINISH_SUCCESS: String? = NativeStringDecoder.DECRYPT_STRING("H97"),
    @SerializedName("FINISH_FAIL") var FINISH_FAIL: String? = NativeStringDecoder.DECRYPT_STRING("H97"),
    @SerializedName("BACK_CARD") var BACK_CARD: String? = NativeStringDecoder.DECRYPT_STRING("H97"),
    @SerializedName("DOPA5FIELD") var DOPA5FIELD: String? = NativeStringDecoder.DECRYPT_STRING("H97"),
    @SerializedName("selfie") var selfie: ResponseSubtitlesSelfie? = ResponseSubtitlesSelfie(),
    @SerializedName("dopa") var dopa: ResponseSubtitlesDopa? = ResponseSubtitlesDopa(),
    @SerializedName("card") var card: ResponseSubtitlesCard? = ResponseSubtitlesCard(),
){
    /**
     * Nested groups are appended through their own toString methods, so this output contains, for
     * example, the full ResponseSubtitlesDopa text after the dopa label.
     */
    override fun toString():String{
        // Null fields, nested groups included, print as "null" instead of failing, and the final
        // piece is always a closing parenthesis.
        return NativeStringDecoder.DECRYPT_STRING("H9p") + GREETING +
            NativeStringDecoder.DECRYPT_STRING("H9M") + STEP1 +
            NativeStringDecoder.DECRYPT_STRING("H9R") + STEP2 +
            NativeStringDecoder.DECRYPT_STRING("H9Z") + STEP2_BLINK +
            NativeStringDecoder.DECRYPT_STRING("H9D") + WAITING +
            NativeStringDecoder.DECRYPT_STRING("H9b") + FINISH_SUCCESS +
            NativeStringDecoder.DECRYPT_STRING("H9i") + FINISH_FAIL +
            NativeStringDecoder.DECRYPT_STRING("H9w") + BACK_CARD +
            NativeStringDecoder.DECRYPT_STRING("H9T") + DOPA5FIELD +
            NativeStringDecoder.DECRYPT_STRING("H9q") + selfie +
            NativeStringDecoder.DECRYPT_STRING("H9s") + dopa +
            NativeStringDecoder.DECRYPT_STRING("H9j") + card +
        ")"
    }
}
