/*
 * Describes the rows of the more-menu list, each either a Section header with an optional title or
 * an Item holding its name, icons and Menu.
 */
package com.norterio.android.features.home.ui.more_menu.sub_menu

import android.os.Parcelable
import com.norterio.common.core.domain.home.model.Menu
import kotlinx.parcelize.Parcelize

sealed class MoreMenuDataType {

    @Parcelize
    data class Section(val title: String?) : MoreMenuDataType(), Parcelable

    @Parcelize
    data class Item(
        val name: String?,
        val iconResId: Int,
        val iconUrl: String?,
        val menu: Menu
    ) : MoreMenuDataType(), Parcelable
}
