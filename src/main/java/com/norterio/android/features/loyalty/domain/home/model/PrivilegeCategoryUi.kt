/*
 * Parcelable UI model of one privilege category, holding its id, icon string, display name and
 * type, so it can be carried in a Bundle.
 */
package com.norterio.android.features.loyalty.domain.home.model

import android.os.Parcelable
import com.norterio.common.core.domain.loyalty.model.PrivilegeCategoryType
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrivilegeCategoryUi(
    val categoryId: Int,
    val icon: String,
    val categoryName: String,
    val type: PrivilegeCategoryType
) : Parcelable
