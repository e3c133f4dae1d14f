/*
 * Runs the form for entering a new password. It hands the navigation arguments to the view model
 * and binds the layout, then wires focus listeners on the password and confirm fields and a click
 * listener on the help icon. Focus changes are written into the view model's LiveData fields.
 * Three view model events drive the screen: success navigates to the success step, a terms click
 * opens the terms dialog through a deep link, and an error opens a one-button message dialog.
 */
package com.norterio.android.features.authentication.ui.reset_password.reset

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.norterio.common.core.domain.base.model.ErrorResponse
import norterio.BaseFragment
import norterio.Message
import norterio.R
import norterio.ResetPasswordArgs
import norterio.ResetPasswordBinding
import norterio.ResetPasswordDirections
import norterio.ResetPasswordViewModel
import norterio.navigateToDeepLink

internal class ResetPasswordFragment :
    BaseFragment<ResetPasswordViewModel>() {

    private lateinit var binding: ResetPasswordBinding

    private val args: ResetPasswordArgs by navArgs()

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onCreate(args)
        // This runs after viewModel.onCreate(args), so mobileNo ends up holding the argument value
        // even if that call set it.
        viewModel.mobileNo.value = args.mobileNo
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ResetPasswordBinding.inflate(inflater).also {
            it.viewModel = viewModel
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun initViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(ResetPasswordViewModel::class.java)
    }

    private fun onTermsEvent(msg: String) {
        // The event's string is ignored, so every terms event opens the same dialog.
        openTermsDialog()
    }

    private fun onPasswordFocusChanged(view: View, isFocus: Boolean) {
        // Only the focus flag is forwarded; the view parameter is unused.
        viewModel.isPasswordFocusChanged.value = isFocus
    }

    private fun onConfirmFocusChanged(view: View, isFocus: Boolean) {
        viewModel.isConfirmPasswordFocusChanged.value = isFocus
    }

    private fun onFormatHelpClick(view: View) {
        openPasswordFormatDialog()
        viewModel.analyticsHolder.togglePasswordHelpTapped()
    }

    override fun observeEvents() {
        super.observeEvents()
        viewModel.resetPasswordEvent.observe(viewLifecycleOwner) {
            val action = ResetPasswordDirections.resetPasswordToSuccessStep()
            navController.navigate(action)
        }
        // The method reference works because onTermsEvent takes exactly the event's String
        // payload.
        viewModel.onTermsClickEvent.observe(viewLifecycleOwner, ::onTermsEvent)
        viewModel.showErrorEvent.observe(viewLifecycleOwner) {
            showError(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run after onCreateView has assigned the lateinit binding; calling it earlier
        // throws UninitializedPropertyAccessException.
        bindFocusListeners()
    }

    private fun showError(response: ErrorResponse) {
        // A null description still shows the dialog, just with an empty message.
        showErrorDialog(response.description.orEmpty())
    }

    override fun trackScreen() {
        super.trackScreen()
        viewModel.analyticsHolder.resetPassword()
    }

    private fun bindFocusListeners() {
        // The field is reached through the nested binding of the custom password view. Assigning
        // onFocusChangeListener replaces any listener already set on that EditText.
        binding.vgPassword.binding.etText.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                onPasswordFocusChanged(v, hasFocus)
            }
        binding.vgConfirmPassword.binding.etText.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                onConfirmFocusChanged(v, hasFocus)
            }
        binding.vgPassword.binding.ivHelp.setOnClickListener { v ->
            onFormatHelpClick(v)
        }
    }

    private fun openTermsDialog() {
        // This is a fixed URI with no parameters, so the dialog opens the same way every time.
        val uri = Uri.parse("norterio://term_and_condition_dialog")
        navController.navigateToDeepLink(uri)
    }

    private fun openPasswordFormatDialog() {
        val uri = Uri.parse("norterio://password_format_dialog")
        navController.navigateToDeepLink(uri)
    }

    private fun showErrorDialog(message: String) {
        // The dialog has a single button labelled with R.string.copy_ok and no negative button.
        // Its arguments go to the message_dialog destination as a Bundle.
        val messageArgs = Message(
            null,
            message,
            getString(R.string.copy_ok),
            negativeButtonText = null,
            buttonCount = 1,
        )
        navController.navigate(R.id.message_dialog, messageArgs.toBundle())
    }
}
