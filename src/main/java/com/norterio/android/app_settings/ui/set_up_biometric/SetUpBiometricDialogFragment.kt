/*
 * Runs a system biometric prompt as a dialog destination and hands its outcome to
 * SetUpBiometricViewModel. On first view creation, createBiometricPrompt builds the prompt with
 * its callback, createPromptInfo supplies the text, and authenticate shows the system UI. Success
 * and error are passed to the view model, and success also records whether face or iris hardware
 * is present. Observing successEvent moves navigation to the success destination.
 */
package com.norterio.android.app_settings.ui.set_up_biometric

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import norterio.BaseDialogFragment
import norterio.LeveledLog
import norterio.PasscodeR
import norterio.SetUpBiometricDirections
import norterio.SetUpBiometricViewModel

class SetUpBiometricDialogFragment : BaseDialogFragment<SetUpBiometricViewModel>() {

    /**
     * Callbacks run on the main executor, so the view model is always called on the main thread,
     * and the prompt is hosted by this fragment.
     */
    private fun createBiometricPrompt(): BiometricPrompt {
        val context = requireContext()
        val executor = ContextCompat.getMainExecutor(context)
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            // The library reports cancellation, lockout and the "do not allow" negative button
            // here as errors, so each exit that isn't a success reaches onBiometricError.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                LeveledLog.d("$errorCode :: $errString")
                viewModel.onBiometricError()
            }

            // Only logs, because one unrecognised attempt leaves the prompt open for another try,
            // so the view model is not told.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                LeveledLog.d("Authentication failed - not recognized.")
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                LeveledLog.d("onAuthenticationSucceeded")
                viewModel.onBiometricSuccess()
                updateBiometricAvailability()
            }
        }
        return BiometricPrompt(this, executor, callback)
    }

    /**
     * Confirmation is off so that passive biometrics such as face finish without an extra tap; the
     * builder requires negative button text when device credentials aren't allowed.
     */
    private fun createPromptInfo(): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(PasscodeR.string.biometric_prompt_info_title))
            .setSubtitle("")
            .setDescription(getString(PasscodeR.string.biometric_prompt_info_subtitle))
            .setConfirmationRequired(false)
            .setNegativeButtonText(getString(PasscodeR.string.do_not_allow))
            .build()
    }

    // Reports whether the device offers iris or face biometrics (API 29+ only)
    private fun updateBiometricAvailability() {
        val packageManager = context?.packageManager ?: return
        // Below API 29 the view model is left untouched, since both feature constants checked here
        // exist only from that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val availability = packageManager.hasSystemFeature(PackageManager.FEATURE_IRIS) ||
                packageManager.hasSystemFeature(PackageManager.FEATURE_FACE)
            viewModel.setBiometricAvailable(availability)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Empty placeholder; the system biometric prompt provides the UI
        return LinearLayout(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only on first creation; after recreation the saved state is non-null and no second
        // authentication is started.
        if (savedInstanceState == null) {
            createBiometricPrompt().authenticate(createPromptInfo())
        }
    }


    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.successEvent.observe(viewLifecycleOwner) {
            val direction = SetUpBiometricDirections.success()
            navController.navigate(direction)
        }
    }

    override fun initViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory)[SetUpBiometricViewModel::class.java]
    }
}
