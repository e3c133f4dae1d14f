/*
 * Wraps a status code and an optional ResponseDataDopa; toString joins decoded labels with both,
 * printing data through its own toString or as null.
 */
package th.co.bribeza.kyc_lib.model.response

import androidx.annotation.Keep
import app.strings.NativeStringDecoder
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseDoaResult(
	@SerializedName("statusCode")
	val statusCode: String? = NativeStringDecoder.decode("H9Hn"),
	@SerializedName("data")
	var data: ResponseDataDopa? = null
){
	override fun toString(): String {
		return NativeStringDecoder.decode("H9HG") + statusCode + NativeStringDecoder.decode("H9H7") + data + ")"
	}
}
