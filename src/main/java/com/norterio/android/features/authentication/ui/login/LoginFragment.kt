/*
 * Runs the login screen. It inflates a layout bound to a LoginViewModel and turns that view
 * model's one-off events into dialog navigation, deep links and activity results. It also listens
 * to view models shared at activity scope, so that OTP login, password login, terms and
 * app-setting events raised elsewhere in the same activity drive this screen. onCreateView reads
 * viewModel, so initViewModel must have run before the view is created. Every observer is tied to
 * viewLifecycleOwner and stops when the view is destroyed.
 */
package com.norterio.android.features.authentication.ui.login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import norterio.AppSettingLoaderSharedEventViewModel
import norterio.BaseFragment
import norterio.DialogSharedEventViewModel
import norterio.FragmentLoginBinding
import norterio.InputError
import norterio.LoginFragmentDirections
import norterio.LoginViewModel
import norterio.LoginWithPasswordSharedEventViewModel
import norterio.MobileNumberError
import norterio.OtpSharedEventViewModel
import norterio.R
import norterio.TermsSharedEventViewModel
import norterio.ToolbarBinding
import norterio.ViewModelProvider
import norterio.navigateDeepLink
import norterio.scrollToEnd
import norterio.setResultCanceled
import norterio.setResultSuccess

class LoginFragment : BaseFragment<LoginViewModel>() {

    lateinit var binding: FragmentLoginBinding
    lateinit var toolbar: ToolbarBinding

    /**
     * Lazy, so requireActivity() is only called on first use, after the fragment is attached; each
     * shared model is then the instance held by the activity.
     */
    private val otpSharedViewModel: OtpSharedEventViewModel by lazy { loadOtpSharedViewModel() }
    private val appSettingViewModel: AppSettingLoaderSharedEventViewModel by lazy { loadAppSettingViewModel() }
    private val passwordSharedViewModel: LoginWithPasswordSharedEventViewModel by lazy { loadPasswordSharedViewModel() }
    private val dialogSharedViewModel: DialogSharedEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DialogSharedEventViewModel::class.java)
    }

    private val termsSharedViewModel: TermsSharedEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TermsSharedEventViewModel::class.java)
    }

    private fun setupScrollListener() {
        // Set up the scroll change listener only if API level >= 23 (Marshmallow)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // For example, moving from 100 to 150 shows the toolbar and hides the bottom image,
            // while 150 to 100 does the reverse; equal values hide both.
            binding.scrollView.setOnScrollChangeListener { _: View?, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
                // Show the toolbar only while scrolling down
                toolbar.root.visibility = if (scrollY > oldScrollY) View.VISIBLE else View.GONE
                // Show the bottom background only while scrolling up
                binding.bottomBgImageView.visibility = if (scrollY >= oldScrollY) View.GONE else View.VISIBLE
            }
        }
    }

    private fun loadAppSettingViewModel(): AppSettingLoaderSharedEventViewModel {
        return ViewModelProvider(requireActivity()).get(AppSettingLoaderSharedEventViewModel::class.java)
    }

    private fun loadPasswordSharedViewModel(): LoginWithPasswordSharedEventViewModel {
        return ViewModelProvider(requireActivity()).get(LoginWithPasswordSharedEventViewModel::class.java)
    }

    private fun loadOtpSharedViewModel(): OtpSharedEventViewModel {
        return ViewModelProvider(requireActivity()).get(OtpSharedEventViewModel::class.java)
    }

    override fun setupObservers() {
        // The base observers are registered first, then this screen's own.
        super.setupObservers()
        with(viewModel) {
            mobileNumberErrorEvent.observe(viewLifecycleOwner) { mobileNumber -> showMobileNumberError(mobileNumber) }
            inputErrorEvent.observe(viewLifecycleOwner) { showInputError(it) }
            termsEvent.observe(viewLifecycleOwner) { navigateToTerms() }
            messageEvent.observe(viewLifecycleOwner) { navigateToMessage(it) }
            // activity is nullable here, so a cancel or result arriving while detached sets no
            // result.
            cancelEvent.observe(viewLifecycleOwner) { activity?.setResultCanceled() }
            resultEvent.observe(viewLifecycleOwner) {
                val resultIntent = Intent()
                // The message string travels to the caller under the "MSG" extra key.
                resultIntent.putExtra("MSG", it)
                activity?.setResultSuccess(resultIntent)
            }
        }

        // Both login paths record the term-acceptance flag on the view model before navigating, so
        // the flag is set when home is reached.
        otpSharedViewModel.loginWithOtpEvent.observe(viewLifecycleOwner) {
            viewModel.setTermAccepted(it.isTermAccepted)
            navigateToHome()
        }
        passwordSharedViewModel.loginWithPasswordEvent.observe(viewLifecycleOwner) {
            viewModel.setTermAccepted(it.termAcceptFlag)
            navigateToHome()
        }
        termsSharedViewModel.navigateHomeEvent.observe(viewLifecycleOwner) { navigateToHome() }
        // Username and password from app settings go through the same change handlers as the view
        // model's onUsernameChanged and onPasswordChanged.
        appSettingViewModel.usernameEvent.observe(viewLifecycleOwner) { viewModel.onUsernameChanged(it) }
        appSettingViewModel.passwordEvent.observe(viewLifecycleOwner) { viewModel.onPasswordChanged(it) }
        dialogSharedViewModel.navigateOtherEvent.observe(viewLifecycleOwner) {
            navigateToOtherPage()
        }
    }


    private fun navigateToHome() {
        navController.navigate(
            LoginFragmentDirections.toHome()
        )
    }


    private fun showMobileNumberError(it: MobileNumberError) {
        // The error is converted to a Bundle and passed as the dialog destination's arguments.
        navController.navigate(
            R.id.action_loginFragment_to_invalidNumberDialog,
            it.toBundle()
        )
    }


    private fun navigateToOtherPage() {
        navController.navigate(
            LoginFragmentDirections.toOther()
        )
    }

    private fun showInputError(it: InputError) {
        navController.navigate(
            R.id.action_loginFragment_to_invalidInput_dialog,
            it.toBundle()
        )
    }

    private fun navigateToTerms() {
        // The terms dialog is reached by deep-link URI rather than a generated direction.
        navController.navigateDeepLink("norterio://term_and_condition_dialog".toUri())
    }

    private fun navigateToMessage(it: String) {
        navController.navigate(LoginFragmentDirections.toMessage(it))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater)
        // initialize() runs on each onCreateView, so it runs again whenever the view is recreated,
        // before the binding receives the view model.
        binding.viewModel = viewModel.apply { initialize() }
        // Setting the lifecycle owner lets LiveData expressions in the layout update while the
        // view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        toolbar = binding.toolbar
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    override fun initViewModel() {
        // Scoped to this fragment and built by viewModelFactory, unlike the activity-scoped shared
        // models above.
        viewModel = ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java]
    }

    private fun setupListeners() {
        setupScrollListener()
        // Both a tap and gaining focus trigger the scroll, because tapping a field that already
        // has focus produces no focus change.
        binding.passwordInput.binding.inputField.setOnClickListener { scrollToBottom() }

        binding.passwordInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) scrollToBottom()
        }
    }

    private fun scrollToBottom() {
        // Scroll after a short delay
        lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope, so the pending scroll is cancelled if the
            // fragment is destroyed within the 400 ms; each tap or focus gain launches its own
            // delayed scroll.
            delay(400L)
            binding.scrollView.scrollToEnd()
        }
    }
}
