/*
 * Runs the auto-reboot screen. It fills its own fragment-scoped view model from navigation
 * arguments, then reacts to that view model's LiveData and to three activity-scoped view models.
 * An internet or playbox result opens the asking dialog, and the answer comes back through shared
 * view model events that enable auto reboot, disable it and open a web view, or close the flow. A
 * retry event opens a try-again dialog, whose result returns through the dialog view model by its
 * code. Leaving the flow restarts the help activity, finishes this one and schedules a survey.
 */
package com.norterio.android.features.help_and_support.ui.auto_reboot

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.norterio.android.R
import com.norterio.android.features.help_and_support.ui.HelpAndSupportActivity
import com.norterio.common.core.util.QualtricsManager
import java.util.Locale
import norterio.AutoRebootArgs
import norterio.AunjaiAskingArgs
import norterio.BaseFragment
import norterio.ConfigurationCompat
import norterio.DialogBundleBuilder
import norterio.HelpAndSupportAutoRebootBinding
import norterio.HelpAndSupportAutoRebootFragmentDirections
import norterio.HelpAndSupportDialogViewModel
import norterio.HelpAndSupportSharedViewModel
import norterio.PwaWebViewEventViewModel
import norterio.ViewModelProvider
import norterio.observe

class HelpAndSupportAutoRebootFragment : BaseFragment<HelpAndSupportAutoRebootViewModel>() {

    /**
     * Navigation arguments carrying the title, subtitle, question, description and note texts.
     */
    private val argsViewModel: AutoRebootArgs by navArgs()

    private val sharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HelpAndSupportSharedViewModel::class.java)
    }

    private val pwaEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PwaWebViewEventViewModel::class.java)
    }

    private val dialogViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HelpAndSupportDialogViewModel::class.java)
    }

    private lateinit var binding : HelpAndSupportAutoRebootBinding


    override fun initViewModel() {
        // Scoped to this fragment, unlike the three lazily fetched view models, which are shared
        // with the whole activity.
        viewModel = ViewModelProvider(this, viewModelFactory)
                .get(HelpAndSupportAutoRebootViewModel::class.java)
    }

    private fun bindClickListeners() {
        binding.apply {
            layoutNote.setOnClickListener {
                openHelpAndFinish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HelpAndSupportAutoRebootBinding.inflate(layoutInflater)
        binding.apply {
            // Binds this fragment's view model to the layout, and the lifecycle owner lets the
            // layout observe its LiveData.
            viewModel = this@HelpAndSupportAutoRebootFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()

        // The argument texts are copied into the view model, and only then is initData called.
        viewModel.apply {
            setTitle(argsViewModel.title)
            setSubtitle(argsViewModel.subtitle)
            setQuestion(argsViewModel.question)
            setDescription(argsViewModel.description)
            setNote(argsViewModel.note)
            initData()
        }

        // The survey manager is driven by this fragment's lifecycle.
        lifecycle.addObserver(viewModel.qualtricsManager)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.state) {
        }

        // The action label is set from the view model's first-option text.
        observe(viewModel.firstOptionText) {
            binding.tvAction.text = it
        }

        observe(viewModel.progress) {
            binding.progressbarTimer.setProgressWithAnimation(it)
        }

        observe(viewModel.internetResult) {
            // The dialog's first option is the success text and its second is the failure text.
            // The emitted value itself is not used.
            navController.navigate(R.id.action_aunjai_asking, AunjaiAskingArgs(
                    getString(R.string.help_and_support_aunjai_asking_auto_reboot_question),
                    getString(R.string.help_and_support_aunjai_asking_internet_success),
                    getString(R.string.help_and_support_aunjai_asking_internet_fail)
            ).toBundle())
        }

        observe(viewModel.playboxResult) {
            navController.navigate(R.id.action_aunjai_asking, AunjaiAskingArgs(
                    getString(R.string.help_and_support_aunjai_asking_auto_reboot_question),
                    getString(R.string.help_and_support_aunjai_asking_playbox_success),
                    getString(R.string.help_and_support_aunjai_asking_playbox_fail)
            ).toBundle())
        }

        observe(viewModel.retryEvent) {
            showRetryDialog()
        }

        observe(viewModel.reloadEvent) {
            navigateToWebView()
        }

        // Enabling auto reboot only updates the view model and keeps this screen shown, while
        // disabling it also navigates to the web view.
        observe(sharedViewModel.enableAutoRebootEvent) {
            viewModel.setAutoRebootEnabled(true)
        }

        observe(sharedViewModel.disableAutoRebootEvent) {
            viewModel.setAutoRebootEnabled(false)
            navigateToWebView()
        }

        observe(sharedViewModel.closeEvent) {
            openHelpAndFinish()
        }

        observe(dialogViewModel.tryAgainResult) {
            // Only the result whose code matches the one passed in showRetryDialog leaves the
            // flow. Results carrying other dialog codes are ignored.
            if(it == "TRY_USING_AGAIN_DIALOG") openHelpAndFinish()
        }

        // Both the normal and error finish events close the host activity.
        observe(pwaEventViewModel.finishEvent) {
            activity?.finish()
        }

        observe(pwaEventViewModel.finishOnErrorEvent) {
            activity?.finish()
        }
    }

    private fun showRetryDialog(){
        // The code given here is the value later compared in the tryAgainResult observer. The
        // dialog cannot be cancelled, so only its positive button closes it.
        val bundle = DialogBundleBuilder(
                code = "TRY_USING_AGAIN_DIALOG",
                title = getString(R.string.try_again_title),
                message = getString(R.string.try_again_message),
                positiveText = getString(R.string.try_again_button),
                isCancelable = false
        ).build()
        navController.navigate(R.id.action_try_again_dialog, bundle)
    }

    private fun sendFeedback() {
        // The language is the first locale of the current configuration, uppercased. For example,
        // a locale that prints as en_US is sent as EN_US.
        QualtricsManager.displaySurvey(
                viewModel.qualtricsManager,
                activity = requireActivity(),
                surveyId = QualtricsManager.SurveyId.FBB_THANKS.value,
                language = ConfigurationCompat.getLocales(requireContext().resources.configuration)[0].toString().uppercase(Locale.getDefault()),
                networkType = viewModel.userInfo?.networkType,
                feedback = viewModel.feedbackValue.value,
                deviceInfo = viewModel.getDeviceInfo(requireContext()),
                pageName = QualtricsManager.PageName.FBB_THANKS.value
        )
    }

    private fun navigateToWebView() {
        // The web view URL comes from the view model.
        val webViewId = viewModel.getWebViewUrl()
        navController.navigate(HelpAndSupportAutoRebootFragmentDirections
                .actionToWebView(
                        featureName = "",
                        url = webViewId
                ))
    }

    private fun openHelpAndFinish(){
        // The help activity is started and this activity finished first. The survey evaluation is
        // scheduled afterwards with a tracking delay, and its callback shows the feedback survey.
        // If the fragment has no activity, starting and finishing are skipped.
        activity?.startActivity(Intent(context, HelpAndSupportActivity::class.java))
        activity?.finish()
        QualtricsManager.evaluateSurvey(
                viewModel.qualtricsManager,
                delay = QualtricsManager.TrackingDelay.FBB_THANKS.value,
                callback = {
                    sendFeedback()
                }
        )
    }

    companion object
}
