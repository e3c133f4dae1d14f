package com.norterio.android.features.ndid.ui.verification.confirmation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.appbar.AppBarLayout

/** Follows the app bar's offset (the confirm page's titles and scroll button). */
internal fun AppBarLayout.b(listener: AppBarLayout.OnOffsetChangedListener) = addOnOffsetChangedListener(listener)

/** Shows the dialog in [manager] under [tag]. */
internal fun DialogFragment.q(manager: FragmentManager, tag: String?) = show(manager, tag)
