/*
 * Holds one privilege redemption record with English and Thai texts, barcode and reply messages
 * and optional payment fields, and builds image URLs from defaultImg. isMerchant checks
 * campaignType, while imageUrlMerchant puts merchantId into its path.
 */
package com.norterio.common.core.domain.loyalty.model

data class PrivilegeRedemptionHistory(
        val barcodeType: String,
        val brandNameEN: String,
        val brandNameTH: String,
        val defaultImg: String,
        val descEn: String,
        val descTh: String,
        val msgBarcode: String,
        val msgReply: String,
        val msisdn: String,
        val points: String? = null,
        val tranDate: String,
        val tranName: String? = null,
        val extUrl: String? = null,
        val campaignType: String,
        val tranTypeId: Int? = null,
        val feeCustomer: Int? = null,
        val moneyPerPointRate: Double? = null,
        val merchantId: Int,
        val receiptId: String,
        val logoPartner: String? = null,
        val isViewDetail : Boolean? = true
) {

        /**
         * Appends defaultImg whole, with no splitting or trimming, so a list such as "a.png,
         * b.png" stays in the URL as it is.
         */
        val imageUrl: String
                get() = "https://privilege.example/PrivImages/" + defaultImg

        // Uses only the first entry of a comma-separated image list
        val imageUrlMerchant: String
                get() = "https://merchants.example/APP_MERCHANTAPP/api/v1/merchants/$merchantId/images/${defaultImg.split(",")[0].trim()}"

        /**
         * Exact, case-sensitive match: "merchant" or " MERCHANT" returns false.
         */
        fun isMerchant(): Boolean {
                return campaignType == "MERCHANT"
        }
}
