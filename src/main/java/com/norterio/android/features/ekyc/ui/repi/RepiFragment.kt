/*
 * Hosts a screen bound to RepiViewModel and turns its LiveData events into navigation, activity
 * requests and error dialogs. Both error dialogs use EkycErrorDialogFragment with a code, 500 or
 * 501, and the dialog's result comes back through an activity-scoped shared view model. A 501
 * result runs the retry callback stored there. When the fragment is destroyed, it can open a
 * redirect URL once, if the companion flag is set, and an exit URL. onResume reruns the view
 * model's retry action when SelectLanguageFragment has left its pending flag set.
 */
package com.norterio.android.features.ekyc.ui.repi

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.norterio.android.features.ekyc.ui.select_language.SelectLanguageFragment
import norterio.BaseFragment2
import norterio.EkycErrorDialogFragment
import norterio.EkycErrorDialogFragmentSharedViewModel
import norterio.R
import norterio.RepiArgs
import norterio.RepiBinding
import norterio.RepiFragmentDirections
import norterio.RepiViewModel
import norterio.UrlUtils
import norterio.getAppLanguage
import norterio.navigateUri
import norterio.observeLiveData

class RepiFragment : BaseFragment2<RepiViewModel>(){

    val args: RepiArgs by navArgs()
    private lateinit var binding: RepiBinding

    /**
     * Scoped to the activity, so the dialog and this fragment get the same instance. It is lazy
     * because requireActivity throws if the fragment is not yet attached.
     */
    val sharedViewModel: EkycErrorDialogFragmentSharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EkycErrorDialogFragmentSharedViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val viewModel = viewModel()
        viewModel.noConnectionEvent.observe(viewLifecycleOwner) {
            val message = getString(R.string.error_connect_cellular)
            val buttonText = getString(R.string.repi_btn_ok)
            showErrorDialog(message, buttonText)
        }

        viewModel.activityRequestEvent.observe(viewLifecycleOwner) {
            viewModel.onActivityRequest(activity)
        }

        viewModel.navigatePrimaryEvent.observe(viewLifecycleOwner) {
            navigateToPrimary()
        }

        viewModel.retryEvent.observe(viewLifecycleOwner) {
            viewModel.retryAction.invoke()
        }

        viewModel.navigateSecondaryEvent.observe(viewLifecycleOwner) {
            navigateToSecondary()
        }

        viewModel.errorMessageEvent.observe(viewLifecycleOwner) {
            // The cast throws if the event payload is not a String.
            val message = it as String
            val buttonText = getString(R.string.repi_btn_try_again)

            showRetryDialog(message, buttonText)
        }

        val errorDialogViewModel = sharedViewModel
        // Any code other than 500 or 501 is ignored.
        observeLiveData(errorDialogViewModel.dialogResult) {
            // 500: no-connection dialog closed, 501: retry dialog confirmed
            when (it) {
                500 -> Unit
                501 -> errorDialogViewModel.retryCallback.invoke()
            }
        }
    }

    override fun initViewModel() {
        bindViewModel(ViewModelProvider(this, viewModelFactory).get(RepiViewModel::class.java))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RepiBinding.inflate(inflater)

        val vm = viewModel()
        // The view model is initialized before the language is set and before it is handed to the
        // binding. The language stays null when there is no context.
        vm.initialize()
        vm.language.value = context?.getAppLanguage()
        binding.viewModel = vm
        // Using the view lifecycle limits the binding's LiveData observation to the lifetime of
        // the view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // The redirect URL is only opened once, when requested through setOpenUrlOnDestroy
        if (args.redirectUrl != null && !args.redirectUrl.equals("") && openUrlFlag) {
            // The flag is cleared before navigating, so a second destroy does not open the URL
            // again until setOpenUrlOnDestroy(true) is called.
            openUrlFlag = false

            val url = args.redirectUrl!!
            // An https URL also matches this prefix and goes through UrlUtils.buildUrl. Other
            // schemes are parsed unchanged.
            if (url.startsWith("http")) {
                navController().navigateUri(Uri.parse(UrlUtils.buildUrl(url)))
            } else {
                navController().navigateUri(Uri.parse(url))
            }
        }

        // Unlike the redirect URL, this is not gated by openUrlFlag, so it opens on every destroy
        // that is not a configuration change, with a non-empty exitUrl, right after the redirect
        // URL when both are set.
        if (args.exitUrl != null && !args.exitUrl.equals("") && activity?.isChangingConfigurations != true) {
            val url = args.exitUrl!!
            if (url.startsWith("http")) {
                navController().navigateUri(Uri.parse(UrlUtils.buildUrl(url)))
            } else {
                navController().navigateUri(Uri.parse(url))
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (SelectLanguageFragment.pendingResume) {
            // Clearing the static flag first means the retry runs only once for each time the flag
            // is set.
            SelectLanguageFragment.pendingResume = false
            viewModel().retryAction.invoke()
        }
    }

    companion object {
        /**
         * Companion state, shared by every RepiFragment instance in the process and not tied to
         * any one fragment's lifecycle.
         */
        private var openUrlFlag: Boolean = false

        fun setOpenUrlOnDestroy(flag: Boolean) {
            openUrlFlag = flag
        }
    }

    fun navigateToPrimary() {
        val directions = RepiFragmentDirections.actionToPrimary()
        navController().navigate(directions)
    }

    fun navigateToSecondary() {
            val directions = RepiFragmentDirections.actionToSecondary()
            navController().navigate(directions)
    }

    fun showRetryDialog(message: String, buttonText: String) {
        // Code 501 is the result the observer in observeViewModel maps to the shared retry
        // callback.
        EkycErrorDialogFragment.newInstance(501, null, message, buttonText).showDialog(
            childFragmentManager, EkycErrorDialogFragment::class.java.simpleName
        )
    }

    fun showErrorDialog(message: String, buttonText: String) {
        // Code 500 is handled as a plain close, with no follow-up action.
        EkycErrorDialogFragment.newInstance(
            500,
            null,
            message,
            buttonText
        ).showDialog(childFragmentManager, EkycErrorDialogFragment::class.java.simpleName)
    }
}
