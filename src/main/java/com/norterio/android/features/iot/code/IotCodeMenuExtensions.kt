package com.norterio.android.features.iot.code

import androidx.lifecycle.ViewModel
import norterio.BaseFragment2

/** The code menu's view model, under the names the code menu uses. */
internal val <VM : ViewModel> BaseFragment2<VM>._viewModel: VM
    get() = viewModel

internal val <VM : ViewModel> BaseFragment2<VM>.viewModelProperty: VM
    get() = viewModel
