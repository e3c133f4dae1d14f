/*
 * Resolves the ViewModelStore lazily: the owner is produced on each invoke, so the store comes
 * from whichever owner exists at call time.
 */
package com.norterio.android.feature.usage_dashboard.ui.dashboard

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
