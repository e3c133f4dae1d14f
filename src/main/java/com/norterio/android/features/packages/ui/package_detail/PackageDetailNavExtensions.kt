package com.norterio.android.features.packages.ui.package_detail

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination

internal fun NavController.C(): Boolean = popBackStack()

internal fun NavBackStackEntry.b(): NavDestination = destination

internal fun DialogFragment.q(manager: FragmentManager, tag: String?) = show(manager, tag)
