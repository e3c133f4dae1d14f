/*
 * Models the card data fields of a card verification response as nullable, mutable strings in Thai
 * and English, read by Gson through the serialized names on each backing field. Every field
 * defaults to the same NativeStringDecoder.decode result, so a field missing from the JSON keeps
 * that value, while an explicit JSON null sets it to null.
 */
package th.co.bribeza.kyc_lib.model.response.kycVerifyCard

import androidx.annotation.Keep
import app.strings.NativeStringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Gson uses before it sets fields. The properties are var, so callers can change a parsed
 * object in place, and unlike the video call response this class is not Parcelable.
 */
@Keep
data class ResponseDataConfidence(

	@field:SerializedName("idNumber")
	var idNumber: String? = NativeStringDecoder.decode("HCu"),

	@field:SerializedName("nameTh")
	var nameTh: String? = NativeStringDecoder.decode("HCu"),

	@field:SerializedName("firstNameEn")
	var firstNameEn: String? = NativeStringDecoder.decode("HCu"),

	@field:SerializedName("lastNameEn")
	var lastNameEn: String? = NativeStringDecoder.decode("HCu"),

	@field:SerializedName("dateOfBirthTh")
	var dateOfBirthTh: String? = NativeStringDecoder.decode("HCu"),

	@field:SerializedName("dateOfBirthEn")
	var dateOfBirthEn: String? = NativeStringDecoder.decode("HCu"),

	@field:SerializedName("religionTh")
	var religionTh: String? = NativeStringDecoder.decode("HCu"),

	@field:SerializedName("addressTh")
	var addressTh: String? = NativeStringDecoder.decode("HCu"),

	@field:SerializedName("dateOfIssueTh")
	var dateOfIssueTh: String? = NativeStringDecoder.decode("HCu"),

	@field:SerializedName("dateOfIssueEn")
	var dateOfIssueEn: String? = NativeStringDecoder.decode("HCu"),

	@field:SerializedName("dateOfExpiryTh")
	var dateOfExpiryTh: String? = NativeStringDecoder.decode("HCu"),

	@field:SerializedName("dateOfExpiryEn")
	var dateOfExpiryEn: String? = NativeStringDecoder.decode("HCu"),

	@field:SerializedName("serialNumber")
	var serialNumber: String? = NativeStringDecoder.decode("HCu")
)
