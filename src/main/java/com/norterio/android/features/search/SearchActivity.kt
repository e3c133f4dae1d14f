/*
 * Hosts the search screen: it injects its dependencies, then applies the search theme before
 * inflating the activity layout, so the theme is already set when views are created.
 */
package com.norterio.android.features.search

import android.os.Bundle
import norterio.ActivityInjector
import norterio.BaseActivity
import norterio.LayoutRes
import norterio.ThemeRes

class SearchActivity : BaseActivity<androidx.lifecycle.ViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityInjector.inject(this)
        setTheme(ThemeRes.search)
        setContentView(LayoutRes.searchActivity)
    }
}
