/*
 * Lets the user pick an OTP delivery method, then navigates on with the chosen method plus the
 * account id, mobile number and email it received as navigation arguments. onCreateView passes the
 * arguments to the view model and sets a default selection before binding. onViewCreated loads the
 * method list. A result event from the view model triggers submitOtpMethod.
 */
package com.norterio.android.features.register_my_ais.ui.select_otp_method

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders.of
import androidx.navigation.NavArgsLazy
import com.norterio.common.core.domain.login.model.OtpMethod
import norterio.BaseFragment
import norterio.SelectOtpMethodArgs
import norterio.SelectOtpMethodBinding
import norterio.SelectOtpMethodDirections
import norterio.SelectOtpMethodViewModel

class SelectOtpMethodFragment : BaseFragment<SelectOtpMethodViewModel>() {
    lateinit var binding: SelectOtpMethodBinding
    /**
     * The arguments are parsed from the fragment's bundle on first access and then cached; reading
     * them on a fragment with no bundle throws.
     */
    private val navArgsLazy = NavArgsLazy(SelectOtpMethodArgs::class, SelectOtpMethodArgsProvider(this))

    private val navArgs: SelectOtpMethodArgs
        get() = navArgsLazy.value

    override fun observeEvents() {
        super.observeEvents()
        viewModel.selectedOtpResult.observe(viewLifecycleOwner) { submitOtpMethod() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelectOtpMethodBinding.inflate(inflater)
        val vm = viewModel
        vm.setNavArgs(navArgs)
        // Sets the selection from the view model's options, so a choice exists before loadMethods
        // runs.
        vm.selectedMethod.value = vm.options.defaultMethod()
        binding.setViewModel(vm)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadMethods()
    }

    override fun initViewModel() {
        viewModel = of(
            this,
            viewModelFactory
        ).get(SelectOtpMethodViewModel::class.java)
    }

    private fun submitOtpMethod() {
        val selectedOtpMethod: OtpMethod? = viewModel.selectedOtpMethod()
        // With no method selected the result event is ignored and the screen stays where it is.
        if (selectedOtpMethod != null) {
            navigator.navigate(
                SelectOtpMethodDirections.toDirections(
                    selectedOtpMethod,
                    navArgs.accountId,
                    navArgs.mobileNumber,
                    navArgs.email
                )
            )
        }
    }
}
