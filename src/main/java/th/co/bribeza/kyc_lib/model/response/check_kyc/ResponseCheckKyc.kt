/*
 * Gson model for the KYC check response. Result code and message both default to the same natively
 * decoded value, while the nested data payload and the error message default to null.
 */
package th.co.bribeza.kyc_lib.model.response.check_kyc

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.strings.NativeStringDecoder

@Keep
data class ResponseCheckKyc(
    @SerializedName("resultCode")
    var resultCode: String? = NativeStringDecoder.decrypt("HOM"),

    @SerializedName("resultMessage")
    var resultMessage: String? = NativeStringDecoder.decrypt("HOM"),


    @SerializedName("data")
    var data: ResponseDataResultCheckKyc? = null,

    @SerializedName("errorMessage")
    var errorMessage: String? = null,




    )
