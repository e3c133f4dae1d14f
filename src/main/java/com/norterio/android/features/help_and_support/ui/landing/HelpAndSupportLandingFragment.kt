/*
 * Runs the help-and-support landing screen. On view creation it sets up the collapsing app bar,
 * the case list and three buttons, then asks the landing view model to load data. The view model
 * answers through many event streams, and each one becomes a list update, a progress toggle, a
 * header change or a navigation to a dialog, remark, auto-reboot or verify-case screen. Dialogs
 * are opened with a request-type string, and an activity-scoped dialog view model hands back a
 * string that picks the follow-up action. A retry from the activity-scoped reboot view model
 * reloads the same data as a retry from the landing view model.
 */
package com.norterio.android.features.help_and_support.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.norterio.android.features.help_and_support.ui.landing.model.HelpAndSupportGoToAutoRebootResult
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportCaseListResponse
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportVerifyCaseDataResult
import com.norterio.resource_base.view.AppBarStateChangedListener
import javax.inject.Inject
import kotlin.math.abs
import norterio.AutoRebootArgs
import norterio.BaseFragment
import norterio.CaseDetailArgs
import norterio.CaseDialogArgs
import norterio.CaseDialogViewModel
import norterio.CaseRemarkArgs
import norterio.FragmentHelpAndSupportLandingBinding
import norterio.HelpAndSupportCaseListAdapter
import norterio.HelpAndSupportLandingFragmentDirections
import norterio.HelpAndSupportLandingViewModel
import norterio.HelpTopicArgs
import norterio.IncidentAndSuspendedDialogArgs
import norterio.IncidentDialogArgs
import norterio.Navigation
import norterio.NavigationActions
import norterio.PickerOptions
import norterio.RebootViewModel
import norterio.RemarkViewModel
import norterio.StringResources
import norterio.SuspendedViewModel
import norterio.observeNonNull
import norterio.toDisplayText

class HelpAndSupportLandingFragment : BaseFragment<HelpAndSupportLandingViewModel>() {

    companion object {
        /**
         * Request-type keys placed in dialog args and matched against dialogResult in
         * observeViewModel. Only USER_OFFLINE, NOT_FFB, PLAYBOX_NO_SERVICE, INTERNET_LOST_12 and
         * SUSPENDED have a branch there, so the other keys lead to no follow-up from this
         * fragment.
         */
        private const val REQUEST_TYPE_USER_OFFLINE = "USER_OFFLINE"
        private const val REQUEST_TYPE_NOT_FFB = "NOT_FFB"
        private const val REQUEST_TYPE_PLAYBOX_NO_SERVICE = "PLAYBOX_NO_SERVICE"
        private const val REQUEST_TYPE_INTERNET_LOST_12 = "INTERNET_LOST_12"
        private const val REQUEST_TYPE_SUSPENDED = "SUSPENDED"
        private const val REQUEST_TYPE_ERROR_OTHER = "ERROR_OTHER"
        private const val REQUEST_TYPE_PLEASE_TRY = "PLEASE_TRY_IT_OUT"
        private const val REQUEST_TYPE_INCIDENT = "INCIDENT"
        private const val REQUEST_TYPE_INCIDENT_AND_SUSPENDED = "INCIDENT_AND_SUSPENDED"
    }

    /**
     * Injected activity-level navigator, used only by navigateToPicker.
     */
    @Inject
    lateinit var navigation: Navigation

    /**
     * Set in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHelpAndSupportLandingBinding
    /**
     * Created with the fragment, not the view, so it outlives each view and is detached in
     * onDestroyView.
     */
    private val adapter: HelpAndSupportCaseListAdapter = HelpAndSupportCaseListAdapter()

    /**
     * Scoped to the activity and resolved lazily, so requireActivity runs only on first use, after
     * attachment. Any other fragment asking the activity's provider for this class gets the same
     * instance.
     */
    private val rebootViewModel by lazy {
        ViewModelProvider(requireActivity()).get(RebootViewModel::class.java)
    }

    /**
     * Despite its name this is the activity-scoped CaseDialogViewModel, and its dialogResult
     * carries back the request-type strings used below.
     */
    private val navigationViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CaseDialogViewModel::class.java)
    }

    private val suspendedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SuspendedViewModel::class.java)
    }

    private val remarkViewModel by lazy {
        ViewModelProvider(requireActivity()).get(RemarkViewModel::class.java)
    }

    /**
     * Scoped to this fragment through the injected factory. It must be assigned before
     * onCreateView hands it to the binding.
     */
    override fun createViewModel() {
        val vm = ViewModelProvider(this, viewModelFactory)
            .get(HelpAndSupportLandingViewModel::class.java)
        viewModel = vm
    }

    override fun observeViewModel() {
        super.observeViewModel()

        observeNonNull(viewModel.retryEvent) {
            onRetry()
        }

        observeNonNull(viewModel.notFfbEvent) {
            showNotFfbDialog()
        }

        // The list arriving is what hides the spinner that loadingEvent showed.
        observeNonNull(viewModel.caseList) { caseList ->
            hideProgress()
            showCaseList(caseList)
        }

        observeNonNull(viewModel.loadingEvent) {
            showProgress()
        }

        // Both titles get the same text, so the header reads the same whether the app bar is
        // expanded or collapsed.
        observeNonNull(viewModel.headerTitle) {
            binding.expandedTitleText.text = it.toDisplayText()
            binding.collapsedTitleText.text = it.toDisplayText()
        }

        observeNonNull(viewModel.enableCreateCaseEvent) {
            binding.createCaseButton.isClickable = true
            binding.createCaseIcon.visibility = View.VISIBLE
        }

        // Disabling only clears clickability and hides the icon. The click listener from
        // setupClicks stays attached.
        observeNonNull(viewModel.disableCreateCaseEvent) {
            binding.createCaseButton.isClickable = false
            binding.createCaseIcon.visibility = View.GONE
        }

        // The literal is passed as the remark screen's troubleType; the playbox event passes
        // "playbox" the same way.
        observeNonNull(viewModel.internetRemarkEvent) {
            navigateToRemark("internet")
        }

        observeNonNull(viewModel.playboxRemarkEvent) {
            navigateToRemark("playbox")
        }

        observeNonNull(viewModel.incidentEvent) {
            showIncidentDialog(it)
        }

        observeNonNull(viewModel.suspendedEvent) {
            showSuspendedDialog(it)
        }

        // The pair's first value is the incident result and its second is the suspended result.
        observeNonNull(viewModel.incidentAndSuspendedEvent) {
            showIncidentAndSuspendedDialog(it.first, it.second)
        }

        observeNonNull(viewModel.playboxNoServiceEvent) {
            showPlayboxNoServiceDialog(it)
        }

        observeNonNull(viewModel.internetLost12Event) {
            showInternetLost12Dialog(it)
        }

        observeNonNull(viewModel.userOfflineEvent) {
            showUserOfflineDialog(it)
        }

        observeNonNull(viewModel.errorOtherEvent) {
            showErrorOtherDialog(it)
        }

        observeNonNull(viewModel.pleaseTryEvent) {
            showPleaseTryDialog()
        }

        // All four result events open the same verify-case screen. The single-result event is
        // wrapped in a one-element list.
        observeNonNull(viewModel.caseResultsEvent) {
            navigateToCaseDirections(it)
        }

        observeNonNull(viewModel.followUpCaseResultsEvent) {
            navigateToCaseDirections(it)
        }

        observeNonNull(viewModel.singleCaseResultEvent) {
            navigateToCaseDirections(listOf(it))
        }

        observeNonNull(viewModel.pendingCaseResultsEvent) {
            navigateToCaseDirections(it)
        }

        observeNonNull(viewModel.goToAutoRebootEvent) { data ->
            navigateToAutoReboot(data)
        }

        // NOTE: Subscribe to live data responses
        observeNonNull(rebootViewModel.retryEvent) {
            onRetry()
        }

        // Each key names the dialog that just closed and picks what follows: help, closing the
        // whole activity, the fibre help topic, a fresh verification, or the symptom picker.
        observeNonNull(navigationViewModel.dialogResult) {
            it?.let {
                when (it) {
                    REQUEST_TYPE_USER_OFFLINE -> {
                        navigateToHelp()
                    }
                    REQUEST_TYPE_NOT_FFB -> {
                        activity?.finish()
                    }
                    REQUEST_TYPE_PLAYBOX_NO_SERVICE -> {
                        navigateToFibreHelp()
                    }
                    REQUEST_TYPE_INTERNET_LOST_12 -> {
                        navigateToServiceInternetLost()
                    }
                    // This leads to the same picker as suspendedViewModel.pickerEvent below.
                    REQUEST_TYPE_SUSPENDED -> {
                        navigateToPicker()
                    }
                }
            }
        }

        observeNonNull(remarkViewModel.resultEvent) {
        }

        observeNonNull(suspendedViewModel.pickerEvent) {
            navigateToPicker()
        }
    }

    /**
     * The view model is told about the click before the in-app help topic for the remark's slug
     * opens.
     */
    private fun onCaseRemarkClick(slug: String) {
        viewModel.caseRemarkClickedEvent.call()
        navController.navigate(
            NavigationActions.actionToHelpTopic,
            HelpTopicArgs(
                slug = slug,
                isExternal = false
            ).toBundle()
        )
    }

    /**
     * The offset is 0 when the bar is fully expanded and drops toward -totalScrollRange as it
     * collapses. The factor of 3 means that, with a range of 300, an offset of -50 gives alpha 0.5
     * and an offset of -100 gives 1.0.
     */
    private fun observeAppBarAlpha() {
        binding.appBarLayout
            .addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appbarLayout, offset ->
                // Fades the collapsed toolbar in as the app bar scrolls up
                binding.collapsedToolbar.alpha = abs(offset.toFloat() / appbarLayout.totalScrollRange * 3)
            })
    }

    /**
     * The title is a fixed literal, and only the slug comes from the view model.
     */
    private fun navigateToFibreHelp() {
        navController.navigate(
            NavigationActions.actionToHelpTopic,
            HelpTopicArgs(
                title = "Example Broadband",
                slug = viewModel.fibreHelpSlug,
                isExternal = false
            ).toBundle()
        )
    }

    private fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * The adapter calls back into this fragment through method references for item taps and remark
     * taps.
     */
    private fun setupRecycler() {
        val rv = binding.caseRecyclerView
        rv.layoutManager = LinearLayoutManager(rv.context)
        adapter.setOnCaseItemClick(::onCaseItemClick)
        adapter.setOnCaseRemarkClick(::onCaseRemarkClick)
        rv.adapter = adapter
    }

    /**
     * The adapter gets the whole list on each emission.
     */
    private fun showCaseList(list: List<HelpAndSupportCaseListResponse>) {
        adapter.setItems(list)
    }

    private fun setupAppBar() {
        binding.appBarLayout
            .addOnOffsetChangedListener(
                object : AppBarStateChangedListener() {
                    override fun onStateChanged(
                        appBarLayout: AppBarLayout?,
                        state: AppBarStateChangedListener.State?
                    ) {
                        when (state) {
                            AppBarStateChangedListener.State.EXPANDED -> {
                            }
                            AppBarStateChangedListener.State.COLLAPSED -> {
                            }
                            AppBarStateChangedListener.State.IDLE -> {
                            }
                            null -> {
                            }
                        }
                    }
                }
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the root isn't
        // attached to the container here.
        binding = FragmentHelpAndSupportLandingBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        // Tying bindings to the view lifecycle stops LiveData-driven layout updates once the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Listeners, recycler and clicks are all in place before loadData, so its results have views
     * and an adapter to land in.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeAppBarAlpha()
        setupAppBar()
        setupRecycler()
        setupClicks()
        viewModel.loadData()
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that survives view destruction, and detaching it lets
        // the old RecyclerView be released.
        binding.caseRecyclerView.adapter = null
        super.onDestroyView()
    }

    private fun setupClicks() {
        binding.createCaseButton.setOnClickListener {
            navigateToCaseForm()
        }
        binding.internetButton.setOnClickListener {
            // Goes through the binding's view model, which is the same instance set in
            // onCreateView.
            binding.viewModel?.onInternetClick()
        }
        binding.playboxButton.setOnClickListener {
            binding.viewModel?.onPlayboxClick()
        }
    }

    /**
     * Combines the view model's category and access type with the trouble type chosen by the
     * calling event.
     */
    private fun navigateToRemark(type: String) {
        val args = CaseRemarkArgs(
            caseCategory = viewModel.caseCategory,
            troubleType = type,
            accessType = viewModel.accessType
        ).toBundle()
        navController.navigate(
            NavigationActions.actionToCaseRemark,
            args
        )
    }

    /**
     * Does nothing while the fragment isn't attached, because activity is then null.
     */
    private fun navigateToPicker() {
        activity?.let { activity ->
            navigation.navigate(
                activity = activity,
                destination = PickerOptions.SelectSymptom(
                    caseCategory = viewModel.caseCategory
                )
            )
        }
    }

    /**
     * Only caseCategory comes from the view model. Every other argument is copied from the event's
     * result.
     */
    private fun navigateToAutoReboot(result: HelpAndSupportGoToAutoRebootResult) {
        val args = AutoRebootArgs(
            caseCategory = viewModel.caseCategory,
            flow = result.flow,
            caseType = result.caseType,
            caseName = result.caseName,
            symptomName = result.symptomName,
            accessType = result.accessType
        )
        navController.navigate(
            NavigationActions.actionToAutoReboot,
            args.toBundle()
        )
    }

    /**
     * Uses the typed directions action, which needs the list converted to an array.
     */
    private fun navigateToCaseDirections(list: List<HelpAndSupportVerifyCaseDataResult>) {
        val directions = HelpAndSupportLandingFragmentDirections.actionToVerifyCaseResult(
            caseCategory = viewModel.caseCategory,
            cases = list.toTypedArray()
        )
        navController.navigate(directions)
    }

    /**
     * The detail screen is keyed by the tapped item's serviceCaseID.
     */
    private fun onCaseItemClick(report: HelpAndSupportCaseListResponse) {
        val args = CaseDetailArgs(
            caseCategory = viewModel.caseCategory,
            caseNumber = report.serviceCaseID
        )
        navController.navigate(
            NavigationActions.actionToCaseDetail,
            args.toBundle()
        )
    }

    private fun navigateToCaseForm() {
        navController.navigate(
            NavigationActions.actionToCaseForm
        )
    }

    /**
     * If result is null, title and description are null and only the button label is set.
     */
    private fun showUserOfflineDialog(result: HelpAndSupportVerifyCaseDataResult?) {
        val options = CaseDialogArgs(
            requestType = REQUEST_TYPE_USER_OFFLINE,
            title = result?.caseName,
            description = result?.resultDesc,
            positiveLabel = getString(StringResources.userOfflineButton)
        )
        val args = options.toBundle()
        navController.navigate(
            NavigationActions.actionToCaseDialog,
            args
        )
    }

    /**
     * Unlike the result-driven dialogs, every text here comes from string resources.
     */
    private fun showPleaseTryDialog() {
        val options = CaseDialogArgs(
            requestType = REQUEST_TYPE_PLEASE_TRY,
            title = getString(StringResources.pleaseTryTitle),
            description = getString(StringResources.pleaseTryDescription),
            positiveLabel = getString(StringResources.pleaseTryButton)
        )
        val args = options.toBundle()
        navController.navigate(
            NavigationActions.actionToCaseDialog,
            args
        )
    }

    private fun showPlayboxNoServiceDialog(result: HelpAndSupportVerifyCaseDataResult?) {
        val options = CaseDialogArgs(
            requestType = REQUEST_TYPE_PLAYBOX_NO_SERVICE,
            title = result?.caseName,
            description = result?.resultDesc,
            positiveLabel = getString(StringResources.playboxNoServiceButton)
        )
        val args = options.toBundle()
        navController.navigate(
            NavigationActions.actionToCaseDialog,
            args
        )
    }

    private fun showErrorOtherDialog(result: HelpAndSupportVerifyCaseDataResult?) {
        val options = CaseDialogArgs(
            requestType = REQUEST_TYPE_ERROR_OTHER,
            title = result?.caseName,
            description = result?.resultDesc,
            positiveLabel = getString(StringResources.errorOtherButton)
        )
        val args = options.toBundle()
        navController.navigate(
            NavigationActions.actionToCaseDialog,
            args
        )
    }

    /**
     * The view model carries out the help navigation itself.
     */
    private fun navigateToHelp() {
        viewModel.openHelp()
    }

    private fun navigateToServiceInternetLost() {
        // This case key is passed to verifyCase and differs from the dialog's request-type key.
        viewModel.verifyCase("SERVICE_INTERNET_LOST_12")
    }

    /**
     * The only dialog here that also gets a negative button label.
     */
    private fun showInternetLost12Dialog(result: HelpAndSupportVerifyCaseDataResult?) {
        val options = CaseDialogArgs(
            requestType = REQUEST_TYPE_INTERNET_LOST_12,
            title = result?.caseName,
            description = result?.resultDesc,
            positiveLabel = getString(StringResources.internetLostPositiveButton),
            negativeLabel = getString(StringResources.internetLostNegativeButton)
        )
        val args = options.toBundle()
        navController.navigate(
            NavigationActions.actionToCaseDialog,
            args
        )
    }

    private fun showSuspendedDialog(result: HelpAndSupportVerifyCaseDataResult?) {
        val options = CaseDialogArgs(
            requestType = REQUEST_TYPE_SUSPENDED,
            title = result?.caseName,
            description = result?.resultDesc,
            positiveLabel = getString(StringResources.suspendedButton)
        )
        val args = options.toBundle()
        navController.navigate(
            NavigationActions.actionToCaseDialog,
            args
        )
    }

    /**
     * Confirming this dialog finishes the activity, through the NOT_FFB branch in
     * observeViewModel.
     */
    private fun showNotFfbDialog() {
        val options = CaseDialogArgs(
            requestType = REQUEST_TYPE_NOT_FFB,
            title = getString(StringResources.notFfbTitle),
            description = getString(StringResources.notFfbDescription),
            positiveLabel = getString(StringResources.notFfbButton)
        )
        val args = options.toBundle()
        navController.navigate(
            NavigationActions.actionToCaseDialog,
            args
        )
    }

    /**
     * The whole result goes to the incident dialog instead of being split into title and
     * description.
     */
    private fun showIncidentDialog(result: HelpAndSupportVerifyCaseDataResult?) {
        val options = IncidentDialogArgs(
            requestType = REQUEST_TYPE_INCIDENT,
            result = result
        )
        val args = options.toBundle()
        navController.navigate(
            NavigationActions.actionToIncidentDialog,
            args
        )
    }

    /**
     * Both results travel together, so one dialog can show the incident and the suspension at
     * once.
     */
    private fun showIncidentAndSuspendedDialog(
        result1: HelpAndSupportVerifyCaseDataResult?,
        result2: HelpAndSupportVerifyCaseDataResult?
    ) {
        val options = IncidentAndSuspendedDialogArgs(
            requestType = REQUEST_TYPE_INCIDENT_AND_SUSPENDED,
            incidentResult = result1,
            suspendedResult = result2
        )
        val args = options.toBundle()
        navController.navigate(
            NavigationActions.actionToIncidentAndSuspendedDialog,
            args
        )
    }

    /**
     * Shared by the landing and reboot retry events. It reloads the case list, then the profile,
     * then the service status, in that order.
     */
    private fun onRetry() {
        viewModel.loadCaseList()
        viewModel.loadProfile()
        viewModel.checkServiceStatus()
    }

}
