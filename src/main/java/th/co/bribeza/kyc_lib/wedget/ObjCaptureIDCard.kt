/*
 * Gson data holder pairing an OcrResult with an isManual string; @Keep and @SerializedName keep
 * its JSON keys stable under code shrinking.
 */
package th.co.bribeza.kyc_lib.wedget

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import th.co.bribeza.kyc_lib.model.OcrResult

@Keep
data class ObjCaptureIDCard(
    @SerializedName("idCardObject2") val idCardObject2: OcrResult,
    @SerializedName("isManual") val isManual: String
)
