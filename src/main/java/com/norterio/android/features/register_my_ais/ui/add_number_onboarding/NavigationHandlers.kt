package com.norterio.android.features.register_my_ais.ui.add_number_onboarding

import androidx.fragment.app.Fragment
import norterio.RegisterNavigationHandler

/** How the onboarding's view model leaves the screen. */
val Fragment.navigationHandler: RegisterNavigationHandler
    get() = RegisterNavigationHandler(this)
