package com.norterio.android.features.passcode.ui.enter

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/* The navigation calls of the passcode page under the names it gives them (its companion has no fragment receiver). */

/** Pops the current destination (a dialog answered). */
internal fun NavController.C(): Boolean = popBackStack()

/** Goes the way [directions] names. */
internal fun NavController.z(directions: NavDirections) = navigate(directions)

/** Opens the destination [destinationId] with [args]. */
internal fun NavController.q(destinationId: Int, args: Bundle?) = navigate(destinationId, args)
