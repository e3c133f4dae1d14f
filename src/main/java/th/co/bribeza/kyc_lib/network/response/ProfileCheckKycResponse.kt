/*
 * Describes the check-KYC reply, so Gson can parse it and Android components can pass it as a
 * Parcelable. Every field is nullable.
 */
package th.co.bribeza.kyc_lib.network.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import app.strings.NativeStringDecoder

import th.co.bribeza.kyc_lib.model.response.check_kyc.ResponseDataResultCheckKyc

@Keep
@Parcelize
data class ProfileCheckKycResponse(
   @SerializedName("resultCode")
   val resultCode: String? = NativeStringDecoder.xBqQL6("HBH"),
   @SerializedName("resultMessage")
   val resultMessage: String? = NativeStringDecoder.xBqQL6("HBH"),
   @SerializedName("errorMessage")
   val errorMessage: String? = NativeStringDecoder.xBqQL6("HBH"),
   @SerializedName("data")
   val data: ResponseDataResultCheckKyc? = null
) : Parcelable
