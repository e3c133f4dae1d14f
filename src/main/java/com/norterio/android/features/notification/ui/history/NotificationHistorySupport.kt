package com.norterio.android.features.notification.ui.history

import androidx.appcompat.widget.Toolbar

/** The screen's toolbar: its title, its menu and what a menu item does. */
fun Toolbar.setupToolbar(titleRes: Int, menuRes: Int = 0, menuItemClickListener: Toolbar.OnMenuItemClickListener? = null) {
    setTitle(titleRes)
    menu.clear()
    if (menuRes != 0) inflateMenu(menuRes)
    setOnMenuItemClickListener(menuItemClickListener)
}
