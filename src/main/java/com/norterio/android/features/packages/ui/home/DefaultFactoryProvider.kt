/*
 * Chooses the ViewModel factory: the caller's producer when one was passed, otherwise the back
 * stack entry's default factory.
 */
package com.norterio.android.features.packages.ui.home

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KClass
import norterio.PackageHomeViewModel

class DefaultFactoryProvider(
    private val factoryProducer: (() -> ViewModelProvider.Factory)?,
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val viewModelClass: KClass<PackageHomeViewModel>
) : () -> ViewModelProvider.Factory {
    /**
     * The lazy entry is resolved only on the fallback path, so a passed producer never forces the
     * back stack lookup.
     */
    override fun invoke(): ViewModelProvider.Factory = factoryProducer?.invoke()
        ?: backStackEntry.value.defaultViewModelProviderFactory
}
