/*
 * Models one ID card result from the card verification response, which Gson fills by matching each
 * field's @SerializedName key in the JSON. The fifteen string fields have no defaults and are
 * declared non-null, while confidence and extend_address_th are nullable and default to null when
 * the key is absent. Gson does not check Kotlin nullability, so a missing key can still leave a
 * non-null field null at runtime. ResponseDataOcrResult holds this object as its result.
 */
package th.co.bribeza.kyc_lib.model.response.kycVerifyCard

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.strings.NativeStringDecoder

@Keep
data class ResponseDataIDCardResult(
    @SerializedName("type")
    val type: String,
    @SerializedName("side")
    val side: String,
    @SerializedName("id_number")
    val id_number: String,
    @SerializedName("name_th")
    val name_th: String,
    @SerializedName("first_name_en")
    val first_name_en: String,
    @SerializedName("last_name_en")
    val last_name_en: String,
    @SerializedName("date_of_birth_th")
    val date_of_birth_th: String,
    @SerializedName("date_of_birth_en")
    val date_of_birth_en: String,
    @SerializedName("religion_th")
    val religion_th: String,
    @SerializedName("address_th")
    val address_th: String,
    @SerializedName("date_of_issue_th")
    val date_of_issue_th: String,
    @SerializedName("date_of_issue_en")
    val date_of_issue_en: String,
    @SerializedName("date_of_expiry_th")
    val date_of_expiry_th: String,
    @SerializedName("date_of_expiry_en")
    val date_of_expiry_en: String,
    @SerializedName("serial_number")
    val serial_number: String,
    // -- Confidence and Extend data --//
    @SerializedName("confidence")
    var confidence: ResponseDataConfidence? = null,
    @SerializedName("extend_address_th")
    var extend_address_th: ResponseDataExtendAddressTh? = null
) {
    /**
     * Builds the text by putting one NativeStringDecoder fragment before each field, in
     * declaration order, and ends it with ")". Nested objects add their own toString output, or
     * "null" when they are unset.
     */
    override fun toString(): String {
        return NativeStringDecoder.decode("HCh") + type + NativeStringDecoder.decode("HCU") + side + NativeStringDecoder.decode("HCN") + id_number +
                NativeStringDecoder.decode("HCHX") + name_th + NativeStringDecoder.decode("HCHH") + first_name_en + NativeStringDecoder.decode("HCHa") +
                last_name_en + NativeStringDecoder.decode("HCHk") + date_of_birth_th + NativeStringDecoder.decode("HCHf") + date_of_birth_en +
                NativeStringDecoder.decode("HCHu") + religion_th + NativeStringDecoder.decode("HCHL") + address_th + NativeStringDecoder.decode("HCHE") +
                date_of_issue_th + NativeStringDecoder.decode("HCH6") + date_of_issue_en + NativeStringDecoder.decode("HCH1") +
                date_of_expiry_th + NativeStringDecoder.decode("HCHy") + date_of_expiry_en + NativeStringDecoder.decode("HCHn") + serial_number +
                NativeStringDecoder.decode("HCHG") + confidence + NativeStringDecoder.decode("HCH7") + extend_address_th + ")"
    }
}
