package com.norterio.android.features.packages.ui.payment

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal fun NavController.C(): Boolean = popBackStack()

internal fun NavController.A(): Boolean = navigateUp()

internal fun NavBackStackEntry.b(): NavDestination = destination

internal fun DialogFragment.q(manager: FragmentManager, tag: String?) = show(manager, tag)

internal fun BottomSheetBehavior<View>.K(callback: BottomSheetBehavior.BottomSheetCallback) = addBottomSheetCallback(callback)
