/*
 * Shows OTP delivery methods. When the view model raises a secondary OTP event, it navigates to
 * OTP verification with the chosen method. The view model is scoped to the activity, so the
 * selected method, user info and session id outlive this fragment. Methods load only on first
 * creation, and onFragmentExit passes cleanup to the view model. Error events appear as a long
 * snackbar with HTML in the description rendered.
 */
package com.norterio.android.features.authentication.ui.member_verification.select_otp_method

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import norterio.BaseFragment
import norterio.FragmentSelectOtpMethodBinding
import norterio.OtpNavigationDirections
import norterio.SelectOtpMethodArgs
import norterio.SelectOtpMethodViewModel
import norterio.setVisible

class SelectOtpMethodFragment : BaseFragment<SelectOtpMethodViewModel>() {
    lateinit var binding: FragmentSelectOtpMethodBinding
    val args: SelectOtpMethodArgs by navArgs()

    fun sendOtpRequest() {
        // Does nothing when no method is selected. If userInfo is null, both numbers become "",
        // and a null reference number also becomes "".
        viewModel.selectedMethod?.let { selectedOtpMethod ->
            val loginNumber = viewModel.userInfo?.loginNumber.orEmpty()
            val activeNumber = viewModel.userInfo?.activeNumber.orEmpty()
            val sessionId = viewModel.sessionId
            navigator.navigate(
                OtpNavigationDirections.toOtpVerification(
                    loginNumber,
                    activeNumber,
                    sessionId,
                    selectedOtpMethod.value,
                    args.referenceNumber.orEmpty()
                )
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSelectOtpMethodBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Hidden on every inflation, including after recreation.
        binding.changeAccountTextView.setVisible(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skipped after recreation because the activity-scoped view model still holds the earlier
        // list.
        if (savedInstanceState == null) {
            viewModel.loadOtpMethods()
        }
    }

    override fun observeEvents() {
        super.observeEvents()
        // Each emitted event triggers one navigation attempt.
        viewModel.secondaryOtpEvent.observe(viewLifecycleOwner) { sendOtpRequest() }
        viewModel.errorEvent.observe(viewLifecycleOwner) { response ->
            showErrorSnackbar(response.description.orEmpty())
        }
    }

    fun showErrorSnackbar(errorMsg: String) {
        // Legacy mode separates block elements with blank lines. A null description yields an
        // empty message.
        val fromHtml = HtmlCompat.fromHtml(errorMsg, HtmlCompat.FROM_HTML_MODE_LEGACY)
        Snackbar.make(requireView(), fromHtml, Snackbar.LENGTH_LONG).show()
    }

    override fun initViewModel() {
        // No factory is given, so the default provider factory builds the view model.
        viewModel = ViewModelProvider(requireActivity())
            .get(SelectOtpMethodViewModel::class.java)
    }

    override fun onFragmentExit() {
        super.onFragmentExit()
        viewModel.onExit()
    }
}
