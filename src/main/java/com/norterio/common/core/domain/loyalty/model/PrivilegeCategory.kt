/*
 * Holds one privilege category as read from JSON by Gson, with English and Thai names side by
 * side.
 */
package com.norterio.common.core.domain.loyalty.model

import com.google.gson.annotations.SerializedName

/**
 * The icons and categoryType are nullable, so callers must handle their absence.
 */
data class PrivilegeCategory(
    @SerializedName("category")
    val categoryEn: String,
    @SerializedName("category_id")
    val categoryId: Int,
    @SerializedName("category_th")
    val categoryTh: String,
    @SerializedName("mobile_icon_active")
    val mobileIconActive: String?,
    @SerializedName("mobile_icon_inactive")
    val mobileIconInactive: String?,
    @SerializedName("category_type")
    val categoryType: PrivilegeCategoryType?,
    @SerializedName("type")
    val type: Int
)
