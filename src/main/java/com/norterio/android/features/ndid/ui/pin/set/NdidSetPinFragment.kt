/*
 * Handles the first step of setting an NDID PIN. When this screen's view model reports an entered
 * PIN, the PIN is passed to NdidSetPinNavigation.forPin to build the next destination. A retry
 * click asks the activity-scoped NdidViewModel to resend the OTP. The binding gets this screen's
 * view model and the view lifecycle owner, so layout bindings follow the view's lifetime.
 */
package com.norterio.android.features.ndid.ui.pin.set

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import norterio.BaseFragment
import norterio.MyIdsSetPinBinding
import norterio.NdidSetPinNavigation
import norterio.NdidSetPinViewModel
import norterio.NdidViewModel
import norterio.ViewModelFactoryHolder
import norterio.observe

class NdidSetPinFragment : BaseFragment<NdidSetPinViewModel>() {
    lateinit var binding: MyIdsSetPinBinding

    @Inject
    lateinit var ndidViewModelFactory: ViewModelFactoryHolder<NdidViewModel>

    /**
     * Lazy and tied to requireActivity(), so it resolves only after injection and is the same
     * instance that other fragments of the activity share.
     */
    private val ndidViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidViewModelFactory).get(NdidViewModel::class.java)
    }

    private fun navigateWithPin(pin: String) {
        val directions = NdidSetPinNavigation.forPin(pin)
        navigator.navigate(directions)
    }

    override fun observeLiveData() {
        super.observeLiveData()

        with(viewModel) {
            observe(pinEntered()) { navigateWithPin(it) }
            observe(retryClicked()) { ndidViewModel.resendOtp() }
        }
    }

    // System function
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyIdsSetPinBinding.inflate(inflater).also {
            it.viewModel = viewModel
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(NdidSetPinViewModel::class.java)
    }
}
