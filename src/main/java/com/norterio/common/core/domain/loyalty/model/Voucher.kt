/*
 * Holds one loyalty voucher's English and Thai texts, per-tier descriptions, dates and barcode
 * data, and builds its image address from the stored image list.
 */
package com.norterio.common.core.domain.loyalty.model

/**
 * Dates stay plain strings with no parsing; only the five nullable fields default to null, so all
 * others must be given. For imageAll "a.png,b.png", getImageUrl ends in "/PrivImages/a.png".
 */
data class Voucher(
    val activateDate: String,
    val brandLogo: String,
    val brandNameEN: String,
    val brandNameTH: String,
    val categoryEN: String,
    val categoryTH: String,
    val conditionEN: String,
    val conditionTH: String,
    val deactivateDate: String,
    val descEN: String,
    val descEmeraldEN: String,
    val descEmeraldTH: String,
    val descGoldEN: String,
    val descGoldTH: String,
    val descPlatinumEN: String,
    val descPlatinumTH: String,
    val descTH: String,
    val expireDate: String? = null,
    val headLineEN: String,
    val headLineTH: String,
    val imageAll: String? = null,
    val msgBarcode: String,
    val msgReply: String,
    val msisdn: String,
    val privilegeInfoId: String,
    val usedDate: String? = null,
    val voucherID: String,
    val voucherType: String,
    val extUrl: String? = null,
    val barcodeType: String? = null
) {
    // Uses the first entry of the comma-separated image list; "null" is appended when there is none.
    fun getImageUrl() =
        "https://privilege.example/PrivImages/${imageAll?.split(",")?.firstOrNull()}"
}
