/*
 * Wraps an existing fragment as a zero-argument function that returns that same instance.
 */
package com.norterio.android.feature.usage_dashboard.ui.dashboard

import androidx.fragment.app.Fragment

class FragmentProvider(val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
