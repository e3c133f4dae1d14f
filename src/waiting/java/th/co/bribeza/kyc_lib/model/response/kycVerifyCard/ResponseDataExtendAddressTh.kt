package th.co.bribeza.kyc_lib.model.response.kycVerifyCard

import androidx.annotation.Keep
import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseDataExtendAddressTh(

	@field:SerializedName("address")
	var address: String? = StringDecoder.decode("HCb"),

	@field:SerializedName("address1")
	var address1: String? = StringDecoder.decode("HCb"),

	@field:SerializedName("road")
	var road: String? = StringDecoder.decode("HCb"),

	@field:SerializedName("subDistrict")
	var subDistrict: String? = StringDecoder.decode("HCb"),

	@field:SerializedName("district")
	var district: String? = StringDecoder.decode("HCb"),

	@field:SerializedName("province")
	var province: String? = StringDecoder.decode("HCb"),

	@field:SerializedName("zipCode")
	var zipCode: String? = StringDecoder.decode("HCb"),

	@field:SerializedName("fullAddress")
	var fullAddress: String? = StringDecoder.decode("HCb")
)
