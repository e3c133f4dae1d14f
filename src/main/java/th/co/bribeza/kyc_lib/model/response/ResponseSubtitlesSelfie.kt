/*
 * Holds the text shown for each selfie face-capture prompt and face-comparison failure alert,
 * filled by Gson from the JSON keys named in each @SerializedName. Every property starts from the
 * same decoded default, so a freshly built instance shows one text for every prompt until a
 * response overrides it. Because every constructor parameter has a default, Kotlin on the JVM also
 * emits a no-argument constructor. Gson can use that constructor, so a key missing from the JSON
 * keeps its default. A key sent as JSON null replaces the default with null, so readers must still
 * handle null for every property. Instances are plain mutable holders. equals, hashCode and copy
 * come from the data class and cover every constructor property, while toString is written by
 * hand.
 */
package th.co.bribeza.kyc_lib.model.response

import androidx.annotation.Keep
import app.strings.NativeStringDecoder
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseSubtitlesSelfie(
    @SerializedName("Look_straight_at_the_camera") var Look_straight_at_the_camera: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Your_face_is_too_bright") var Your_face_is_too_bright: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Your_face_is_too_dark") var Your_face_is_too_dark: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Face_not_found") var Face_not_found: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Mouth_not_found") var Mouth_not_found: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Left_eye_not_found_or_closed") var Left_eye_not_found_or_closed: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Right_eye_not_found_or_closed") var Right_eye_not_found_or_closed: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Eye_not_found_or_closed") var Eye_not_found_or_closed: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Please_move_your_face_further_away") var Please_move_your_face_further_away: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Please_move_your_face_closer") var Please_move_your_face_closer: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Detect_multiple_faces") var Detect_multiple_faces: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Background_is_too_bright") var Background_is_too_bright: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Please_stay_still") var Please_stay_still: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Blink") var Blink: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Blink_selfie_only_and_use_proxy") var Blink_selfie_only_and_use_proxy: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Please_smile_for_the_camera") var Please_smile_for_the_camera: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Big_smile") var Big_smile: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Tilt_head_up_and_down") var Tilt_head_up_and_down: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Turn_face_to_right") var Turn_face_to_right: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Turn_face_to_left") var Turn_face_to_left: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Not_verify_license") var Not_verify_license: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Please_close_your_mouth") var Please_close_your_mouth: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Please_move_face_into_guideline") var Please_move_face_into_guideline: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Please_change_environment_to_scan_face") var Please_change_environment_to_scan_face: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Nose_not_found") var Nose_not_found: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Ready_now") var Ready_now: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Please_keep_your_face_in_a_circle") var Please_keep_your_face_in_a_circle: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Loading") var Loading: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Please_be_ready_for_a_selfie_shot") var Please_be_ready_for_a_selfie_shot: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Please_take_a_selfie_of_your_face_only") var Please_take_a_selfie_of_your_face_only: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Timeout_message_Alert") var Timeout_message_Alert: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Defualt_alert_message_compareface_fail") var Defualt_alert_message_compareface_fail: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Defualt_alert_message_compareface_fail_SOFTSIMSDK") var Defualt_alert_message_compareface_fail_SOFTSIMSDK: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Defualt_alert_message_compareface_fail_selfie_only_and_use_proxy")
    var Defualt_alert_message_compareface_fail_selfie_only_and_use_proxy: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Defualt_alert_message_compareface_fail_NDID") var Defualt_alert_message_compareface_fail_NDID: String? = NativeStringDecoder.decode("H9Y"),
    @SerializedName("Defualt_alert_message_compareface_fail_verify_nextTime") var Defualt_alert_message_compareface_fail_verify_nextTime: String? = NativeStringDecoder.decode("H9Y")
) {
    // Replaces the data-class toString with one string built by concatenation. Each property is
    // preceded by its own decoded label token, and the properties follow the constructor's
    // declaration order. A literal ")" closes the string. String concatenation turns a null
    // property into the text "null", so the method never throws on null fields. For example, after
    // Gson receives an explicit null for Blink, that slot prints as null between its neighbouring
    // labels. Every call decodes all the label tokens again, one before each property, so logging
    // this object repeatedly repeats that work. A property added to the constructor does not
    // appear here unless a matching label and term are added in the same order.
    override fun toString(): String =
        NativeStringDecoder.decode("H95") + Look_straight_at_the_camera + NativeStringDecoder.decode("H9d") + Your_face_is_too_bright +
            NativeStringDecoder.decode("H92") + Your_face_is_too_dark + NativeStringDecoder.decode("H9S") + Face_not_found +
            NativeStringDecoder.decode("H9r") + Mouth_not_found + NativeStringDecoder.decode("H9g") + Left_eye_not_found_or_closed +
            NativeStringDecoder.decode("H9l") + Right_eye_not_found_or_closed + NativeStringDecoder.decode("H93") + Eye_not_found_or_closed +
            NativeStringDecoder.decode("H9c") + Please_move_your_face_further_away + NativeStringDecoder.decode("H9F") +
            Please_move_your_face_closer + NativeStringDecoder.decode("H9v") + Detect_multiple_faces + NativeStringDecoder.decode("H9m") +
            Background_is_too_bright + NativeStringDecoder.decode("H9A") + Please_stay_still + NativeStringDecoder.decode("H9o") + Blink +
            NativeStringDecoder.decode("H90") + Blink_selfie_only_and_use_proxy + NativeStringDecoder.decode("H9e") +
            Please_smile_for_the_camera + NativeStringDecoder.decode("H9P") + Big_smile + NativeStringDecoder.decode("H9t") +
            Tilt_head_up_and_down + NativeStringDecoder.decode("H9K") + Turn_face_to_right + NativeStringDecoder.decode("H9I") +
            Turn_face_to_left + NativeStringDecoder.decode("H99") + Not_verify_license + NativeStringDecoder.decode("H9O") +
            Please_close_your_mouth + NativeStringDecoder.decode("H9C") + Please_move_face_into_guideline +
            NativeStringDecoder.decode("H9Q") + Please_change_environment_to_scan_face + NativeStringDecoder.decode("H9V") + Nose_not_found +
            NativeStringDecoder.decode("H98") + Ready_now + NativeStringDecoder.decode("H9J") + Please_keep_your_face_in_a_circle +
            NativeStringDecoder.decode("H9z") + Loading + NativeStringDecoder.decode("H9B") + Please_be_ready_for_a_selfie_shot +
            NativeStringDecoder.decode("H9W") + Please_take_a_selfie_of_your_face_only + NativeStringDecoder.decode("H94") +
            Timeout_message_Alert + NativeStringDecoder.decode("H9x") + Defualt_alert_message_compareface_fail +
            NativeStringDecoder.decode("H9h") + Defualt_alert_message_compareface_fail_SOFTSIMSDK + NativeStringDecoder.decode("H9U") +
            Defualt_alert_message_compareface_fail_selfie_only_and_use_proxy + NativeStringDecoder.decode("H9N") +
            Defualt_alert_message_compareface_fail_NDID + NativeStringDecoder.decode("H9HX") +
            Defualt_alert_message_compareface_fail_verify_nextTime + ")"
}
