/*
 * Holds nine nullable text entries that Gson fills from JSON under the keys fixed by each
 * @SerializedName, and it is nested as the dopa field of ResponseSubtitlesLanguage. Every field
 * defaults to the same NativeStringDecoder.DECRYPT_STRING("H9HH") result.
 */
package th.co.bribeza.kyc_lib.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.strings.NativeStringDecoder

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor. If Gson
 * builds the object through it, keys missing from the JSON keep their defaults, while an explicit
 * JSON null sets the field to null.
 */
@Keep
data class ResponseSubtitlesDopa(
    @SerializedName("Dopa_alert_fail_to_verify_next_time") var Dopa_alert_fail_to_verify_next_time: String? = NativeStringDecoder.DECRYPT_STRING("H9HH"),
    @SerializedName("Dopa_alert_incorrect_information") var Dopa_alert_incorrect_information: String? = NativeStringDecoder.DECRYPT_STRING("H9HH"),
    @SerializedName("Case_fail_try_again") var Case_fail_try_again: String? = NativeStringDecoder.DECRYPT_STRING("H9HH"),
    @SerializedName("Capture_back_card_ocr_fail_alert") var Capture_back_card_ocr_fail_alert: String? = NativeStringDecoder.DECRYPT_STRING("H9HH"),
    @SerializedName("dopa_result_fail_title_code_4") var dopa_result_fail_title_code_4: String? = NativeStringDecoder.DECRYPT_STRING("H9HH"),
    @SerializedName("dopa_result_description_title_code_4") var dopa_result_description_title_code_4: String? = NativeStringDecoder.DECRYPT_STRING("H9HH"),
    @SerializedName("dopa_result_fail_title_code_6") var dopa_result_fail_title_code_6: String? = NativeStringDecoder.DECRYPT_STRING("H9HH"),
    @SerializedName("dopa_result_description_title_code_6") var dopa_result_description_title_code_6: String? = NativeStringDecoder.DECRYPT_STRING("H9HH"),
    @SerializedName("dopa_try_again_title") var dopa_try_again_title: String? = NativeStringDecoder.DECRYPT_STRING("H9HH"),
){
    /**
     * Replaces the data class's generated toString with a chain of decoded label pieces, each
     * followed by one field value.
     */
    override fun toString():String{
        // A field that is null prints as "null", because String.plus accepts a nullable argument.
        // The chain always ends with a closing parenthesis.
        return NativeStringDecoder.DECRYPT_STRING("H9Ha") + Dopa_alert_fail_to_verify_next_time +
            NativeStringDecoder.DECRYPT_STRING("H9Hk") + Dopa_alert_incorrect_information +
            NativeStringDecoder.DECRYPT_STRING("H9Hf") + Case_fail_try_again +
            NativeStringDecoder.DECRYPT_STRING("H9Hu") + Capture_back_card_ocr_fail_alert +
            NativeStringDecoder.DECRYPT_STRING("H9HL") + dopa_result_fail_title_code_4 +
            NativeStringDecoder.DECRYPT_STRING("H9HE") + dopa_result_description_title_code_4 +
            NativeStringDecoder.DECRYPT_STRING("H9H6") + dopa_result_fail_title_code_6 +
            NativeStringDecoder.DECRYPT_STRING("H9H1") + dopa_result_description_title_code_6 +
            NativeStringDecoder.DECRYPT_STRING("H9Hy") + dopa_try_again_title +
        ")"
    }
}
