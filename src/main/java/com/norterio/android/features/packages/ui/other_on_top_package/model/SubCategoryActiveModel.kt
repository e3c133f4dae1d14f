/*
 * Wraps the sub-category item list, which may be null.
 */
package com.norterio.android.features.packages.ui.other_on_top_package.model

data class SubCategoryActiveModel(
        val itemActive: ArrayList<SubCategoryItem>?
)
