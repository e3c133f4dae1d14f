package com.norterio.android.features.sidebar

/** What an item of the slide bar's profile tab opens. */
enum class ProfileMenuType { MY_PROFILE, NORTERIO_ACCOUNT, MANAGE_PAYMENT, REFER_FRIENDS, PARTNER_POINT, REGISTER, APP_SETTINGS, LOGOUT }
