/*
 * Parcelable list rows of three kinds, each tagged with a SubCategoryType code and a name that
 * subclasses pass up.
 */
package com.norterio.android.features.packages.ui.other_on_top_package.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SubCategoryItem(val type: Int, val name: String?) : Parcelable {

    /**
     * The all button always carries a single dot as its name.
     */
    @Parcelize
    data class AllButtonSection(var isSelected: Boolean = false)
        : SubCategoryItem(SubCategoryType.BUTTON_ALL_TYPE, ".")

    @Parcelize
    data class SingleSelect(val validityName: String?, var isTitle: Boolean, var isSelected: Boolean = false)
        : SubCategoryItem(SubCategoryType.SINGLE_TYPE, validityName)

    @Parcelize
    data class MultipleSelect(val valistName: String?, var isTitle: Boolean, var isSelected: Boolean = false)
        : SubCategoryItem(SubCategoryType.MULTIPLE_TYPE, valistName)
}
