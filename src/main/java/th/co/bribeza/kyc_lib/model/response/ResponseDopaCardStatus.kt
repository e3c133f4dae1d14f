/*
 * Holds a card status result as three mutable nullable Strings sharing one decoded default, plus
 * an optional ResponseResultData; toString joins decoded labels with each value, printing
 * resultData through its own toString or null.
 */
package th.co.bribeza.kyc_lib.model.response

import androidx.annotation.Keep
import app.strings.NativeStringDecoder
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseDopaCardStatus(

	@SerializedName("resultCode")
	var resultCode: String? = NativeStringDecoder.decode("H9Hp"),

	@SerializedName("resultMessage")
	var resultMessage: String? = NativeStringDecoder.decode("H9Hp"),

	@SerializedName("reason")
	var reason: String? = NativeStringDecoder.decode("H9Hp"),

	@SerializedName("resultData")
	var resultData: ResponseResultData? = null
){
	override fun toString(): String {
		return NativeStringDecoder.decode("H9HM") + resultCode + NativeStringDecoder.decode("H9HR") + resultMessage +
				NativeStringDecoder.decode("H9HZ") + reason + NativeStringDecoder.decode("H9HD") + resultData + ")"
	}
}
