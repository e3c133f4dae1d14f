/*
 * Settings screen for the passcode and biometric/fingerprint options that turns view model events
 * into navigation and sends the results of the warning dialogs back to its own view model. Its own
 * view model is scoped to the fragment through the injected factory. The two dialog event view
 * models are scoped to the activity, so confirm and cancel events sent from those dialogs reach
 * this screen. Binding in onCreateView reads viewModel, so it depends on initViewModel having
 * assigned it already. onViewCreated pushes biometric availability into the view model before
 * wiring the button clicks.
 */
package com.norterio.android.app_settings.ui.set_passcode_biometrict

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.biometric.BiometricManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navOptions

import norterio.BaseFragment2
import norterio.DisableFingerPrintWarningDialogSharedEventViewModel
import norterio.DisablePassCodeWarningDialogSharedEventViewModel
import norterio.FragmentSetPassCodeBiometricSettingsBinding
import norterio.PassCodeFragmentArgs
import norterio.R
import norterio.SetPassCodeBiometricSettingsFragmentDirections
import norterio.SetPassCodeBiometricSettingsViewModel
import norterio.closeScreen
import norterio.defaultNavOption
import norterio.observe

class SetPassCodeBiometricSettingsFragment : BaseFragment2<SetPassCodeBiometricSettingsViewModel>() {

    lateinit var binding: FragmentSetPassCodeBiometricSettingsBinding
    /**
     * Fetched from the activity so it is the same instance DisablePassCodeWarningDialogFragment
     * uses. It is lazy because requireActivity throws if it is called before the fragment is
     * attached.
     */
    private val passCodeViewModel: DisablePassCodeWarningDialogSharedEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DisablePassCodeWarningDialogSharedEventViewModel::class.java)
    }
    private val fingerPrintViewModel: DisableFingerPrintWarningDialogSharedEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DisableFingerPrintWarningDialogSharedEventViewModel::class.java)
    }

    private fun navigateToPassCodeSettings() {
        navController.navigate(
            SetPassCodeBiometricSettingsFragmentDirections.actionToPassCodeSettings()
        )
    }

    /**
     * Unlike the other routes, this one navigates by raw destination ID with a bundle built from
     * this screen's own destination ID, and applies the default animations through navOptions.
     */
    private fun navigateToPassCodeSetup() {
        navController.navigate(
            R.id.passCodeFragment, PassCodeFragmentArgs(R.id.setPassCodeBiometricSettingsFragment).toBundle(),
            navOptions {
                anim(defaultNavOption())
            }
        )
    }

    private fun navigateToFingerPrintSettings() {
        navController.navigate(
            SetPassCodeBiometricSettingsFragmentDirections.actionToFingerPrintSettings()
        )
    }

    private fun navigateToFingerPrintSetup() {
        navController.navigate(
            SetPassCodeBiometricSettingsFragmentDirections.actionToFingerPrintSetup()
        )
    }

    /**
     * The flag received from biometricSettingEvent is passed unchanged as the action's argument.
     */
    private fun navigateToBiometricSetting(isBiometricEnable: Boolean) {
        navController.navigate(
            SetPassCodeBiometricSettingsFragmentDirections.actionToBiometricSetting(
                isBiometricEnable
            )
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            observe(biometricSettingEvent) {
                navigateToBiometricSetting(it)
            }
            observe(
                passCodeSetupEvent
            ) { navigateToPassCodeSetup() }
            observe(
                passCodeSettingsEvent
            ) {
                navigateToPassCodeSettings()
            }
            observe(
                fingerPrintSettingsEvent
            ) { navigateToFingerPrintSettings() }
            observe(
                fingerPrintSetupEvent
            ) {
                navigateToFingerPrintSetup()
            }

            observe(closeEvent) {
                // If the fragment is detached when the event arrives, activity is null and the
                // close is silently skipped.
                activity?.let {
                    it.closeScreen()
                }
            }

            // Confirming the passcode warning disables the passcode. Cancelling either warning
            // dialog runs the same restoreSettings call.
            observe(
                passCodeViewModel.confirmEvent
            ) { viewModel.disablePassCode() }

            observe(
                passCodeViewModel.cancelEvent
            ) { viewModel.restoreSettings() }

            observe(
                fingerPrintViewModel.confirmEvent
            ) { viewModel.disableFingerPrint() }
            observe(
                fingerPrintViewModel.cancelEvent
            ) { viewModel.restoreSettings() }
        }
    }

    override fun initViewModel() {
        // Scoped to this fragment with the injected factory, while the dialog event view models
        // are scoped to the activity.
        val viewModelProvider = ViewModelProvider(this, viewModelFactory)
        viewModel = viewModelProvider.get(SetPassCodeBiometricSettingsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSetPassCodeBiometricSettingsBinding.inflate(inflater)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateBiometricAvailability()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.biometricButton.setOnClickListener {
            viewModel.onBiometricClick()
        }
        binding.secondaryButton.setOnClickListener {
            viewModel.onSecondaryClick()
        }
    }

    private fun updateBiometricAvailability() {
        val biometricManager = BiometricManager.from(requireContext())
        // canAuthenticate() is called without arguments. Any result other than BIOMETRIC_SUCCESS,
        // such as missing hardware or nothing enrolled, counts as unavailable.
        val isAvailable = biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
        viewModel.isBiometricAvailable.value = isAvailable
    }
}
