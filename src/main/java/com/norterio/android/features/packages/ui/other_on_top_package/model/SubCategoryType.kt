/*
 * Integer type codes carried by each SubCategoryItem variant.
 */
package com.norterio.android.features.packages.ui.other_on_top_package.model

object SubCategoryType {
    const val BUTTON_ALL_TYPE = 0
    const val SINGLE_TYPE = 1
    const val MULTIPLE_TYPE = 2
}
