/*
 * Shows the list of internet or Playbox issues a user can report, and turns the view model's
 * results into dialogs and navigation. onCreateView inflates the data-bound layout and picks its
 * icon and title from navArgs.type. onViewCreated then passes the nav arguments to the view model,
 * asks it for the issue list and wires up the app bar, titles and RecyclerView. observeData maps
 * each view model LiveData to a dialog destination tagged with a type string, and the
 * positive-event stream of the activity-scoped DialogViewModel is matched against those same
 * strings to pick the follow-up action. The activity-scoped AunjaiViewModel carries events that
 * lead to the report flow, a flag update or a restart of HelpAndSupportActivity.
 */
package com.norterio.android.features.help_and_support.ui.internet_issue_select

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.norterio.android.R
import com.norterio.android.features.help_and_support.ui.HelpAndSupportActivity
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportCaseReportResult
import com.norterio.common.core.util.QualtricsManager
import norterio.AunjaiPlayboxArgs
import norterio.AunjaiViewModel
import norterio.BaseFragment
import norterio.DialogArgs
import norterio.DialogViewModel
import norterio.HelpAndSupportInternetIssueSelectBinding
import norterio.HelpAndSupportInternetIssueSelectFragmentArgs
import norterio.HelpAndSupportInternetIssueSelectViewModel
import norterio.InternetIssueDetailArgs
import norterio.IssueAdapter
import norterio.ReportEnableArgs
import norterio.ReportSubmitArgs
import norterio.UrlUtils
import norterio.observe
import norterio.toDisplayText
import java.util.Locale

class HelpAndSupportInternetIssueSelectFragment: BaseFragment<HelpAndSupportInternetIssueSelectViewModel>()
{
    /**
     * Created once per fragment instance and attached to the RecyclerView in setupIssueList, so
     * observers can push data into it whether or not the list is already attached.
     */
    private val issueAdapter = IssueAdapter()
    /**
     * Scoped to the activity, so the dialog destination and this fragment share one instance; lazy
     * because requireActivity only works once the fragment is attached.
     */
    private val dialogViewModel by lazy { ViewModelProvider(requireActivity()).get(DialogViewModel::class.java) }
    /**
     * Supplies type, deviceTypeSelected and topicId, which are read in onCreateView and
     * onViewCreated.
     */
    private val navArgs: HelpAndSupportInternetIssueSelectFragmentArgs by navArgs()
    private val aunjaiViewModel by lazy { ViewModelProvider(requireActivity()).get(AunjaiViewModel::class.java) }
    /**
     * Assigned in onCreateView; bindAppBarListener, setupIssueList and bindTitles read it, so
     * calling them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: HelpAndSupportInternetIssueSelectBinding
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HelpAndSupportInternetIssueSelectBinding.inflate(layoutInflater).apply {
            viewModel = this@HelpAndSupportInternetIssueSelectFragment.viewModel
            // Tying the binding to viewLifecycleOwner stops layout-bound LiveData updates once
            // this view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            // Only the exact, case-sensitive value "internet" selects ic_internet; "playbox" or
            // any other value, including an empty one, falls to ic_playbox, and the title on the
            // next line follows the same rule.
            visibility = if(navArgs.type == "internet") R.drawable.ic_internet else R.drawable.ic_playbox
            title = (if (navArgs.type == "internet") getString(R.string.help_and_support_internet_issue_title) else getString(R.string.help_and_support_playbox_issue_title))
        }
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindAppBarListener()
        // setSelectedItemText must run before bindTitles, which reads the text back through
        // getSelectedItemText for both titles.
        viewModel.setSelectedItemText(navArgs.type)
        viewModel.qualtricsCaseNameConverter(navArgs.deviceTypeSelected)
        viewModel.getKnowelUrlByTopicID(navArgs.topicId)
        viewModel.fetchIssueList()
        bindTitles()
        setupIssueList()
    }
    
    /**
     * Owned by this fragment rather than the activity, unlike the dialog and Aunjai view models.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(HelpAndSupportInternetIssueSelectViewModel::class.java)
    }
    
    override fun observeData() {
        super.observeData()
        
        // Each new emission replaces the adapter's whole data set.
        observe(viewModel.mCaseList) { issueList ->
            issueAdapter.setData(issueList)
        }
        // The type strings set on each dialog below must match the branches of the positive-event
        // switch further down, or a tap on the positive button does nothing.
        observe(viewModel.mAlreadyReportDialogData) { data ->
            val dialogArgs = DialogArgs(
                type = "ALREADY_REPORT_DIALOG",
                typeMessage = data?.topic,
                description = data?.resultDesc,
                positiveLabel = getString(R.string.help_and_support_already_report_positive_label),
                positiveIconId = R.drawable.ic_dialog_positive,
                cancelable = true
            ).toBundle()
            navController.navigate(R.id.navDialog, dialogArgs)
        }
        // The three auto-reboot dialogs show identical text; only their type differs, and it
        // selects the error code opened on a positive tap, e.g. UNSTABLE_AUTO_REBOOT_DIALOG leads
        // to openSTBSupportPageURLByErrors("UNSTABLE_INTERNET", "internet").
        observe(viewModel.mUnusableAutoReboot) {
            val dialogArgs = DialogArgs(
                type = "UNUSABLE_AUTO_REBOOT_DIALOG",
                typeMessage = getString(R.string.help_and_support_auto_reboot_title),
                description = getString(R.string.help_and_support_auto_reboot_description),
                positiveLabel = getString(R.string.help_and_support_auto_reboot_positive_label),
                cancelable = true
            ).toBundle()
            navController.navigate(R.id.navDialog, dialogArgs)
        }
        observe(viewModel.mFbbSlowAutoReboot) {
            val dialogArgs = DialogArgs(
                type = "FBB_SLOW_AUTO_REBOOT_DIALOG",
                typeMessage = getString(R.string.help_and_support_auto_reboot_title),
                description = getString(R.string.help_and_support_auto_reboot_description),
                positiveLabel = getString(R.string.help_and_support_auto_reboot_positive_label),
                cancelable = true
            ).toBundle()
            navController.navigate(R.id.navDialog, dialogArgs)
        }
        observe(viewModel.mUnstableAutoReboot) {
            val dialogArgs = DialogArgs(
                type = "UNSTABLE_AUTO_REBOOT_DIALOG",
                typeMessage = getString(R.string.help_and_support_auto_reboot_title),
                description = getString(R.string.help_and_support_auto_reboot_description),
                positiveLabel = getString(R.string.help_and_support_auto_reboot_positive_label),
                cancelable = true
            ).toBundle()
            navController.navigate(R.id.navDialog, dialogArgs)
        }
        observe(viewModel.mNormalDialogData) { data ->
            val dialogArgs = DialogArgs(
                type = "ORDINARY_DIALOG",
                typeMessage = data?.topic,
                description = data?.resultDesc,
                positiveLabel = getString(R.string.help_and_support_dialog_ok),
                positiveIconId = R.drawable.ic_dialog_positive,
                cancelable = true
            ).toBundle()
            navController.navigate(R.id.navDialog, dialogArgs)
        }
        // No cancelable value is given here, so this dialog takes the default from DialogArgs.
        observe(viewModel.mHelpAndSupportVerifyRetrieveCaseDataResult) { data ->
            val dialogArgs = DialogArgs(
                type = "WEBVIEW_DIALOG",
                typeMessage = data?.topic,
                description = data?.resultDesc,
                positiveLabel = getString(R.string.help_and_support_webview_positive_label)
            ).toBundle()
            navController.navigate(R.id.navDialog, dialogArgs)
        }
        // The Playbox power and signal dialogs reuse the auto-reboot strings; as with the reboot
        // dialogs, their type alone decides the support page opened.
        observe(viewModel.mPlayboxNoPowerDialog) {
            val dialogArgs = DialogArgs(
                type = "PLAYBOX_NO_POWER_DIALOG",
                typeMessage = getString(R.string.help_and_support_auto_reboot_title),
                description = getString(R.string.help_and_support_auto_reboot_description),
                positiveLabel = getString(R.string.help_and_support_auto_reboot_positive_label),
                cancelable = true
            ).toBundle()
            navController.navigate(R.id.navDialog, dialogArgs)
        }
        observe(viewModel.mPlayboxLowPowerDialog) {
            val dialogArgs = DialogArgs(
                type = "PLAYBOX_POWER_LOW_DIALOG",
                typeMessage = getString(R.string.help_and_support_auto_reboot_title),
                description = getString(R.string.help_and_support_auto_reboot_description),
                positiveLabel = getString(R.string.help_and_support_auto_reboot_positive_label),
                cancelable = true
            ).toBundle()
            navController.navigate(R.id.navDialog, dialogArgs)
        }
        observe(viewModel.mPlayboxTvNoSignalDialog) {
            val dialogArgs = DialogArgs(
                type = "PLAYBOX_TV_NO_SIGNAL_DIALOG",
                typeMessage = getString(R.string.help_and_support_auto_reboot_title),
                description = getString(R.string.help_and_support_auto_reboot_description),
                positiveLabel = getString(R.string.help_and_support_auto_reboot_positive_label),
                cancelable = true
            ).toBundle()
            navController.navigate(R.id.navDialog, dialogArgs)
        }
        // Has no description; its positive tap starts the delayed move to the Aunjai Playbox
        // screen.
        observe(viewModel.mPlayboxRestartDialog) {
            val dialogArgs = DialogArgs(
                type = "PLAYBOX_RESTART_DIALOG",
                typeMessage = getString(R.string.help_and_support_playbox_restart_title),
                description = null,
                positiveLabel = getString(R.string.help_and_support_dialog_ok)
            ).toBundle()
            navController.navigate(R.id.navDialog, dialogArgs)
        }
        // The Triple is read as issue code, issue name and detail URL, the order
        // forwardToIssueDetail expects.
        observe(viewModel.mNavigateToQualtricIssueDetail) { it ->
            forwardToIssueDetail(it.first,it.second,it.third)
        }
        
        // Dispatches on the type of the dialog whose positive button was tapped. ORDINARY_DIALOG,
        // and any type not listed, leads to no action.
        observe(dialogViewModel.mPositiveEvent) { type ->
            when(type) {
                "PLAYBOX_TV_NO_SIGNAL_DIALOG" -> viewModel.openSTBSupportPageURLByErrors("PLAYBOX_TV_NO_SIGNAL","playbox")
                "ORDINARY_DIALOG" -> Unit
                "UNSTABLE_AUTO_REBOOT_DIALOG" -> viewModel.openSTBSupportPageURLByErrors("UNSTABLE_INTERNET","internet")
                "UNUSABLE_AUTO_REBOOT_DIALOG" -> viewModel.openSTBSupportPageURLByErrors("UNUSABLE_INTERNET","internet")
                "PLAYBOX_NO_POWER_DIALOG" -> viewModel.openSTBSupportPageURLByErrors("PLAYBOX_NO_POWER","playbox")
                "FBB_SLOW_AUTO_REBOOT_DIALOG" -> viewModel.openSTBSupportPageURLByErrors("FBB_SLOW","internet")
                "PLAYBOX_POWER_LOW_DIALOG" -> viewModel.openSTBSupportPageURLByErrors("PLAYBOX_POWER_LOW","playbox")
                "ALREADY_REPORT_DIALOG" -> navController.navigate(R.id.navReportSubmit, ReportSubmitArgs(viewModel.getSelectedItemText(),viewModel.getStbNumber()).toBundle())
                "WEBVIEW_DIALOG" -> navController.navigate(Uri.parse(UrlUtils.buildUrl(viewModel.getWebToLoad())))
                "PLAYBOX_RESTART_DIALOG" -> {
                    //RESTART_PLAYBOX
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Runs on the main looper 200 ms after the positive tap; this fragment
                        // reacts to the events on aunjaiViewModel observed below.
                        navController.navigate(R.id.navAunjaiPlaybox,
                            AunjaiPlayboxArgs(
                                titleText = getString(R.string.help_and_support_aunjai_asking_playbox_question),
                                contentDetailText = getString(R.string.help_and_support_aunjai_asking_playbox_success),
                                buttonText = getString(R.string.help_and_support_aunjai_asking_playbox_fail)
                            ).toBundle()
                        )
                    }, 200)
                }
            }
        }
        observe(aunjaiViewModel.mReportDeviceError) {
            // false here and true in mResolveNow record whether the device problem was left to the
            // report flow or resolved.
            viewModel.setDeviceErrorReported(false)
            // Opens the report-enable screen with the selected item text and the value from
            // getUserAIS.
            navController.navigate(R.id.navReportEnable,ReportEnableArgs(viewModel.getSelectedItemText(),viewModel.getUserAIS()).toBundle())

        }
        observe(aunjaiViewModel.mResolveNow) {
            viewModel.setDeviceErrorReported(true)
        }
        observe(aunjaiViewModel.mGoToHASMainPage) {
            // Leaves this screen entirely rather than popping the back stack.
            exitToHelpAndSupport()
        }
    }
    
    // Fades the collapsed bar in and the expanded header out as the app bar scrolls
    private fun bindAppBarListener() {
        // The local copy keeps the listener bound to the binding it was registered on, even if the
        // binding property is later reassigned for a new view.
        val bindingTemp = binding
        bindingTemp.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            bindingTemp.toolbarContainer.alpha = Math.abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange * 3)
            bindingTemp.headerContainer.alpha = 1 - Math.abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
        }
    }

    private fun forwardToIssueDetail(issueCode: String, issueName: String, issueDetailUrl: String) {
        // Combines the selected item text and the case name held by the view model with the issue
        // fields from the detail event; the fifth argument is passed as an empty string.
        val args = InternetIssueDetailArgs(
            viewModel.getSelectedItemText(),
            issueCode,
            issueName,
            issueDetailUrl,
            "",
            viewModel.getCaseName()
        )
        navController.navigate(R.id.navInternetIssueDetail, args.toBundle())
    }
    
    private fun onIssueItemClick(model: HelpAndSupportCaseReportResult) {
        // Only asks the view model to verify the case; any resulting screen change comes from the
        // observers in observeData.
        viewModel.verifyRetrieveCaseCode(model.caseCode, model.caseName)
    }
    
    private fun setupIssueList() {
        val bindingTemp = binding
        bindingTemp.issueRecyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context)
            // The click callback is set on the shared adapter before it is attached to the
            // RecyclerView.
            issueAdapter.updateItemClick(::onIssueItemClick)
            it.adapter = issueAdapter
        }
    }
    
    private fun bindTitles() {
        binding.run {
            // Both titles show the same text, read through the binding's viewModel variable that
            // onCreateView assigned.
            toolbarTitle.text = viewModel?.getSelectedItemText().toDisplayText()
            headerTitle.text = viewModel?.getSelectedItemText().toDisplayText()
        }
    }
    
    companion object

    // Shows the FBB thank-you survey
    private fun showQualtricsSurvey(){
        // The language is the first configured locale's toString uppercased, so an en_US locale
        // gives "EN_US"; the case type is the current value of mQualtricsCaseName, which may be
        // null.
        viewModel.qualtricsManager.showSurvey(
            activity = requireActivity(),
            surveyId = QualtricsManager.SurveyId.FBB_THANKS.value,
            language = ConfigurationCompat.getLocales(requireContext().resources.configuration)[0].toString().uppercase(Locale.getDefault()),
            networkType = viewModel.getUser()?.networkType,
            caseType = viewModel.mQualtricsCaseName.value,
            devicePhone = viewModel.getLoginNumber(requireContext()),
            surveyName = QualtricsManager.SurveyName.FBB_THANKS.value
        )
    }
    
    /**
     * Opens a fresh HelpAndSupportActivity and finishes the current one. The survey is shown only
     * if the intercept evaluation invokes its callback while this screen is still attached and
     * not finishing.
     */
    private fun exitToHelpAndSupport(){
        activity?.startActivity(Intent(context, HelpAndSupportActivity::class.java))
        activity?.finish()
        viewModel.qualtricsManager.evaluateIntercept(interceptId = QualtricsManager.InterceptId.FBB_THANKS.value) {
            if (isAdded && activity?.isFinishing == false) {
                showQualtricsSurvey()
            }
        }
    }
}
