/*
 * Selection callback that passes the chosen PrivilegeCategoryUi to the HomeViewModel through
 * onPrivilegeCategoryItemSelected, without reaching the fragment.
 */
package com.norterio.android.features.loyalty.ui.home

import com.norterio.android.features.loyalty.domain.home.model.PrivilegeCategoryUi
import norterio.HomeViewModel

class PrivilegeCategoryItemSelectFunction(
    private val viewModel: HomeViewModel
) : Function1<PrivilegeCategoryUi, Unit> {

    override fun invoke(privilegeCategoryUi: PrivilegeCategoryUi) {
        viewModel.onPrivilegeCategoryItemSelected(privilegeCategoryUi)
    }
}
