/*
 * Picks the ViewModel factory to use, preferring the caller's factoryProducer and otherwise using
 * the default factory of a navigation back stack entry.
 */
package com.norterio.android.features.loyalty.ui.home

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KClass

class ViewModelFactoryProvider2(
    private val factoryProducer: (() -> ViewModelProvider.Factory)?,
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val viewModelClass: KClass<*>
) : Function0<ViewModelProvider.Factory> {
    /**
     * backStackEntry is read through Lazy.value only when no producer was given, so a supplied
     * factory never triggers the back stack lookup.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return factoryProducer?.invoke() ?: backStackEntry.value.defaultViewModelProviderFactory
    }
}
