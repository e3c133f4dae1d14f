/*
 * Holds a merchant lookup result, with status, point and fee settings, coordinates and address
 * parts, and builds image URLs keyed by merchantId under one fixed endpoint.
 */
package com.norterio.common.core.domain.loyalty.model

data class GetMerchantResponse(
    val transId: String,
    val status: String,
    val description: String,
    val merchantId: Int,
    val msisdn: String,
    val merchantNameTh: String,
    val merchantNameEn: String,
    val merchantCode: String,
    val merchantStatus: Int,
    val wholesaleStatus: Int,
    val merchantPoints: Int,
    val wholesalePoints: Int,
    val imagesName: String,
    val moneyPerPointRate: Double?,
    val feeRate: Int?,
    val feeMerchant: Int,
    val feeCustomer: Double?,
    val pointsMin: Int?,
    val pointsMax: Int?,
    val pointsStepUp: Int?,
    val allowReceivePoints: Int?,
    val latitude: Double?,
    val longitude: Double?,
    val addrNo: String?,
    val moo: String?,
    val mooban: String?,
    val building: String?,
    val floor: String?,
    val room: String?,
    val soi: String?,
    val street: String?,
    val tambon: String?,
    val amphur: String?,
    val province: String?) {

    /**
     * Maps each given image name to a URL in the same order; a null list gives an empty list,
     * never null.
     */
    fun getImage(images: List<String>?): MutableList<String> {
        val listImg = mutableListOf<String>()
        images?.let { its ->
            its.forEach {
                // Names are inserted as they are, without URL encoding.
                listImg.add("https://loyalty.example/APP_MERCHANTAPP/api/v1/merchants/${merchantId}/images/${it}")
            }
        }

        return listImg
    }

    // Uses only the first entry of the comma-separated image names.
    fun getImageUrl(): String {
        // split always returns at least one element, so get(0) succeeds; "a.jpg, b.jpg" yields
        // "a.jpg".
        val imgName = imagesName?.split(",")?.get(0)?.trim()
        return "https://loyalty.example/APP_MERCHANTAPP/api/v1/merchants/${merchantId}/images/${imgName}"
    }
}
