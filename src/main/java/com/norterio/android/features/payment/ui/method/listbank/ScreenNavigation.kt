package com.norterio.android.features.payment.ui.method.listbank

import androidx.fragment.app.Fragment
import norterio.hideKeyboard

/** What the screen does before it goes back: the keyboard is put away. */
internal fun Fragment.onBeforeBack() = hideKeyboard()
