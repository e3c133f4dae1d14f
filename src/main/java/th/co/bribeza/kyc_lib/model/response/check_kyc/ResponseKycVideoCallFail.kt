/*
 * Models a failed KYC video call response, holding a number and a last reason as nullable strings
 * that Gson fills by their serialized names.
 */
package th.co.bribeza.kyc_lib.model.response.check_kyc

import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.NativeStringDecoder
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ResponseKycVideoCallFail(

	@field:SerializedName("number")
	val number: String? = NativeStringDecoder.decode("HOHk"),

	@field:SerializedName("lastReason")
	val lastReason: String? = NativeStringDecoder.decode("HOHk")

) : Parcelable
