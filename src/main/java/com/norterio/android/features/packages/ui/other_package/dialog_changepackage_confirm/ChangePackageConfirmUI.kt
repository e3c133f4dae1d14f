/*
 * Holds the values the confirmation dialog displays. Parcelize lets it travel in the navigation
 * arguments bundle.
 */
package com.norterio.android.features.packages.ui.other_package.dialog_changepackage_confirm

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * packagePrice may be empty or numeric text. The nullable fields are checked or stringified by the
 * dialog.
 */
@Parcelize
data class ChangePackageConfirmUI (

    val packageTitle: String,

    val packagePrice: String,

    val packageUsageDay: String,

    val packRecommend: Boolean?,

    val smsDesRecommend: String?,

    val titleTimes: String,

    val descText: String,

    val reward: Boolean,

    val nType: String?,

    val privateID: String?,

    val segmentID: String?
): Parcelable
