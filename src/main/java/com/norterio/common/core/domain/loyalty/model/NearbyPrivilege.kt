/*
 * Holds one nearby privilege as read from JSON, where Gson fills coverImage from the "defaultImg"
 * key. Helpers turn its string fields into numbers, image URLs and a display brand name. The
 * number helpers return zero on malformed text. DIFF_CALLBACK lets a RecyclerView adapter diff
 * lists of these items.
 */
package com.norterio.common.core.domain.loyalty.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName as yq9

data class NearbyPrivilege(
    val activateDate: String,
    val branchId: String,
    val branchNameEN: String,
    val branchNameTH: String,
    val brandId: String,
    val brandLogo: String,
    val brandNameEN: String,
    val brandNameTH: String,
    val categoryEN: String,
    val categoryTH: String,
    val categoryType: PrivilegeCategoryType,
    val conditionEN: String,
    val conditionTH: String,
    val customerDescEN: String,
    val customerDescTH: String,
    val deactivateDate: String,
    val descriptionArr: List<DescriptionArr>,
    val displayChannel: String,
    val distance: String,
    val featureEN: String,
    val featureTH: String,
    val headLineEN: String,
    val headLineTH: String,
    val hilightEN: String,
    val hilightTH: String,
    val latitude: String,
    val locationEN: String,
    val locationTH: String,
    val longitude: String,
    val points: String,
    val priority: String,
    @yq9("defaultImg")
    val coverImage: String? = "empty-image",
    val privilegeInfoId: String,
    val radius: String,
    val redeemChannel: String,
    val ribbonColor: String,
    val ribbonMsgEN: String,
    val ribbonMsgTH: String,
    val subCategoryEN: String,
    val subCategoryTH: String,
    val totalDesc: String,
    val url: String,
    val ussdNo: String,
    val voucher: String,
    val wongnaiId: String,
    val campaignType: String
) {

    /**
     * Any distance text that toFloat rejects, such as "" or "1.2km", yields 0f, so such an item
     * reads as distance zero.
     */
    fun getDistanceValue() = try {
        distance.toFloat()
    }catch (err: NumberFormatException){
        0f
    }

    /**
     * toInt rejects decimals too, so "12.5" gives 0, as do "" and values beyond Int range.
     */
    fun getPointNumbers(): Int {
        return try {
            points.toInt()
        }catch (err: NumberFormatException){
            0
        }
    }

    companion object {
         /**
          * Items are matched by privilege and branch, and compared by all of their fields.
          */
         val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NearbyPrivilege>(){
            // Identity is the pair of privilege and branch, so one privilege at two branches
            // counts as two separate items.
            override fun areItemsTheSame(oldItem: NearbyPrivilege, newItem: NearbyPrivilege): Boolean =
                oldItem.privilegeInfoId == newItem.privilegeInfoId && oldItem.branchId == newItem.branchId

            // The data class equals compares every constructor property, including the elements of
            // descriptionArr.
            override fun areContentsTheSame(oldItem: NearbyPrivilege, newItem: NearbyPrivilege): Boolean =
                oldItem == newItem

        }
    }

    /**
     * If coverImage is null, the string template puts the text "null" into the URL.
     */
    fun getCoverImageUrl() = "https://privilege.example/PrivImages/$coverImage"

    // Only the first of the comma-separated cover images is used.
    fun getImageUrlMerchant() = "https://merchant.example/APP_MERCHANTAPP/api/v1/merchants/$ussdNo/images/${coverImage?.split(",")?.get(0)?.trim()}"

    /**
     * A name that is empty or only whitespace counts as blank, so the Thai name is shown.
     */
    fun getBrandEN() =
        if (brandNameEN.isBlank()) brandNameTH
        else brandNameEN

    fun isMerchant(): Boolean{
        // Only the exact, case-sensitive text "MERCHANT" gives true, so "merchant" gives false.
        return campaignType.isNullOrEmpty().not() && campaignType.equals("MERCHANT")
    }

    fun getPointAndPrivilegeCategory(): PointAndPrivilegeCategory {
         // The category is taken from the English name alone, through
         // PointAndPrivilegeCategory.from.
         return PointAndPrivilegeCategory.from(categoryEN)
    }



}
