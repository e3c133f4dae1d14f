/*
 * Shows the success screen after the passcode is reset. The layout is bound to a view model scoped
 * to the fragment, and the view model's out event navigates back to login through a generated
 * direction. Nothing else is observed or sent, beyond what the base class registers.
 */
package com.norterio.android.features.passcode.ui.forgot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import norterio.BaseFragment
import norterio.ResetPassCodeSuccessBinding
import norterio.ResetPassCodeSuccessFragmentDirections
import norterio.ResetPassCodeSuccessViewModel

class ResetPassCodeSuccessFragment : BaseFragment<ResetPassCodeSuccessViewModel>() {

    private lateinit var binding: ResetPassCodeSuccessBinding

    override fun observeEvents() {
        // Calling super keeps the base class's own observers registered next to this one.
        super.observeEvents()
        viewModel.getNavigateOutEvent().observe(viewLifecycleOwner) {
            val directions = ResetPassCodeSuccessFragmentDirections.backToLogin()
            navController.navigate(directions)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ResetPassCodeSuccessBinding.inflate(inflater)
        binding.viewModel = viewModel
        // Using the view's lifecycle stops bound LiveData from updating a view that has been
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun initViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ResetPassCodeSuccessViewModel::class.java)
    }
}
