package com.zalvemex.android.library_header_view

/** The home's name for the header's sign-in state. */
typealias LoginStatus = SignInState
