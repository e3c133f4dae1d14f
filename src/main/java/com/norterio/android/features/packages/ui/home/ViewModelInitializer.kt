/*
 * Builds a fresh PackageHomeViewModel with no arguments on every call.
 */
package com.norterio.android.features.packages.ui.home

import norterio.PackageHomeViewModel

object ViewModelInitializer :  () -> PackageHomeViewModel {
    override fun invoke(): PackageHomeViewModel = PackageHomeViewModel()
}
