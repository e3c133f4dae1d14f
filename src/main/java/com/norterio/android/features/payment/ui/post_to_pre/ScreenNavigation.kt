package com.norterio.android.features.payment.ui.post_to_pre

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The controller of the navigation graph that holds this screen. */
internal fun Fragment.getNavController(): NavController = findNavController()
