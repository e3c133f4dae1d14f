/*
 * Runs the password-entry step of registration. The view model gets the navigation arguments and
 * is bound to the layout in onCreateView. onViewCreated then attaches listeners that copy each
 * password field's focus into the view model. A next event carries the password, which is sent on
 * with the incoming number, while the terms event and the password-format link open dialogs
 * through app deep links.
 */
package com.norterio.android.features.register_my_ais.ui.register

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import norterio.BaseFragment
import norterio.FragmentRegisterNorteRioBinding
import norterio.RegisterNorteRioArgs
import norterio.RegisterNorteRioDirections
import norterio.RegisterNorteRioViewModel
import norterio.navigateDeepLink

@Suppress("DEPRECATION")
class RegisterNorteRioFragment : BaseFragment<RegisterNorteRioViewModel>() {

    private lateinit var binding: FragmentRegisterNorteRioBinding
    private val args: RegisterNorteRioArgs by navArgs()

    override fun initViewModel() {
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(RegisterNorteRioViewModel::class.java)
    }

    override fun observeEvents() {
        super.observeEvents()
        viewModel.apply {
            nextEvent.observe(viewLifecycleOwner) { navigateToNext(it) }
            termAndConditionEvent.observe(viewLifecycleOwner) { navigateToTermsDialog() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegisterNorteRioBinding.inflate(inflater)
        viewModel.also {
            it.setArgs(args)
            binding.viewModel = it
            binding.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here, after onCreateView has set the lateinit binding; calling
        // this earlier would throw.
        bindListeners()
    }

    private fun bindListeners() {
        // Reaches the inner input of the custom field through that field's own binding. Each focus
        // change is written to the matching LiveData, true on focus and false on blur.
        binding.etPassword.binding.etInput.setOnFocusChangeListener { _, hasFocus ->
            viewModel.isPasswordFocused.value = hasFocus
        }

        binding.etConfirmPassword.binding.etInput.setOnFocusChangeListener { _, hasFocus ->
            viewModel.isConfirmPasswordFocused.value = hasFocus
        }

        // The click first raises the view model's event, then opens the format dialog directly
        // instead of waiting for an observed event.
        binding.etPassword.binding.viewDescriptionAction.setOnClickListener {
            viewModel.passwordFormatClickEvent.call()
            navigateToPasswordFormat()
        }
    }

    private fun navigateToNext(password: String) = navController.navigate(
        RegisterNorteRioDirections.actionToNext(password, args.number)
    )

    private fun navigateToPasswordFormat() {
        navController.navigateDeepLink(Uri.parse("norterio://password_format_dialog"))
    }

    private fun navigateToTermsDialog() {
        navController.navigateDeepLink(Uri.parse("norterio://term_and_condition_dialog"))
    }
}
