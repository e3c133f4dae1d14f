package com.norterio.android.features.iot

import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import norterio.BaseFragment2

/** Goes back one destination (the IoT screens' name for popBackStack). */
internal fun NavController.C(): Boolean = popBackStack()

/** The IoT screen's view model, under the name the IoT screens use. */
internal val <VM : ViewModel> BaseFragment2<VM>.fragmentViewModel: VM
    get() = viewModel
