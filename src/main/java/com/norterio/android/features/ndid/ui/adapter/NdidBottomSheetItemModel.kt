/*
 * Parcelable data class holding an item's id, value, display text and two flags; every field has a
 * default, so no-argument construction works.
 */
package com.norterio.android.features.ndid.ui.adapter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NdidBottomSheetItemModel(val id: String = "",
                                    val value: String = "",
                                    val display: String = "",
                                    val canAdding: Boolean = false,
                                    val isAdd: Boolean = false) : Parcelable
