/*
 * Drives the passcode entry screen: it inflates one of two layouts depending on the shared card
 * state, binds the screen's view model, and turns that view model's one-off events into
 * navigation, dialogs, toasts or a biometric prompt. The fragment-scoped EnterPassCodeViewModel
 * holds the screen logic, while the activity-scoped shared and yes/no dialog view models carry
 * state across screens. Dialog results come back through the yes/no view model and are routed to
 * the main view model by dialog type. Biometric setup runs only on a fresh start, and the
 * collapsing toolbar title follows the app bar's scroll offset.
 */
package com.norterio.android.features.passcode.ui.enter

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.norterio.common.core.domain.base.model.ErrorResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import norterio.BaseFragment2
import norterio.BaseViewModel2
import norterio.BiometricChecker
import norterio.ChallengeParser
import norterio.ContextUtils
import norterio.DialogParams
import norterio.EnterPassCodeDirections
import norterio.EnterPassCodeSharedViewModel
import norterio.EnterPassCodeViewModel
import norterio.LoginCardState
import norterio.LeveledLog
import norterio.Navigation
import norterio.PassCodeBinding
import norterio.PassCodeWithoutCardBinding
import norterio.R
import norterio.ViewModelProviderHelper
import norterio.YesNoDialogFragmentViewModel
import norterio.closeActivity
import norterio.navigateDeepLink

class EnterPassCodeFragment : BaseFragment2<EnterPassCodeViewModel>() {
    /**
     * Resolved lazily from the activity's provider, so the instance is shared with other fragments
     * of the same activity and is only looked up once the fragment is attached.
     */
    private val sharedViewModel by lazy { obtainSharedViewModel() }
    private val yesNoViewModel by lazy { obtainYesNoViewModel() }

    /**
     * Only one of binding and bindingWithoutCard is set per view, chosen in onCreateView; code
     * that reaches views through binding, such as the scroll listener and the continue click, does
     * nothing in the no-card layout.
     */
    var binding: PassCodeBinding? = null
    var bindingWithoutCard: PassCodeWithoutCardBinding? = null

    companion object {
        private fun updateHeaderText(
            fragment: EnterPassCodeFragment,
            s: String?,
        ) {
            fragment.binding?.headerLayout?.headerText?.text = s
        }

        private fun showErrorToast(
            fragment: EnterPassCodeFragment,
            errorResponse: ErrorResponse,
        ) {
            Toast.makeText(fragment.context, errorResponse.description, Toast.LENGTH_LONG).show()
        }

        private fun yesNoViewModelOf(fragment: EnterPassCodeFragment) = fragment.yesNoViewModel

        /**
         * The value is matched against the dialogType used when the dialog was opened: 2 from
         * showErrorDialog, 1 from showInvalidAccountDialog; the nav controller call runs first for
         * any value, including null.
         */
        private fun onLoginResultEvent(
            fragment: EnterPassCodeFragment,
            value: Int?,
        ) {
            fragment.navController().C()
            when (value) {
                2 -> {
                    fragment.viewModel().onErrorDialogConfirmed()
                }
                1 -> {
                    fragment.viewModel().onInvalidAccountConfirmed()
                }
            }
        }

        /**
         * Only a negative answer on the error dialog (type 2) closes the host activity; the
         * invalid-account dialog is built with no second button label, so its type has no case
         * here.
         */
        private fun onFinishEvent(
            fragment: EnterPassCodeFragment,
            value: Int?,
        ) {
            when (value) {
                2 -> {
                    fragment.finishHostActivity()
                }
            }
        }

        private fun navigateToInitialLoginBridge(fragment: EnterPassCodeFragment) = fragment.navigateToInitialLogin()

        private fun showErrorDialogBridge(fragment: EnterPassCodeFragment) = fragment.showErrorDialog()

        private fun authenticateBiometricBridge(fragment: EnterPassCodeFragment) = fragment.authenticateBiometric()

        private fun dispatchDefaultActionBridge(fragment: EnterPassCodeFragment) = fragment.dispatchDefaultAction()

        private fun onNavigationEvent(
            fragment: EnterPassCodeFragment,
            event: EnterPassCodeViewModel.LoginNavigation,
        ) {
            fragment.navController().z(
                EnterPassCodeDirections.loginWith(
                    userId = event.userId,
                    deviceId = event.deviceId,
                    sessionToken = event.sessionToken,
                    channel = event.channel,
                ),
            )
        }

        private fun onChallengeReceived(
            fragment: EnterPassCodeFragment,
            challengeAnswer: String,
        ) {
            // The raw challenge string is parsed into the arguments for the challenge destination
            // before navigating.
            fragment.navController().q(R.id.challenge_destination, ChallengeParser(challengeAnswer).parse())
        }

        private fun onMobileNumberInvalid(
            fragment: EnterPassCodeFragment,
            number: String,
        ) {
            fragment.showInvalidAccountDialog(number)
        }

        private fun onClickContinue(
            fragment: EnterPassCodeFragment,
            v: View,
        ) {
            fragment.viewModel().onActionClick()
        }

        private fun sharedViewModelOf(fragment: EnterPassCodeFragment) = fragment.sharedViewModel

        private fun mainViewModelOf(fragment: EnterPassCodeFragment) = fragment.viewModel()
    }

    private fun updateBiometricAvailability() {
        // A result of 0 from canAuthenticate is taken as usable biometrics; any other value stores
        // false in the view model.
        val isAbleToConfirmUserWithFingerprint =
            BiometricChecker.from(requireContext())
                .canAuthenticate() == 0
        viewModel().biometricAvailable().setValue(isAbleToConfirmUserWithFingerprint)
    }

    /**
     * Callbacks run on the main executor; only success is passed on to the view model, while
     * errors and unrecognised attempts are only logged, leaving the prompt's own handling in
     * place.
     */
    private fun createBiometricPrompt(): BiometricPrompt = BiometricPrompt(
            this,
            ContextUtils.getMainExecutor(requireContext()),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence,
                ) {
                    super.onAuthenticationError(errorCode, errString)
                    LeveledLog.log("$errorCode :: $errString")
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    LeveledLog.log("Authentication failed - not recognized.")
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    mainViewModelOf(this@EnterPassCodeFragment).onBiometricAuthenticated()
                }
            },
        )

    /**
     * Confirmation is not required, so a passive method such as face can finish without an extra
     * tap; the cancel text fills the negative button the builder requires when device credentials
     * are not allowed.
     */
    private fun createPromptInfo(): BiometricPrompt.PromptInfo =
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.enter_passcode_biometric_prompt_info_title))
            .setSubtitle("")
            .setDescription("")
            .setConfirmationRequired(false)
            .setNegativeButtonText(getString(R.string.cancel))
            .build()

    /**
     * Availability is stored first so the view model knows it when, 700 ms later, onBiometricReady
     * fires; running in lifecycleScope cancels the wait if the fragment is destroyed first.
     */
    private fun handleBiometric() {
        updateBiometricAvailability()
        lifecycleScope.launch {
            delay(700L)
            mainViewModelOf(this@EnterPassCodeFragment).onBiometricReady()
        }
    }

    override fun onBindViewModel() {
        super.onBindViewModel()
        observeViewModels()
        viewModel().headerText().observe(viewLifecycleOwner) { updateHeaderText(this, it) }
        viewModel().errorResponse().observe(viewLifecycleOwner) { showErrorToast(this, it) }
    }

    private fun observeViewModels() {
        // The shared reset action runs before navigating away, so its effect is in place before
        // the initial login screen appears.
        viewModel().resetLoginEvent().observe(viewLifecycleOwner) {
            (sharedViewModelOf(this).resetAction())()
            navigateToInitialLoginBridge(this)
        }

        viewModel().loginNavigationEvent().observe(viewLifecycleOwner) {
            onNavigationEvent(this, it)
        }

        viewModel().challengeEvent().observe(viewLifecycleOwner) {
            onChallengeReceived(this, it)
        }

        viewModel().invalidMobileNumberEvent().observe(viewLifecycleOwner) {
            onMobileNumberInvalid(this, it)
        }

        viewModel().initialLoginEvent().observe(viewLifecycleOwner) {
            navigateToInitialLoginBridge(this)
        }

        viewModel().errorDialogEvent().observe(viewLifecycleOwner) {
            showErrorDialogBridge(this)
        }

        viewModel().biometricPromptEvent().observe(viewLifecycleOwner) {
            authenticateBiometricBridge(this)
        }

        viewModel().defaultActionEvent().observe(viewLifecycleOwner) {
            dispatchDefaultActionBridge(this)
        }

        binding?.bottomLayout?.actionLayout?.actionContainer?.setOnClickListener {
            onClickContinue(this, it)
        }

        // Both dialog results arrive through the activity-scoped yes/no view model, observed here
        // with the fragment's view lifecycle so they stop when the view is destroyed.
        yesNoViewModelOf(this).positiveResultEvent().observe(viewLifecycleOwner) { onLoginResultEvent(this, it) }

        yesNoViewModelOf(this).negativeResultEvent().observe(viewLifecycleOwner) { onFinishEvent(this, it) }
    }

    private fun setupScrollListener() {
        // scrollRange and isShow live in the listener's closure; scrollRange is read on the first
        // callback and then kept.
        var scrollRange = -1
        var isShow = true
        val currentBinding = binding
        if (currentBinding != null) {
            currentBinding.appBarLayout.addOnOffsetChangedListener(
                AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                    if (scrollRange == -1) scrollRange = appBarLayout?.totalScrollRange ?: -1
                    // verticalOffset runs from 0 when expanded down to minus the total range when
                    // collapsed; with a range of 300, an offset of -300 sums to 0 and the welcome
                    // name is shown.
                    if (scrollRange + verticalOffset == 0) {
                        currentBinding.collapsingToolbar?.title = viewModel().userInfo()?.welcomeName ?: ""
                        isShow = true
                    } else if (isShow) {
                        currentBinding.collapsingToolbar.title = " "
                        isShow = false
                    }
                },
            )
        }
    }

    private fun obtainSharedViewModel() =
        ViewModelProviderHelper.of(requireActivity())
            .get(EnterPassCodeSharedViewModel::class.java)
            as EnterPassCodeSharedViewModel

    private fun obtainYesNoViewModel() =
        ViewModelProviderHelper.of(requireActivity())
            .get(YesNoDialogFragmentViewModel::class.java)
            as YesNoDialogFragmentViewModel

    private fun finishHostActivity() {
        requireActivity().closeActivity()
    }

    private fun navigateToInitialLogin() {
        // Used by both the reset event and the plain initial login event, so both end on the same
        // screen.
        navController().navigateDeepLink(Uri.parse("norterio://initial_login"))
    }

    /**
     * The prompt is shown first, then the hardware check reports face or iris support to the view
     * model.
     */
    private fun authenticateBiometric() {
        createBiometricPrompt().authenticate(createPromptInfo())
        checkBiometricHardware()
    }

    private fun dispatchDefaultAction() {
        navController().z(EnterPassCodeDirections.defaultAction())
    }

    /**
     * Unlike the shared view models, this one is scoped to the fragment and built with the
     * fragment's own factory.
     */
    override fun initViewModel() {
        val viewModel =
            ViewModelProviderHelper.of(this, viewModelProviderFactory())
                .get(EnterPassCodeViewModel::class.java)
        attachViewModel(viewModel as BaseViewModel2)
    }

    private fun showInvalidAccountDialog(number: String) {
        // With buttonAction2 null the dialog gets one button label; dialogType 1 is the value
        // onLoginResultEvent matches to onInvalidAccountConfirmed.
        val params =
            DialogParams(
                title = getString(R.string.invalid_account_title),
                message = getString(R.string.invalid_account_message),
                buttonAction1 = getString(R.string.invalid_account_button),
                buttonAction2 = null,
                dialogType = 1,
            )
        navController().q(R.id.yes_no_dialog, params.toBundle())
    }

    private fun showErrorDialog() {
        // dialogType 2 links both answers back here: positive reaches onErrorDialogConfirmed,
        // negative closes the activity through onFinishEvent.
        val params =
            DialogParams(
                title = getString(R.string.error_dialog_title),
                message = getString(R.string.error_dialog_message),
                buttonAction1 = getString(R.string.error_dialog_positive_button),
                buttonAction2 = getString(R.string.error_dialog_negative_button),
                dialogType = 2,
            )
        navController().q(R.id.yes_no_dialog, params.toBundle())
    }

    private fun checkBiometricHardware() {
        // Does nothing when the fragment is detached and context is null.
        context?.let {
            it.packageManager?.let { pm ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    viewModel().setFaceOrIrisAvailable(
                        pm.hasSystemFeature(PackageManager.FEATURE_IRIS) ||
                            pm.hasSystemFeature(PackageManager.FEATURE_FACE),
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The card state is read once at inflation; a later change does not swap the layout of an
        // existing view.
        if (sharedViewModel.cardState().value == LoginCardState.WITHOUT_USER_INFO_CARD) {
            bindingWithoutCard = PassCodeWithoutCardBinding.inflate(inflater)
            bindingWithoutCard?.viewModel = viewModel()
            // Tying the binding to the view lifecycle stops data-bound LiveData updates once the
            // view is destroyed.
            bindingWithoutCard?.lifecycleOwner = viewLifecycleOwner
            return bindingWithoutCard?.root
        } else {
            binding = PassCodeBinding.inflate(inflater)
            binding?.viewModel = viewModel()
            binding?.lifecycleOwner = viewLifecycleOwner
            return binding?.root
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set binding, since the listener is attached only when
        // binding exists.
        setupScrollListener()
        // A null saved state means a first creation, so the biometric prompt is not repeated after
        // rotation or process restore.
        if (savedInstanceState == null) {
            handleBiometric()
        }
    }
}
