/*
 * Gson-mapped face verification response with one nullable text field, defaulted from a natively
 * decoded string.
 */
package th.co.bribeza.kyc_lib.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.strings.NativeStringDecoder

@Keep
data class ResponseVerifyFace(
    @SerializedName("Look_straight_at_the_camera")
    var Look_straight_at_the_camera: String? = NativeStringDecoder.decrypt("H9H2")
)
