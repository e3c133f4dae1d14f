/*
 * Dialog fragment with no visible content of its own that shows the system biometric prompt once,
 * when its view is first created, and reports the outcome to SetUpBiometricViewModel. On success
 * it calls onBiometricSuccess and then checks for face or iris hardware so the view model learns
 * whether either exists. On any error, including the negative button, it calls onBiometricError.
 * When the view model's dismissEvent fires, the fragment navigates to the next screen, so the view
 * model decides when the flow moves on.
 */
package com.norterio.android.features.authentication.ui.biometric

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.biometric.BiometricPrompt
import norterio.BaseDialogFragment
import norterio.LeveledLog
import norterio.PasscodeStrings
import norterio.SetUpBiometricDirections
import norterio.SetUpBiometricViewModel
import norterio.l5b
import norterio.rs0

class SetUpBiometricDialogFragment : BaseDialogFragment<SetUpBiometricViewModel>() {
    override fun initViewModel() {
        val viewModel =
            l5b.a(this, viewModelFactory).a(SetUpBiometricViewModel::class.java)
        this.viewModel = viewModel
        this.viewModel
    }

    fun createBiometricPrompt(): BiometricPrompt {
        val authenticationCallback: BiometricPrompt.AuthenticationCallback =
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    LeveledLog.debug("$errorCode :: $errString")
                    // Cancelling the prompt or tapping its negative button also arrives here as an
                    // error, so all of these cases lead to onBiometricError.
                    viewModel.onBiometricError()
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    LeveledLog.debug("onAuthenticationSucceeded")
                    viewModel.onBiometricSuccess()
                    // Runs after onBiometricSuccess, so face or iris availability is reported only
                    // after a biometric has been accepted.
                    checkBiometricFeatures()
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    // A non-matching attempt leaves the prompt open for another try, so only a log
                    // line is written.
                    LeveledLog.debug("Authentication failed - not recognized.")
                }
            }

        val executor = rs0.i(requireContext())

        // The prompt is attached to this fragment, so its callback reports to this fragment's
        // viewModel.
        return BiometricPrompt(this, executor, authenticationCallback)
    }

    /**
     * Confirmation is not required, so a passive match such as a face completes without an extra
     * tap. Negative button text is set because the builder requires one when device credentials
     * are not allowed.
     */
    fun createPromptInfo(): BiometricPrompt.PromptInfo {
        // Set up the authentication dialog
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(PasscodeStrings.biometric_prompt_info_title))
            .setSubtitle("")
            .setDescription(getString(PasscodeStrings.biometric_prompt_info_subtitle))
            .setConfirmationRequired(false)
            .setNegativeButtonText(getString(PasscodeStrings.do_not_allow))
            .build()
    }

    /**
     * An empty LinearLayout is enough, since the system prompt supplies all the visible UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Create basic layout
        return LinearLayout(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The prompt starts only on a fresh creation, so a fragment recreated after a
        // configuration change does not launch a second one.
        if (savedInstanceState == null) {
            val authenticationDialog = createBiometricPrompt()
            val promptInfo = createPromptInfo()

            authenticationDialog.authenticate(promptInfo)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val dismissEvent = viewModel.dismissEvent
        // Every dismissEvent navigates with actionNext, whether authentication succeeded or
        // failed.
        dismissEvent.observe(this.viewLifecycleOwner) {
            val directions = SetUpBiometricDirections.actionNext()
            navController.navigate(directions)
        }
    }

    /**
     * If there is no context or package manager, or the device runs below Q, nothing is reported
     * to the view model.
     */
    fun checkBiometricFeatures() {
        context?.let { context ->
            context.packageManager?.let { packageManager ->
                // Top level checks for biometrics to exist
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // FEATURE_IRIS and FEATURE_FACE exist only from Q onwards, hence the version
                    // check; for example, a face-only device gives false || true, so true is
                    // reported.
                    val irisAvailable =
                        packageManager.hasSystemFeature(PackageManager.FEATURE_IRIS)
                    val faceRecognitionAvailable =
                        packageManager.hasSystemFeature(PackageManager.FEATURE_FACE)

                    // Is iris or face authentication available?
                    val biometricsAvailable =
                        irisAvailable || faceRecognitionAvailable

                    viewModel.setFaceOrIrisAvailable(biometricsAvailable)
                }
            }
        }
    }

}
