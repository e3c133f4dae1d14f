/*
 * Selection callback that calls onPointCategorySelected on the HomeViewModel.
 */
package com.norterio.android.features.loyalty.ui.home

import norterio.HomeViewModel

class PointCategorySelectFunction(
    private val viewModel: HomeViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.onPointCategorySelected()
    }
}
