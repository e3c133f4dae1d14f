/*
 * Drives a support case form for a playbox: a view model scoped to this fragment loads playboxes,
 * connections, symptoms and case detail, and its events become navigation to list, date, channel,
 * image and alert dialogs. The dialogs return picks through view models scoped to the activity,
 * which this fragment observes and forwards to the form view model, with string tags telling the
 * sources apart. The binding must exist before any view helper runs, so onCreateView inflates it
 * and onViewCreated then wires text, listeners and the app bar before loading data. A success or
 * timeout alert ends the flow by starting HelpAndSupportActivity and finishing the current
 * activity.
 */
package com.norterio.android.features.help_and_support.ui.case_form.playbox

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.AppBarLayout
import com.norterio.android.features.help_and_support.ui.HelpAndSupportActivity
import com.norterio.android.features.help_and_support.ui.channel_select_dialog.model.HelpAndSupportChannelSelectModel
import com.norterio.android.features.help_and_support.ui.selectable_list_dialog.model.HelpAndSupportSelectableListModel
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportAppointmentDate
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportCasePlayboxListResponse
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportReportCaseResponse
import kotlin.math.abs
import norterio.BaseFragment
import norterio.ContactTextWatcher
import norterio.FragmentHelpAndSupportCaseFormPlayboxBinding
import norterio.HelpAndSupportAlertDialogArgs
import norterio.HelpAndSupportAlertDialogViewModel
import norterio.HelpAndSupportCaseActivityViewModel
import norterio.HelpAndSupportCaseFormPlayboxFragmentArgs
import norterio.HelpAndSupportCaseFormPlayboxFragmentDirections
import norterio.HelpAndSupportCaseFormPlayboxViewModel
import norterio.HelpAndSupportChannelSelectDialogArgs
import norterio.HelpAndSupportChannelSelectViewModel
import norterio.HelpAndSupportDatePickerDialogArgs
import norterio.HelpAndSupportDatePickerViewModel
import norterio.HelpAndSupportImageDialogArgs
import norterio.HelpAndSupportImageDialogViewModel
import norterio.HelpAndSupportSelectableListDialogArgs
import norterio.HelpAndSupportSelectableListViewModel
import norterio.R
import norterio.navigateTo
import norterio.observe
import norterio.toDisplayText

/**
 * Its own view model comes from initViewModel; the dialog view models below come from the
 * activity, so a result set by a dialog in that activity reaches this fragment.
 */
class HelpAndSupportCaseFormPlayboxFragment : BaseFragment<HelpAndSupportCaseFormPlayboxViewModel>() {
    /**
     * Navigation arguments: title fills both title views and caseType drives the symptom and
     * case-detail loads.
     */
    private val caseFormViewModel: HelpAndSupportCaseFormPlayboxFragmentArgs by navArgs()

    /**
     * Lazy because requireActivity() throws until the fragment is attached; the lookup waits for
     * first use in observeViewModel.
     */
    private val dialogViewModel: HelpAndSupportAlertDialogViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HelpAndSupportAlertDialogViewModel::class.java)
    }

    /**
     * Gives date picker results as a pair of tag and value, read in observeViewModel.
     */
    private val selectableListViewModel: HelpAndSupportDatePickerViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HelpAndSupportDatePickerViewModel::class.java)
    }

    private val channelSelectViewModel: HelpAndSupportChannelSelectViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HelpAndSupportChannelSelectViewModel::class.java)
    }

    private val symptomViewModel: HelpAndSupportSelectableListViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HelpAndSupportSelectableListViewModel::class.java)
    }

    private val playboxImageViewModel: HelpAndSupportImageDialogViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HelpAndSupportImageDialogViewModel::class.java)
    }

    private val contactTextWatcher by lazy { ContactTextWatcher() }

    private lateinit var binding: FragmentHelpAndSupportCaseFormPlayboxBinding

    /**
     * Each form event maps to one UI action; the blocks after the first carry dialog results back
     * into the view model.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            observe(openDatePickerEvent) { showDatePicker() }
            observe(openAppointmentDateEvent) { navController.navigate(R.id.helpAndSupportCaseFormAppointmentDate, it.toBundle()) }
            observe(reportCaseSuccess) { onReportCaseSuccess(it) }
            observe(reportCaseError) { onReportCaseError(it) }
            observe(reportCaseTimeout) { onReportCaseTimeout(it) }
            observe(submitEnabled) { setSubmitEnabled(it) }
            observe(playboxList) { showPlayboxSelection(it) }
            observe(channelList) { showChannelSelection(it) }
            observe(descriptionError) { setDescriptionError(it) }
            observe(symptomList) { showSymptomSelection(it) }
            observe(serialText) { setSerialText(it) }
            observe(connectionList) { showConnectionSelection(it) }
            observe(playboxSerialText) { setPlayboxSerialText(it) }
            observe(invalidFieldsEvent) { onDefaultAction() }
            observe(openSuggestionEvent) { openCaseDetail() }
        }
        // Only the success and timeout tags leave the form; REPORT_CASE_ERROR and
        // INVALID_FIELDS_TAG results fall into the empty branch, so the user stays on the form.
        observe(dialogViewModel.dialogResult) {
            when (it) {
                "REPORT_CASE_SUCCESS"  -> {
                    navController.C()
                    returnToHelpAndSupport()
                }

                "REPORT_CASE_IM_TIMEOUT_ERROR" -> {
                    navController.C()
                    returnToHelpAndSupport()
                }
                else -> {}
            }
        }
        observe(selectableListViewModel.selectedDate) {
            // Only results tagged SELECT_DATE, the tag set in showDatePicker, are used; if
            // fromCalendar gives null the result is dropped before reaching the view model.
            when(it.first){
                "SELECT_DATE" -> {
                    viewModel.onAppointmentDateSelected(HelpAndSupportAppointmentDate.fromCalendar(it.second) ?: return@observe)
                }
            }
        }
        // The appointment page's date and slot, kept by the activity's view model while it closes.
        observe(ViewModelProvider(requireActivity()).get(HelpAndSupportCaseActivityViewModel::class.java).appointmentDate) {
            viewModel.onAppointmentDateSelected(it)
        }
        observe(channelSelectViewModel.selectedChannels) {
            viewModel.onChannelsSelected(it)
        }
        observe(symptomViewModel.selectedResult) {
            // One list dialog serves three pickers, so the tag set when it opened picks the
            // handler; a null result matches no branch and a null item returns early.
            when (it?.tag) {
                "SYMPTOM_SELECT_TAG" -> viewModel.onSymptomSelected(it?.item ?: return@observe)
                "CONNECTION_SELECT_TAG" -> viewModel.onConnectionSelected(it?.item ?: return@observe)
                "PLAYBOX_SERIAL_TAG" -> viewModel.onPlayboxSelected(
                    (it?.item ?: return@observe).let {
                        // Rebuilds a Playbox from the row's name and value plus true; since
                        // showPlayboxSelection filled both from serialNo, picking serial S gives
                        // Playbox(S, S, true).
                        HelpAndSupportCasePlayboxListResponse.Playbox(
                            it.name,
                            it.value,
                            true
                        )
                    }
                )
            }
        }
    }

    /**
     * The safe calls skip both steps when the fragment has no activity.
     */
    private fun returnToHelpAndSupport() {
        activity?.startActivity(Intent(context, HelpAndSupportActivity::class.java))
        activity?.finish()
    }

    /**
     * The suggestion text is read from caseDetail at tap time, so it is null if loadCaseDetail has
     * not delivered yet.
     */
    private fun openCaseDetail() {
        navController.navigateTo(
            HelpAndSupportCaseFormPlayboxFragmentDirections.actionToSuggestionDetail(
                getString(R.string.help_and_support_suggestion_title),
                viewModel.caseDetail.value?.suggestionDetail,
                getString(R.string.help_and_support_suggestion_button)
            )
        )
    }

    private fun showPlayboxSelection(data: List<HelpAndSupportCasePlayboxListResponse.Playbox>) {
        val title = getString(R.string.help_and_support_select_playbox_serial_title)
        // Each playbox becomes a row whose name and value are both its serial number, keeping its
        // selected flag.
        val value = data.map {
            HelpAndSupportSelectableListModel(
                name = it.serialNo,
                value = it.serialNo,
                isSelected = it.selected
            )
        }.toTypedArray()

        val args = HelpAndSupportSelectableListDialogArgs(
            title = title,
            tag = "PLAYBOX_SERIAL_TAG",
            value = value
        ).toBundle()

        navController.navigate(
            R.id.helpAndSupportSelectableListDialog,
            args
        )
    }

    /**
     * Rows come ready-made from the view model; the tag routes the pick to onConnectionSelected.
     */
    private fun showConnectionSelection(data: List<HelpAndSupportSelectableListModel>) {
        val title = getString(R.string.help_and_support_select_connection_title)
        navController.navigate(
            R.id.helpAndSupportSelectableListDialog,
            HelpAndSupportSelectableListDialogArgs(
                title,
                "CONNECTION_SELECT_TAG",
                data.toTypedArray()
            ).toBundle()
        )
    }

    /**
     * Shown for invalidFieldsEvent; its tag has no branch in the dialogResult observer, so closing
     * it keeps the form open.
     */
    private fun onDefaultAction() {
        val args = HelpAndSupportAlertDialogArgs(
            tag = "INVALID_FIELDS_TAG",
            message = getString(R.string.help_and_support_invalid_fields_message),
            primaryAction = getString(R.string.help_and_support_invalid_fields_button),
        ).toBundle()
        navController.navigate(
            R.id.helpAndSupportAlertDialog,
            args
        )
    }

    /**
     * Passes the serial image drawable as isEnabled, with title and hint strings.
     */
    private fun openSerialImage() {
        val args = HelpAndSupportImageDialogArgs(
            tag = "PLAYBOX_SERIAL_IMAGE_TAG",
            label = getString(R.string.help_and_support_playbox_serial_image_title),
            hint = getString(R.string.help_and_support_playbox_serial_image_message),
            isEnabled = R.drawable.playbox_serial_image
        ).toBundle()
        navController.navigate(
            R.id.helpAndSupportImageDialog,
            args
        )
    }

    /**
     * Title and message come from the report response; the tag has no dialogResult branch, so the
     * form stays open after closing.
     */
    private fun onReportCaseError(data: HelpAndSupportReportCaseResponse) {
        val args = HelpAndSupportAlertDialogArgs(
            tag = "REPORT_CASE_ERROR",
            title = data.reportTitle,
            message = data.reportMessage,
            primaryAction = getString(R.string.help_and_support_dialog_button),
        ).toBundle()
        navController.navigate(
            R.id.helpAndSupportAlertDialog,
            args
        )
    }

    /**
     * The error description becomes the message; the tag matches a dialogResult branch, so closing
     * it leaves the form as success does.
     */
    private fun onReportCaseTimeout(data: ErrorResponse) {
        val args = HelpAndSupportAlertDialogArgs(
            tag = "REPORT_CASE_IM_TIMEOUT_ERROR",
            message = data.description,
            primaryAction = getString(R.string.help_and_support_dialog_button),
        ).toBundle()
        navController.navigate(
            R.id.helpAndSupportAlertDialog,
            args
        )
    }

    /**
     * Set not cancelable and with no secondary action; its tag leads to returnToHelpAndSupport in
     * observeViewModel.
     */
    private fun onReportCaseSuccess(data: HelpAndSupportReportCaseResponse) {
        val args = HelpAndSupportAlertDialogArgs(
            tag = "REPORT_CASE_SUCCESS",
            title = data.reportTitle,
            message = data.reportMessage,
            primaryAction = getString(R.string.help_and_support_dialog_button),
            showLottie = R.drawable.ic_report_case_success,
            isCancelable = false,
            showSecondaryAction = false
        ).toBundle()
        navController.navigate(
            R.id.helpAndSupportAlertDialog,
            args
        )
    }

    /**
     * The tag routes the pick to onSymptomSelected.
     */
    private fun showSymptomSelection(data: List<HelpAndSupportSelectableListModel>) {
        navController.navigate(
            R.id.helpAndSupportSelectableListDialog,
            HelpAndSupportSelectableListDialogArgs(
                getString(R.string.help_and_support_select_symptom_title),
                "SYMPTOM_SELECT_TAG",
                data.toTypedArray()
            ).toBundle()
        )
    }

    private fun onViewCreatedBindings() {
        binding.apply {
            // i is the offset, 0 when expanded and negative when collapsing; with totalScrollRange
            // 300 and i -100 the ratio is 0.33, so the toolbar alpha is about 1 and the header
            // alpha about 0.67, meaning the toolbar is already fully shown a third of the way up.
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { abl, i ->
                toolbarLayout.alpha = abs(i / abl.totalScrollRange.toFloat()) * 3
                headerLayout.alpha = 1 - abs(i / abl.totalScrollRange.toFloat())
            })
        }
    }

    private fun bindListeners() {
        binding.apply {

            // Sends the whole text after every edit, including deletions; a null Editable is
            // forwarded as null.
            descriptionEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel?.onUpdateDescription(s?.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            playboxSerialLayout.setOnClickListener { viewModel?.onPlayboxSerialClick() }
            symptomLayout.setOnClickListener { viewModel?.onSymptomClick() }
            connectionLayout.setOnClickListener { viewModel?.onConnectionClick() }
            submitButton.setOnClickListener { viewModel?.onSubmitClick() }
            serialImageButton.setOnClickListener { openSerialImage() }
            // Android calls text watchers in the order they are added, so contactTextWatcher runs
            // before the watcher that forwards the contact to the view model.
            contactEditText.addTextChangedListener(contactTextWatcher)
            contactEditText.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewModel?.onUpdateContact(s?.toString())
                }
            })
        }
    }

    /**
     * binding is lateinit, so every helper using it needs this to run first; using
     * viewLifecycleOwner ties data-binding updates to the view, not the fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHelpAndSupportCaseFormPlayboxBinding.inflate(inflater, container, false).apply {
            setViewModel(this@HelpAndSupportCaseFormPlayboxFragment.viewModel)
            lifecycleOwner = this@HelpAndSupportCaseFormPlayboxFragment.viewLifecycleOwner
        }
        return binding.root
    }

    /**
     * Text, listeners and app bar are set up before loadInitialData, so views are wired before the
     * loads start.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindText()
        bindListeners()
        onViewCreatedBindings()
        bindSheet()
        loadInitialData()
    }

    /**
     * Scoped to this fragment, unlike the activity-scoped dialog view models, and built by
     * viewModelFactory.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(HelpAndSupportCaseFormPlayboxViewModel::class.java)
    }

    /**
     * Playboxes and connections load without arguments; symptoms and case detail depend on the
     * caseType from navigation arguments.
     */
    override fun loadInitialData() {
        viewModel.loadPlayboxes()
        viewModel.loadConnections()
        viewModel.loadSymptoms(caseFormViewModel.caseType)
        viewModel.loadCaseDetail(caseFormViewModel.caseType)
    }

    /**
     * Both the collapsed toolbar title and the expanded header title show the same text, and the
     * offset listener fades between them.
     */
    private fun bindText() {
        binding.toolbarTitleText.text = caseFormViewModel.title.toDisplayText()
        binding.expandedTitleText.text = caseFormViewModel.title.toDisplayText()
    }

    private fun bindSheet() {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ -> })
    }

    /**
     * The SELECT_DATE tag must match the check in the selectedDate observer, or the picked date is
     * ignored.
     */
    private fun showDatePicker() {
        val args = HelpAndSupportDatePickerDialogArgs("SELECT_DATE").toBundle()
        navController.navigate(
            R.id.helpAndSupportDatePickerDialog,
            args
        )
    }

    /**
     * The picks come back through channelSelectViewModel.selectedChannels into onChannelsSelected.
     */
    private fun showChannelSelection(data: List<HelpAndSupportChannelSelectModel>) {
        navController.navigate(
            R.id.helpAndSupportChannelSelectDialog,
            HelpAndSupportChannelSelectDialogArgs(
                data = data.toTypedArray()
            ).toBundle()
        )
    }

    /**
     * A null value shows an empty field.
     */
    private fun setPlayboxSerialText(data: String?) {
        binding.playboxSerialText.text = data
    }

    /**
     * Null, empty or blank text such as "  " shows the hint and hides the error; any other text,
     * such as "Required", hides the hint and shows it as the error.
     */
    private fun setDescriptionError(data: String?) {
        if (data.isNullOrBlank()) {
            binding.apply {
                descriptionHintText.visibility = View.VISIBLE
                descriptionErrorLayout.visibility = View.GONE
            }
        } else binding.apply {
            descriptionHintText.visibility = View.GONE
            descriptionErrorLayout.visibility = View.VISIBLE
            descriptionErrorText.text = data
        }
    }

    private fun setSubmitEnabled(data: Boolean) {
        // No-op
    }

    /**
     * A null value shows an empty field.
     */
    private fun setSerialText(data: String?) {
        binding.serialText.text = data
    }

    companion object
}
