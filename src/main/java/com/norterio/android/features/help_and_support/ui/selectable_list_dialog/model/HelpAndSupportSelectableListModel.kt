/*
 * A parcelable list row pairing a value with a display name, where isSelected holds mutable
 * selection state.
 */
package com.norterio.android.features.help_and_support.ui.selectable_list_dialog.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HelpAndSupportSelectableListModel(
	val value: String = "",
	val name: String = "",
	var isSelected: Boolean = false
) : Parcelable
