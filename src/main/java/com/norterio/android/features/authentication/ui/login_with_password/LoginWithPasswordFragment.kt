/*
 * Runs the password-login screen: it seeds its view model with the email and password from the
 * navigation arguments and inflates either a content layout or a fallback layout. It then turns
 * the view model's one-shot events into navigation, error snackbars or yes/no dialogs. The dialogs
 * report back through an activity-scoped view model, and request code 1 or 2 tells the alert's
 * answer from the error's. Scroll, focus and click listeners exist only in the content layout,
 * because they reach views through the content binding, which stays null in the fallback.
 */
package com.norterio.android.features.authentication.ui.login_with_password

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.net.toUri
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import com.google.android.material.snackbar.Snackbar
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.login.model.LoginWithPasswordResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import norterio.AddNumberOnBoardingArgs
import norterio.BaseFragment
import norterio.CredentialsArgs
import norterio.DialogParams
import norterio.LoginDirections
import norterio.LoginViewModel
import norterio.LoginWithPasswordContentBinding
import norterio.LoginWithPasswordFallbackBinding
import norterio.LoginWithPasswordSharedEventViewModel
import norterio.LoginWithPasswordViewModel
import norterio.NavActions
import norterio.NavIds
import norterio.OtpVerificationArgs
import norterio.StringIds
import norterio.ViewModelProviderHelper
import norterio.YesNoDialogFragmentViewModel
import norterio.hideKeyboard
import norterio.navigationAnimation
import norterio.scrollToBottom

class LoginWithPasswordFragment : BaseFragment<LoginWithPasswordViewModel>() {

    /**
     * Typed navigation arguments read from the fragment's arguments, despite the name; they supply
     * the email and password used when seeding the view model and in several navigations.
     */
    private val credentialsViewModel: CredentialsArgs by navArgs()
    /**
     * Lazy, so requireActivity() runs only on first use, which must come after the fragment is
     * attached; the activity scope lets other screens of the same activity see the login result.
     */
    private val sharedEventViewModel by lazy {
        ViewModelProviderHelper.of(requireActivity()).get(LoginWithPasswordSharedEventViewModel::class.java)
    }
    /**
     * Activity-scoped, so the yes/no dialog and this fragment share one instance and its
     * primaryStatus and secondaryStatus reach the observers here.
     */
    private val yesNoViewModel by lazy {
        ViewModelProviderHelper.of(requireActivity()).get(YesNoDialogFragmentViewModel::class.java)
    }
    /**
     * At most one of binding and fallbackBinding is set per view, chosen by isContentLayout(); all
     * three bindings are cleared in onDestroyView so no view outlives its lifecycle.
     */
    private var binding: LoginWithPasswordContentBinding? = null
    private var fallbackBinding: LoginWithPasswordFallbackBinding? = null
    private var contentBinding: ViewDataBinding? = null

    override fun initViewModel() {
        setViewModel(
            ViewModelProviderHelper.of(this@LoginWithPasswordFragment, viewModelFactory)
                .get(LoginWithPasswordViewModel::class.java)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before any view exists, so the layouts bind to values already present;
        // passwordLiveData gets the same password, and navigateToOtpVerification later reads it as
        // the current entry.
        viewModel.setEmail(credentialsViewModel.email)
        viewModel.setPassword(credentialsViewModel.password)
        viewModel.passwordLiveData.value = credentialsViewModel.password
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val window = activity?.window
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the scroll view can still
        // scroll its lower part into sight.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return if (viewModel.isContentLayout()) {
            binding = LoginWithPasswordContentBinding.inflate(inflater)
            binding?.viewModel = viewModel
            // Using the view lifecycle stops data-binding updates when the view is destroyed, even
            // while the fragment itself lives on.
            binding?.lifecycleOwner = viewLifecycleOwner
            contentBinding = binding?.nestedBinding
            binding?.root
        } else {
            fallbackBinding = LoginWithPasswordFallbackBinding.inflate(inflater)
            fallbackBinding?.viewModel = viewModel
            fallbackBinding?.lifecycleOwner = viewLifecycleOwner
            fallbackBinding?.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        fallbackBinding = null
        contentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In the fallback layout binding is null, so the safe calls in these setups leave the view
        // without listeners.
        setupBottomClick()
        setupEditTextListeners()
        setupScrollListener()
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // Observers are tied to viewLifecycleOwner, so they are dropped with the view and are not
        // duplicated across view recreations.
        viewModel.errorSnackbarEvent.observe(
            viewLifecycleOwner,
        ) { response ->
            showErrorSnackbar(response)
        }
        observeLoginEvents()
    }

    private fun setupScrollListener() {
        // View.setOnScrollChangeListener needs API 23 (M); on older devices the scroll-driven
        // visibility never changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding?.scrollView?.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        }
    }

    private fun onScrollChanged(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Scrolling down (say oldScrollY 100, scrollY 150) shows the nested content and hides the
        // scroll-to-bottom view; scrolling up (150 to 80) does the reverse; an equal position
        // hides both.
        contentBinding?.root?.visibility = if (scrollY > oldScrollY) View.VISIBLE else View.GONE
        binding?.scrollToBottomView?.visibility = if (scrollY >= oldScrollY) View.GONE else View.VISIBLE
    }

    private fun setupBottomClick() {
        // Only the content layout has the bottom group view; a tap on it is passed to onSkipClick.
        if (viewModel.isContentLayout()) {
            binding?.bottomLayout?.bottomSection?.groupView?.setOnClickListener { view ->
                onGroupClick(view)
            }
        }
    }

    private fun onGroupClick(view: View) {
        viewModel.onSkipClick()
    }

    private fun setupEditTextListeners() {
        // Only the password field gets these listeners; both a click and a gain of focus end in
        // the same delayed scroll.
        binding?.passwordSection?.passwordInput?.binding?.editText?.also { editText ->
            editText.setOnClickListener { view ->
                onEditTextClick(view)
            }
            editText.setOnFocusChangeListener { view, hasFocus ->
                onEditTextFocusChanged(view, hasFocus)
            }
        }
    }

    private fun onEditTextClick(view: View) {
        smoothScrollToBottom()
    }

    private fun onEditTextFocusChanged(
        view: View,
        hasFocus: Boolean,
    ) {
        if (hasFocus) {
            smoothScrollToBottom()
        }
    }

    /**
     * Each view-model event maps to one outcome: a navigation, a dialog, or nothing for
     * messageEvent. The yes/no answers are observed here too, since both dialogs are opened from
     * this fragment.
     */
    private fun observeLoginEvents() {
        viewModel.loginSuccessEvent.observe(
            viewLifecycleOwner,
        ) { response ->
            onLoginSuccess(response)
        }
        viewModel.messageEvent.observe(
            viewLifecycleOwner,
        ) { message ->
            onMessageChanged(message)
        }
        viewModel.otpEvent.observe(
            viewLifecycleOwner,
        ) {
            onOtpEvent()
        }
        viewModel.passwordResetEvent.observe(
            viewLifecycleOwner,
        ) {
            onPasswordResetEvent()
        }
        viewModel.alertEvent.observe(
            viewLifecycleOwner,
        ) {
            onAlertEvent()
        }
        viewModel.otpCredentialsEvent.observe(
            viewLifecycleOwner,
        ) {
            onOtpCredentialsEvent()
        }
        viewModel.registerEvent.observe(
            viewLifecycleOwner,
        ) {
            onRegisterEvent()
        }
        viewModel.loginErrorEvent.observe(
            viewLifecycleOwner,
        ) { response ->
            onLoginError(response)
        }
        yesNoViewModel.primaryStatus.observe(viewLifecycleOwner) { onPrimaryStatusChanged(it) }
        yesNoViewModel.secondaryStatus.observe(viewLifecycleOwner) { onSecondaryStatusChanged(it) }
    }

    private fun onRegisterEvent() {
        navigateToRegister()
    }

    private fun onOtpCredentialsEvent() {
        navigateToOtpWithCredentials()
    }

    private fun onOtpEvent() {
        navigateToOtpVerification()
    }

    private fun onPasswordResetEvent() {
        navigateToPasswordReset()
    }

    private fun onAlertEvent() {
        showAlertDialog()
    }

    private fun onLoginSuccess(response: LoginWithPasswordResponse) {
        navigateToInitialLogin(response)
    }

    private fun onLoginError(response: ErrorResponse) {
        showErrorDialog(response)
    }

    private fun onMessageChanged(message: String) {
    }

    // Status is the request code of the dialog: 1 = alert dialog, 2 = error dialog
    private fun onPrimaryStatusChanged(status: Int?) {
        // navController().C() runs for every primary status, null or unknown included, before the
        // request code is checked; both known codes lead to the same onDialogPrimaryClick.
        navController().C()
        when (status) {
            1 -> viewModel.onDialogPrimaryClick()
            2 -> viewModel.onDialogPrimaryClick()
        }
    }

    private fun onSecondaryStatusChanged(status: Int?) {
        // Code 1 (alert) only hides the keyboard and skips navController().C(); code 2 (error)
        // calls it and then asks the view model to retry. Null or other codes do nothing.
        when (status) {
            1 -> activity?.hideKeyboard()
            2 -> {
                navController().C()
                viewModel.onSecondaryRetry()
            }
        }
    }

    private fun showErrorSnackbar(response: ErrorResponse) {
        // A null description gives a snackbar with empty text.
        Snackbar.make(requireView(), response.description.orEmpty(), Snackbar.LENGTH_LONG).show()
    }

    /** Registers the user's number (a mobile number, also in its 66 form), or none when the user is no number. */
    private fun navigateToRegister() {
        // Example: "+66812345678" loses the plus, has 11 characters starting with "66" and becomes
        // "0812345678". Any other value passes unchanged, and the result is sent only if
        // isThaiMobileNumber accepts it; otherwise the argument is an empty string.
        val user = viewModel.email.value.orEmpty().trim().removePrefix("+")
        val number = if (user.length == 11 && user.startsWith("66")) "0" + user.substring(2) else user
        navController().navigate(
            NavActions.actionToRegister,
            AddNumberOnBoardingArgs(number = number.takeIf { LoginViewModel.isThaiMobileNumber(it) }.orEmpty()).toBundle(),
        )
    }

    private fun navigateToOtpWithCredentials() {
        // Uses the email and password from the navigation arguments, not the password currently
        // typed.
        navController().navigate(
            NavActions.actionToOtpVerification,
            OtpVerificationArgs(credentialsViewModel.email, credentialsViewModel.password).toBundle(),
        )
    }

    /**
     * initialPassword receives the navigation-argument password and password the one currently
     * entered. Only otpMethod comes from the login response.
     */
    private fun navigateToOtpVerification() {
        navController().navigate(
            LoginDirections.toOtpVerification(
                email = credentialsViewModel.email,
                initialPassword = credentialsViewModel.password,
                otpMethod = viewModel.loginResponse.otpMethod.value,
                password = viewModel.passwordLiveData.value ?: credentialsViewModel.password,
            ),
        )
    }

    private fun navigateToPasswordReset() {
        // The password goes first and the email second, in the order toPasswordReset takes them.
        navController().navigate(
            LoginDirections.toPasswordReset(credentialsViewModel.password, credentialsViewModel.email),
        )
    }

    private fun navigateToInitialLogin(response: LoginWithPasswordResponse) {
        // The shared event fires before navigating, so observers of sharedEventViewModel get the
        // response while this screen is still on the back stack.
        sharedEventViewModel.onLoginSuccess.invoke(response)

        navController().navigate(
            "norterio://initial_login".toUri(),
            navOptions {
                anim(navigationAnimation())
                // Popping the whole login graph inclusively removes this screen, so Back cannot
                // return to login; launchSingleTop avoids stacking a second copy of the
                // destination.
                popUpTo(NavIds.loginGraph) {
                    inclusive = true
                }
                launchSingleTop = true
            },
        )
    }

    private fun showAlertDialog() {
        navController().navigate(
            NavActions.actionToYesNoDialog,
            DialogParams(
                title = getString(StringIds.alertTitle),
                message = getString(StringIds.alertMessage),
                positiveBtnLabel = getString(StringIds.alertPositiveLabel),
                negativeBtnLabel = getString(StringIds.alertNegativeLabel),
                requestCode = 1,
            ).toBundle(),
        )
    }

    private fun showErrorDialog(response: ErrorResponse) {
        navController().navigate(
            NavActions.actionToYesNoDialog,
            DialogParams(
                title = getString(StringIds.errorTitle),
                message = response.description,
                positiveBtnLabel = getString(StringIds.errorPositiveLabel),
                negativeBtnLabel = getString(StringIds.errorNegativeLabel),
                requestCode = 2,
            ).toBundle(),
        )
    }

    private fun smoothScrollToBottom() {
        // lifecycleScope belongs to the fragment, not the view. If the view is destroyed during
        // the 400 ms delay, binding is null and the scroll is skipped.
        lifecycleScope.launch {
            delay(400)
            binding?.scrollView?.scrollToBottom()
        }
    }
}
