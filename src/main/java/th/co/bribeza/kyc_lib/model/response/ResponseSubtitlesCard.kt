/*
 * Carries the subtitle texts for the ID-card screens, mapped by Gson from snake_case JSON keys
 * that the property names repeat exactly.
 */
package th.co.bribeza.kyc_lib.model.response

import androidx.annotation.Keep
import app.strings.NativeStringDecoder
import com.google.gson.annotations.SerializedName

/**
 * All five fields default to one shared decoded string and stay nullable, so a JSON null can
 * replace that default.
 */
@Keep
data class ResponseSubtitlesCard(
    @SerializedName("prepare_idCard_title")
    var prepare_idCard_title: String? = NativeStringDecoder.decrypt("H9Hr"),
    @SerializedName("prepare_idCard_description")
    var prepare_idCard_description: String? = NativeStringDecoder.decrypt("H9Hr"),
    @SerializedName("select_card_description")
    var select_card_description: String? = NativeStringDecoder.decrypt("H9Hr"),
    @SerializedName("verify_card_popup_2_button_try_again")
    var verify_card_popup_2_button_try_again: String? = NativeStringDecoder.decrypt("H9Hr"),
    @SerializedName("verify_card_popup_2_button_back_to_home")
    var verify_card_popup_2_button_back_to_home: String? = NativeStringDecoder.decrypt("H9Hr")
) {
    /**
     * Interleaves decoded labels with the five texts in declaration order and ends with a closing
     * parenthesis, replacing the data class's generated toString.
     */
    override fun toString(): String =
        NativeStringDecoder.decrypt("H9Hg") + prepare_idCard_title + NativeStringDecoder.decrypt("H9Hl") +
            prepare_idCard_description + NativeStringDecoder.decrypt("H9H3") + select_card_description +
            NativeStringDecoder.decrypt("H9Hc") + verify_card_popup_2_button_try_again +
            NativeStringDecoder.decrypt("H9HF") + verify_card_popup_2_button_back_to_home + ")"
}
