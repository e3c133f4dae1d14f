/*
 * Models a Thai address split into parts, plus a full address line, as nullable, mutable strings
 * that Gson maps by their serialized names.
 */
package th.co.bribeza.kyc_lib.model.response.kycVerifyCard

import androidx.annotation.Keep
import app.strings.NativeStringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Each default comes from one decode call, so a key absent from the JSON keeps that decoded value.
 * A field holds null only when the JSON sends null for it.
 */
@Keep
data class ResponseDataExtendAddressTh(

	@field:SerializedName("address")
	var address: String? = NativeStringDecoder.decode("HCb"),

	@field:SerializedName("address1")
	var address1: String? = NativeStringDecoder.decode("HCb"),

	@field:SerializedName("road")
	var road: String? = NativeStringDecoder.decode("HCb"),

	@field:SerializedName("subDistrict")
	var subDistrict: String? = NativeStringDecoder.decode("HCb"),

	@field:SerializedName("district")
	var district: String? = NativeStringDecoder.decode("HCb"),

	@field:SerializedName("province")
	var province: String? = NativeStringDecoder.decode("HCb"),

	@field:SerializedName("zipCode")
	var zipCode: String? = NativeStringDecoder.decode("HCb"),

	@field:SerializedName("fullAddress")
	var fullAddress: String? = NativeStringDecoder.decode("HCb")
)
