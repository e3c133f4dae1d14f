package com.norterio.android.features.register_my_ais.ui.terms

import androidx.fragment.app.Fragment
import norterio.RegisterErrorHandler

/** How the terms' view model tells the user a server's message. */
val Fragment.errorHandler: RegisterErrorHandler
    get() = RegisterErrorHandler(this)
