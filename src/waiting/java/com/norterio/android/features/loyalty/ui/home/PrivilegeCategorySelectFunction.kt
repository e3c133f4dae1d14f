/*
 * Selection callback that calls onPrivilegeCategorySelected on the HomeViewModel.
 */
package com.norterio.android.features.loyalty.ui.home

import norterio.HomeViewModel

class PrivilegeCategorySelectFunction(
    private val viewModel: HomeViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.onPrivilegeCategorySelected()
    }
}
