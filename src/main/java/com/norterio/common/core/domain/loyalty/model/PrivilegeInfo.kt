/*
 * Holds one loyalty privilege record, mostly as strings in English/Thai pairs, and derives display
 * values from it: a brand name with a Thai fallback, full image paths from up to ten image fields,
 * a point value defaulting to "0", and a lowercase segment list. The helpers only read constructor
 * fields, so they can be called in any order.
 */
package com.norterio.common.core.domain.loyalty.model

import java.util.Locale

/**
 * Only descriptionArr has a default, so every other field, including partnerPointArr, must be
 * passed when constructing.
 */
data class PrivilegeInfo(
    val activateDate: String,
    val branchId: String,
    val brandID: String,
    val brandLogo: String,
    val brandNameEN: String,
    val brandNameTH: String,
    val categoryId: String,
    val categoryEN: String,
    val categoryTH: String,
    val categoryType: String,
    val conditionEN: String,
    val conditionTH: String,
    val customerDescEN: String,
    val customerDescTH: String,
    val deactivateDate: String,
    val defaultImg: String,
    val descriptionArr: List<DescriptionArr> = listOf(),
    val displayChannel: String,
    val featureEN: String,
    val featureTH: String,
    val headLineEN: String,
    val headLineTH: String,
    val hilightEN: String,
    val hilightTH: String,
    val locationEN: String,
    val locationTH: String,
    val points: String,
    val priority: String,
    val privImg1: String,
    val privImg10: String,
    val privImg2: String,
    val privImg3: String,
    val privImg4: String,
    val privImg5: String,
    val privImg6: String,
    val privImg7: String,
    val privImg8: String,
    val privImg9: String,
    val privilegeInfoId: String,
    val quotaRemain: Int,
    val redeemChannel: String,
    val ribbonColor: String,
    val ribbonMsgEN: String,
    val ribbonMsgTH: String,
    val stickerType: String,
    val subCategoryEN: String,
    val subCategoryTH: String,
    val totalDesc: Int,
    val totalQuota: Int,
    val url: String,
    val ussdNo: String,
    val voucher: String,
    val wongnaiId: String,
    val segment: String,
    val checkLocation: Int,
    val latitude: String,
    val longitude: String,
    val partnerPointArr: List<PartnerPointDetailInfo>,
) {

    fun getBrandEN(): String {
        // isBlank treats a whitespace-only English name as missing, so " " yields brandNameTH,
        // which is returned even if it is blank too.
        return if (brandNameEN.isBlank()) {
            brandNameTH
        } else {
            brandNameEN
        }
    }

    fun getImages(): List<String> {
        // The fields are non-null, so listOfNotNull keeps all ten and the filter drops only empty
        // paths, keeping order 1 to 10; whitespace-only paths survive.
        val paths = listOfNotNull(
            privImg1,
            privImg2,
            privImg3,
            privImg4,
            privImg5,
            privImg6,
            privImg7,
            privImg8,
            privImg9,
            privImg10
        ).filter { !it.isNullOrEmpty() }

        val urlPrefix = "https://privilege.example/PrivImages/"

        // The prefix is joined as is, so "a.jpg" becomes the prefix followed by "a.jpg".
        return paths.map { "$urlPrefix$it" }
    }

    fun getPoint(): String {
        // Only an empty string falls back to "0"; " " is returned unchanged.
        return if (points.isNullOrEmpty()) {
            "0"
        } else {
            points
        }
    }

    fun getSegments(): List<String> {
        // Parts are not trimmed, so "Gold, VIP" gives ["gold", " vip"] and an empty segment gives
        // [""]; lowercasing follows the device's default locale.
        return segment.split(",")
            .map { it.lowercase(Locale.getDefault()) }
    }
}
