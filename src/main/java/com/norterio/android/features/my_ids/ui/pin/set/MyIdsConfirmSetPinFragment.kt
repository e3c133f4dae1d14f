/*
 * Handles the confirmation step of PIN setup. The navigation arguments go to the view model once
 * the view exists. A confirmed PIN moves forward with isDone set to true. Back simply navigates
 * up. Both events are observed against the view lifecycle, so handlers run only while the view is
 * present.
 */
package com.norterio.android.features.my_ids.ui.pin.set

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import norterio.BaseFragment
import norterio.ConfirmSetPinNavigator
import norterio.ConfirmSetPinSharedViewModel
import norterio.MyIdsConfirmSetPinBinding
import norterio.MyIdsConfirmSetPinViewModel

internal class MyIdsConfirmSetPinFragment : BaseFragment<MyIdsConfirmSetPinViewModel>() {

    private val sharedViewModel: ConfirmSetPinSharedViewModel by navArgs()
    private lateinit var binding: MyIdsConfirmSetPinBinding

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so
            // navigation is never attempted without a view.
            confirmPinEvent().observe(viewLifecycleOwner, ::navigateWithConfirmedPin)
            backEvent().observe(viewLifecycleOwner) { cancelPinSetup() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MyIdsConfirmSetPinBinding.inflate(inflater).apply {
            viewModel = this@MyIdsConfirmSetPinFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model receives the navigation arguments only after the view exists, and
        // receives them again on each recreation.
        viewModel.setSharedViewModel(sharedViewModel)
    }

    private fun cancelPinSetup() {
        navController.navigateUp()
    }

    private fun navigateWithConfirmedPin(pin: String) {
        // isDone = true tells the next destination that this PIN has been confirmed.
        val directions = ConfirmSetPinNavigator.actionWithConfirmedPin(
            isDone = true,
            pin = pin,
        )
        navController.navigate(directions)
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(MyIdsConfirmSetPinViewModel::class.java)
    }
}
