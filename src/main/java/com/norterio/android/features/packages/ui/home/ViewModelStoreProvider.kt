/*
 * Returns the ViewModelStore of a lazily resolved back stack entry, so ViewModels live as long as
 * that navigation destination.
 */
package com.norterio.android.features.packages.ui.home

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KClass
import norterio.PackageHomeViewModel

class ViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val viewModelClass: KClass<PackageHomeViewModel>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
