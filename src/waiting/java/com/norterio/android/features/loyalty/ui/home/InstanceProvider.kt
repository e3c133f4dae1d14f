/*
 * Singleton function that builds a new ViewModelInitializers on every call and caches nothing.
 */
package com.norterio.android.features.loyalty.ui.home

import norterio.ViewModelInitializers

internal object InstanceProvider :
    Function0<ViewModelInitializers> {

    override fun invoke(): ViewModelInitializers {
        return ViewModelInitializers()
    }
}
