/*
 * Shows the confirmation screen after a successful password reset. It binds the inflated layout to
 * its view model and listens for gotoLoginEvent. When that event fires, it navigates by id to the
 * login fragment destination.
 */
package com.norterio.android.features.authentication.ui.reset_password.reset_password_success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import norterio.BaseFragment
import norterio.R
import norterio.ResetPasswordSuccessBinding
import norterio.ResetPasswordSuccessViewModel

internal class ResetPasswordSuccessFragment :
    BaseFragment<ResetPasswordSuccessViewModel>() {

    private lateinit var binding: ResetPasswordSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ResetPasswordSuccessBinding.inflate(inflater).also {
            it.viewModel = viewModel
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun initViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(ResetPasswordSuccessViewModel::class.java)
    }

    override fun observeEvents() {
        super.observeEvents()
        // The observer is tied to viewLifecycleOwner, so it is dropped with the view and not
        // duplicated on recreation.
        viewModel.gotoLoginEvent.observe(viewLifecycleOwner) { navigateUp() }
    }

    private fun navigateUp() {
        // This calls navigate with a destination id and no NavOptions rather than popping the back
        // stack, so login is pushed on top despite the method's name.
        navController.navigate(R.id.login_fragment)
    }
}
