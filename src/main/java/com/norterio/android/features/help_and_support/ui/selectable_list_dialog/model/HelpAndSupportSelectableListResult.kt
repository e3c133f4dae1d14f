/*
 * A parcelable selection outcome holding the chosen item, or null, plus an optional tag.
 */
package com.norterio.android.features.help_and_support.ui.selectable_list_dialog.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HelpAndSupportSelectableListResult(
	val item: HelpAndSupportSelectableListModel?,
	val tag: String? = null
) : Parcelable
