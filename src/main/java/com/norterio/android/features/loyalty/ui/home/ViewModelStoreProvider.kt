/*
 * Supplies the ViewModelStore of a navigation back stack entry, so ViewModels built with it live
 * as long as that entry rather than the fragment.
 */
package com.norterio.android.features.loyalty.ui.home

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KClass

internal class ViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val viewModelClass: KClass<*>
) : Function0<ViewModelStore> {

    /**
     * Reading value resolves the Lazy entry on its first use and reuses that entry afterwards.
     */
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
