/*
 * Shows the details of one package from the navigation arguments and lets the user choose when it
 * takes effect, then moves on to the purchase or change flow. The view model supplies the package
 * data, the effective-date choices and the events, and the fragment observes them and fills the
 * layout, the icons, the linked texts and the bottom sheet. The choice in the bottom sheet lives
 * in two places: selectedChoice is the tentative pick and choiceValue is the committed one, and
 * hiding the sheet restores the tentative pick from the committed one. Submitting or applying
 * reads both the view model state and the choice, then picks a navigation action based on whether
 * the view model's isProrate value is true. Two view models scoped to the activity carry the
 * results of the confirm dialog and the failed dialog back to this fragment.
 */
package com.norterio.android.features.packages.ui.otherpackagedetail

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.ConfigurationCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norterio.android.features.packages.R
import com.norterio.android.features.packages.ui.other_package.dialog_changepackage_failed.ChangePackageFailedUI
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.base.model.HasData
import com.norterio.common.core.domain.packages.model.OtherPackageApplyPackagesResponse
import com.norterio.common.core.domain.packages.model.OtherPackageDetailData
import com.norterio.common.core.domain.shared.model.Language
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import norterio.BaseFragment
import norterio.BuyChangePackageConfirmViewModel
import norterio.BuyOtherPackageFailedDialogViewModel
import norterio.EffectiveChoiceAdapter
import norterio.ComponentAdapter
import norterio.Destination
import norterio.EffectiveChoice
import norterio.EffectiveChoiceItem
import norterio.HtmlTextBuilder
import norterio.Navigation
import norterio.OtherPackageDetailBinding
import norterio.OtherPackageDetailFragmentArgs
import norterio.OtherPackageDetailUI
import norterio.OtherPackageDetailViewModel
import norterio.PackageActions
import norterio.PackageDetailMapper
import norterio.getFormatPhoneNumber
import norterio.getLocale
import norterio.loadPictureUrl
import norterio.runDelayed
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

/**
 * Expects the view model to expose LiveData and events for the package detail, the choices and
 * errors, and the navigation triggers that bindViewModelObservers subscribes to.
 */
class OtherPackageDetailFragment :
    BaseFragment<OtherPackageDetailViewModel>() {

    companion object {
    }

    /**
     * Assigned in onCreateView, so any use before that, including the bottom sheet setup, throws
     * for an uninitialised lateinit.
     */
    private lateinit var binding: OtherPackageDetailBinding

    /**
     * The status and status message read in bindDetail come from these arguments, and onCreate
     * passes all of them to the view model.
     */
    private val args: OtherPackageDetailFragmentArgs by navArgs()

    /**
     * Created in setupBottomSheet from the included sheet layout, and hideBottomSheet and
     * expandBottomSheet both need it to exist first.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Kept as a single instance so the same object can be passed to both the add and the remove
     * calls on a view tree observer.
     */
    private val toolbarScrollListener = ViewTreeObserver.OnScrollChangedListener { updateToolbarBackground() }

    /**
     * The listener is removed before super.onDestroyView so the view tree is still reachable.
     */
    override fun onDestroyView() {
        requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(toolbarScrollListener)
        super.onDestroyView()
    }

    /**
     * Lazy, so the adapter is built on first use in onViewCreated and its click lambda can refer
     * to choiceAdapter itself.
     */
    private val choiceAdapter: EffectiveChoiceAdapter by lazy {
        EffectiveChoiceAdapter { zp ->

            viewModel.selectedChoice.value = zp
            // Marks only the tapped item as selected and clears every other item, so at most one
            // row shows as chosen.
            choiceAdapter.list.map {
                it.isSelected = zp == it
            }

            choiceAdapter.notifyChanged()

            // Only keys "I" and "D" can show the prorate terms, and any other key or a null choice
            // hides them.
            when (zp?.key) {
                "I", "D" -> {
                    updateProrate(true)
                }
                else -> {
                    updateProrate(false)
                }
            }
        }
    }

    /**
     * Called from the choice adapter, from the sheet's hide callback and when the choices load;
     * each call either fills and shows the terms block or hides it.
     */
    private fun updateProrate(visible: Boolean) {
        // All three conditions must hold: the caller asks for it, termAndConditionProrate is
        // non-empty, and the package's prorateFlag is "Y".
        if (visible && viewModel.packageDetail.value?.termAndConditionProrate.isNullOrEmpty().not() && viewModel.packageDetail.value?.packageX?.prorateFlag == "Y") {
            // The prorate terms go through the same HTML builder and link handling as the other
            // linked texts on the page.
            binding.otherChoiceBottomSheet.tvTermInBottom.apply {
                setLinkedText(
                    this,
                    viewModel.packageDetail.value?.termAndConditionProrate.toString()
                )
            }
            binding.otherChoiceBottomSheet.layoutTermInBottom.visibility = View.VISIBLE
        } else {
            binding.otherChoiceBottomSheet.layoutTermInBottom.visibility = View.GONE
        }
    }

    private val componentAdapter: ComponentAdapter = ComponentAdapter()

    /**
     * Scoped to the activity, so the failed dialog and this fragment get the same instance and the
     * dismiss result can pass between them.
     */
    private val failedDialogViewModel: BuyOtherPackageFailedDialogViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            BuyOtherPackageFailedDialogViewModel::class.java
        )
    }
    /**
     * Also scoped to the activity, so a confirm tap in the change-package dialog reaches
     * onChangeConfirmed here.
     */
    private val changeConfirmViewModel: BuyChangePackageConfirmViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            BuyChangePackageConfirmViewModel::class.java
        )
    }

    @Inject
    lateinit var navigation: Navigation

    /**
     * Every subscription uses viewLifecycleOwner, so observers stop with the view and are added
     * again if the view is recreated.
     */
    override fun bindViewModelObservers() {
        super.bindViewModelObservers()

        viewModel.apply {

            // General/common states
            state.observe(viewLifecycleOwner, Observer { })

            // Errors
            errorEvent.observe(viewLifecycleOwner, Observer {
                // Keeps the server code and devMessage but always shows the generic message, and
                // the code still decides in showErrorDialog where the user goes after dismissal.
                showErrorDialog(
                    ErrorResponse(it.code, getString(R.string.error_message_generic), it.devMessage)
                )
            })
            // An unknown error has no code, so dismissing the dialog only goes back.
            unknownErrorEvent.observe(viewLifecycleOwner, Observer {
                showErrorDialog(ErrorResponse("", getString(R.string.error_message_generic), ""))
            })
            // Here the server description is shown as it is, and showErrorDialog falls back to the
            // generic text only when it is null.
            errorResponseEvent.observe(viewLifecycleOwner, Observer { showErrorDialog(it) })

            // Business events
            applyPackagesEvent.observe(
                viewLifecycleOwner,
                Observer { submitApplyPackages(it) }
            )

            // data
            packageDetail.observe(viewLifecycleOwner, Observer { bindDetail(it) })

            // action/navigation
            shareEvent.observe(viewLifecycleOwner, Observer { onShareRequested(it) })
            submitEvent.observe(viewLifecycleOwner, Observer { submitSelectedPackage(it) })
            changeResultEvent.observe(viewLifecycleOwner, Observer { showChangePackageFailure(it) })
            genericErrorEvent.observe(viewLifecycleOwner, Observer {
                showErrorDialog(ErrorResponse("", getString(R.string.error_message_generic), ""))
            })
            choices.observe(viewLifecycleOwner, Observer { onEffectiveChoicesChanged(it) })
            // Sets the state once right away and again from a Runnable posted to the sheet's root
            // view, so it is applied a second time after the current pass.
            expandEvent.observe(viewLifecycleOwner, Observer {
                expandBottomSheet()
                binding.otherChoiceBottomSheet.root.post {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            })
            // Uses the same two-step pattern as expand, and reaching the hidden state also fires
            // the sheet callback that restores the committed choice.
            collapseEvent.observe(viewLifecycleOwner, Observer {
                hideBottomSheet()
                binding.otherChoiceBottomSheet.root.post {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            })
            navigatePackagesEvent.observe(viewLifecycleOwner, Observer { navigateToPackages() })

            // Registered each time the observers are bound, so the toolbar background follows the
            // scroll position of the content.
            binding.scrollView.viewTreeObserver.addOnScrollChangedListener(toolbarScrollListener)
        }

        // dialog
        failedDialogViewModel.apply {
            // The Int carried by the dismiss event decides between the activation picker and going
            // back, see onFailedDialogResult.
            dismissEvent.observe(
                viewLifecycleOwner,
                Observer { onFailedDialogResult(it) }
            )
        }
        changeConfirmViewModel.apply {
            confirmEvent.observe(viewLifecycleOwner, Observer {
                onChangeConfirmed()
            })
        }
    }

    /**
     * The factory comes from BaseFragment and the owner is this fragment, so the detail view model
     * is separate from the two activity-scoped dialog view models.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(OtherPackageDetailViewModel::class.java)
    }

    override fun loadData() {
        viewModel.loadData()
    }

    /**
     * Chooses the default effective choice when the list arrives: "B" wins if present, otherwise
     * "I", otherwise whatever item already has isSelected set. For example, keys [I, D] select "I"
     * and show the prorate terms, and keys [D] select nothing unless D already came marked as
     * selected.
     */
    private fun onEffectiveChoicesChanged(choices: ArrayList<EffectiveChoice>) {
        viewModel.apply {
            choiceAdapter.updateList(choices)
            // In this branch the loop does not clear other items' isSelected flags, and the "B"
            // item is marked and shown in the header.
            if (choices.any { it.key == "B" }) {
                for (choice in choices) {
                    if (choice.key == "B") {
                        choice.isSelected = true
                        selectedChoice.value = choice
                        val item = viewModel.selectedChoice.value as EffectiveChoiceItem
                        binding.tvEffectiveChoiceTitle.text = item.title
                        binding.tvEffectiveChoiceDesc.text = item.description
                    }
                }
            } else {
                // With no "B", an "I" item is picked and the prorate terms are shown, subject to
                // the checks in updateProrate.
                for (choice in choices) {
                    if (choice.key == "I") {
                        choice.isSelected = true
                        selectedChoice.value = choice
                        val item = viewModel.selectedChoice.value as EffectiveChoiceItem
                        binding.tvEffectiveChoiceTitle.text = item.title
                        binding.tvEffectiveChoiceDesc.text = item.description
                        updateProrate(true)
                    }
                }
                // This runs after the "I" loop, so it picks "I" if it was just marked, or else an
                // item that already had isSelected set. With neither, selectedChoice keeps its
                // earlier value.
                choices.firstOrNull { it.isSelected }?.let { selected ->
                    selectedChoice.value = selected
                    val item = viewModel.selectedChoice.value as EffectiveChoiceItem
                    binding.tvEffectiveChoiceTitle.text = item.title
                    binding.tvEffectiveChoiceDesc.text = item.description
                }
            }
            // Commits the default as the confirmed choice, so hiding the sheet later restores this
            // value rather than null.
            viewModel.choiceValue.value = viewModel.selectedChoice.value
            // The view model's state is set to HasData only after a 500 ms delay, once the choice
            // header has been filled.
            runDelayed(500L) {
                viewModel.state.value = HasData
            }
        }
    }

    /**
     * Takes no action when packageDetail is null, otherwise navigates to a result screen built
     * from the detail and the apply response.
     */
    private fun submitApplyPackages(response: OtherPackageApplyPackagesResponse) {
        val packageData = viewModel.packageDetail.value
        val userinfo = viewModel.userInfo?.networkType
        val networkTypeText = viewModel.networkTypeText.value
        val somethingText = viewModel.getSomething(requireContext())

        packageData?.let { data ->
            val ui = OtherPackageDetailUI(
                requireContext(),
                data,
                viewModel.isActive.value ?: true
            )

            // When isProrate is true the flow goes to the change-result screen with no tracking
            // fields, and otherwise to the apply-result screen with the network type, network text
            // and getSomething value added.
            if (viewModel.isProrate.value == true) {

                val ec =
                    PackageActions.actionToChangeResult(PackageDetailMapper.toResultArgs(ui, response), true)
                navController.navigate(ec)
            } else {
                val ec = PackageActions.actionToApplyResult(
                    PackageDetailMapper.toResultArgsWithTracking(ui, response, userinfo, networkTypeText, somethingText)
                )
                navController.navigate(ec)
            }
        }
    }

    /**
     * Passes false to the package-list action, which is the only argument this screen supplies.
     */
    private fun navigateToPackages() {
        val ec = PackageActions.actionToPackageList(false)
        navController.navigate(ec)
    }

    /**
     * Falls back to an empty active number when userInfo is null.
     */
    private fun navigateToActivate() {
        navigation.navigateTo(
            requireActivity(),
            Destination.PickerOptions(activeNumber = viewModel.userInfo?.activeNumber.orEmpty())
        )
    }

    /**
     * Builds a plain-text ACTION_SEND from the view model's share text and always wraps it in a
     * chooser.
     */
    private fun onShareRequested(data: OtherPackageDetailData) {

        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT,
                viewModel.getShareText(data)
            )
        }

        startActivity(Intent.createChooser(intent, "Share Package"))
    }

    /**
     * Closes the confirm dialog through its shared view model before the detail view model
     * submits.
     */
    private fun onChangeConfirmed() {
        changeConfirmViewModel.closeEvent.call()
        viewModel.submit()
    }

    /**
     * Commits the tentative choice into the header and into choiceValue only for keys "B", "D" and
     * "I", and for any other key the sheet just closes.
     */
    private fun onSelectButtonClicked() {
        when (viewModel.selectedChoice.value?.key) {
            "B", "D", "I" -> {
                val item = viewModel.selectedChoice.value as EffectiveChoiceItem
                binding.tvEffectiveChoiceTitle.text = item.title
                binding.tvEffectiveChoiceDesc.text = item.description
                viewModel.choiceValue.value = viewModel.selectedChoice.value
            }
        }
        // Runs after choiceValue is committed, so the hide callback copies the new choice back
        // rather than the previous one.
        hideBottomSheet()
    }

    /**
     * Builds the failure UI from the active number and the result's description and status, then
     * opens the change-package-failed screen.
     */
    private fun showChangePackageFailure(result: OtherPackageApplyPackagesResponse.ApplicationResult) {
        val ui = ChangePackageFailedUI(
            viewModel.userInfo?.activeNumber,
            result.resultDesc,
            result.status
        )

        // The match ignores case, so "not_enought_balance" also maps to 282, the same value
        // onFailedDialogResult sends to the activation picker. Any other status maps to 0.
        val errorCode = if (result.status.uppercase() == "NOT_ENOUGHT_BALANCE") {
            282
        } else {
            0
        }
        val ec = PackageActions.actionToChangePackageFailed(ui, errorCode)
        navController.navigate(ec)
    }

    /**
     * Fills every section from one OtherPackageDetailUI built for this data. When isProrate is
     * true, the block at the end then changes parts of it for the change-package case.
     */
    private fun bindDetail(data: OtherPackageDetailData) {

        val ui = OtherPackageDetailUI(
            requireContext(),
            data,
            viewModel.isActive.value ?: true
        )

        binding.apply {

            // An empty or null list hides the whole icon row, and otherwise each of the four icon
            // slots is filled or cleared on its own.
            ui.vaList.isNullOrEmpty().let {
                if (it) {
                    layoutIcon.visibility = View.GONE
                } else {
                    // The range is inclusive, so 0..3 visits four slots, the same four that
                    // getIconView maps.
                    for (i in 0..COUNT_ICON) {
                        getIconView(i)?.let { view ->
                            if (ui.vaList.getOrNull(i) != null) {
                                view.loadPictureUrl(
                                    ui.vaList[i]?.icon,
                                    0f,
                                    context?.getDrawable(R.drawable.placeholder)
                                )
                                view.visibility = View.VISIBLE
                            } else {
                                view.setImageResource(0)
                                // An empty first slot becomes INVISIBLE and keeps its space, while
                                // later empty slots are GONE. For example, two icons show slots 1
                                // and 2 and remove slots 3 and 4.
                                if (i == INDEX_FIRST_ITEM) view.visibility = View.INVISIBLE
                                else view.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            // Title
            tvPackageName.text = ui.title

            //code&Price
            if (ui.price.isNullOrEmpty() || ui.price.toDoubleOrNull() == 0.0) {
                // A price that parses to zero, such as "0" or "0.00", hides the price and its
                // unit, but a text that does not parse, such as "abc", gives null rather than 0.0
                // and is still shown.
                tvPrice.visibility = View.GONE
                tvPriceUnit.visibility = View.GONE
            } else {
                tvPrice.text = ui.priceText
            }

            // Description
            tvDescription.text = ui.description

            // Detail & Usage
            rvComponentDetail.adapter = componentAdapter
            // Sets a first visibility from whether the list is empty, and the loop below may then
            // change it.
            if (ui.componentDetails.isNullOrEmpty().not()) {
                layoutComponentDetail.visibility = View.VISIBLE
            } else {
                layoutComponentDetail.visibility = View.GONE
            }

            // Each pass replaces the adapter contents, so the last component decides the result.
            // If its topic, icon and desc are all empty, an empty list is submitted and the
            // section is hidden. Otherwise the full list is submitted and shown, even when earlier
            // items were empty.
            ui.componentDetails?.forEach { component ->
                when {
                    component?.topic.isNullOrEmpty().not() && component?.icon.isNullOrEmpty()
                        .not() && component?.desc.isNullOrEmpty().not() -> {
                        componentAdapter.submit(ui.componentDetails)
                        layoutComponentDetail.visibility = View.VISIBLE
                    }
                    component?.topic.isNullOrEmpty() && component?.icon.isNullOrEmpty() && component?.desc.isNullOrEmpty() -> {
                        componentAdapter.submit(emptyList())
                        layoutComponentDetail.visibility = View.GONE
                    }
                    else -> {
                        componentAdapter.submit(ui.componentDetails)
                        layoutComponentDetail.visibility = View.VISIBLE
                    }
                }
            }

            // The flags from the UI model drive these frames, and the linked text is set even when
            // its frame is hidden.
            framePackageDetail.isVisible = ui.showPackageDetail
            setLinkedText(tvPackageDetail, ui.packageDetail)
            frameCampaign.isVisible = ui.showCampaign
            setLinkedText(tvCampaign, ui.campaign)
            frameFullPrice.isVisible = ui.showFullPrice

            // Others
            tvFullPrice.text = ui.fullPrice
            tvReceiveSms.text = ui.receiveSms
            // This only hides the frame, and a non-blank value leaves its visibility as the layout
            // set it.
            if (ui.receiveSms.isNullOrBlank()) {
                frameReceiveSms.isVisible = false
            }
            setLinkedText(tvTermCond, ui.termCond)
            contentTermCond.isVisible = ui.showTermCond
            frameRecurring.isVisible = ui.showRecurring
            tvRecurring.text = ui.recurring
            frameBottomAlert.isVisible = ui.showBottomAlert
            // Only the language part of the locale is upper-cased and matched against the "EN" or
            // "TH" checks below. For example both "en" and "en_US" become "EN".
            val languageCode: String =
                ConfigurationCompat.getLocales(context?.resources!!.configuration)[0]?.language.toString()
                    .uppercase(Locale.getDefault())

            // Flag "Y" and flag "N" each use their own string resource with a clickable range that
            // opens the prorate details, and any other value hides the bottom alert.
            val prorateFlag = ui.prorateFlag
            if (prorateFlag == "Y") {
                val content =
                    getString(R.string.other_package_detail_prorate_y)
                val spannableString = SpannableStringBuilder(content)
                val clickingYes = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        androidx.navigation.Navigation.findNavController(widget)
                            .navigate(
                                PackageActions.actionToProrateDetail(
                                    ui.prorateInfo
                                )
                            )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = resources.getColor(R.color.color_link)
                        ds.isUnderlineText = false
                    }
                }

                // The span range is a fixed character range in the string for that language, so
                // the string must be at least that long or setSpan throws. Languages other than EN
                // and TH get the text without any link.
                if (languageCode == "EN") {
                    spannableString.setSpan(clickingYes, 130, 138, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else if (languageCode == "TH") {
                    spannableString.setSpan(clickingYes, 59, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                tvBottomAlert.apply {
                    movementMethod = LinkMovementMethod.getInstance()
                    text = spannableString
                }

            } else if (prorateFlag == "N") {
                // Works out the language the same way as languageCode above, with the same
                // upper-case rule.
                val languageCode1: String =
                    ConfigurationCompat.getLocales(context?.resources!!.configuration)[0]?.language.toString()
                        .uppercase(Locale.getDefault())

                val content =
                    getString(R.string.other_package_detail_prorate_n)
                val spannableString = SpannableStringBuilder(content)
                val clickingYes = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        androidx.navigation.Navigation.findNavController(widget)
                            .navigate(
                                PackageActions.actionToProrateDetail(
                                    ui.prorateInfo
                                )
                            )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = resources.getColor(R.color.color_link)
                        ds.isUnderlineText = false
                    }
                }
                // These offsets belong to the "N" string and are different from the "Y" offsets,
                // so each pair must match its own resource.
                if (languageCode1 == "EN") {
                    spannableString.setSpan(clickingYes, 134, 142, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else if (languageCode1 == "TH") {
                    spannableString.setSpan(clickingYes, 72, 81, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                tvBottomAlert.apply {
                    movementMethod = LinkMovementMethod.getInstance()
                    text = spannableString
                }

            } else {
                // Any prorate flag that is neither "Y" nor "N", including null, hides the alert.
                frameBottomAlert.visibility = View.GONE
            }

            // The isProrate block below hides this frame again when the status is "ACTIVE".
            frameBottomEffectiveOptions.isVisible = ui.showEffectiveOptions

            // Only an exact true hides the note, so null or false shows it.
            if (ui.hideNote == true) layoutNote.visibility = View.GONE else layoutNote.visibility = View.VISIBLE

            // A null or empty package code hides the banner, and otherwise the banner is looked up
            // by name as a drawable in this app.
            if (ui.packageCode.isNullOrEmpty()) {
                ivPackageBanner.visibility = View.GONE
            } else if (ui.packageCode.isNotEmpty()) {
                ivPackageBanner.visibility = View.VISIBLE
                // Banner drawable name: package code with "_" separators plus a language suffix
                val imageName =
                    ui.packageCode.replace("-", "_") +
                        if (Language.EN == binding.root.context.getLocale()) "_en" else "_th"
                // For example "AB-12" in English looks for AB_12_en. If no drawable has that name,
                // getIdentifier returns 0 and setImageResource(0) leaves the banner visible but
                // empty.
                ivPackageBanner.setImageResource(
                    binding.root.context.resources.getIdentifier(
                        imageName, "drawable",
                        binding.root.context.packageName
                    )
                )
            } else ivPackageBanner.visibility = View.GONE
        }

        // Runs after the block above and overrides it for the change-package case: purchase info
        // and the alert are hidden, and prices switch to the change values.
        if (viewModel.isProrate.value == true) {
            binding.layoutPurchaseInfo.visibility = View.GONE
            binding.tvPurchaseInfo.visibility = View.GONE
            binding.frameBottomAlert.visibility = View.GONE

            // "ACTIVE" brings the alert back in the active style with the status message from the
            // arguments, replacing any prorate text. "PENDING" and "LOCK" hide the submit area,
            // and other statuses change nothing here.
            when (args.status) {
                "ACTIVE" -> {
                    binding.frameBottomEffectiveOptions.visibility = View.GONE
                    binding.frameBottomAlert.setBackgroundColor(resources.getColor(R.color.color_active_bg))
                    binding.ivBottomAlert.imageTintList = null
                    binding.ivBottomAlert.setImageResource(R.drawable.ic_icon_active_green)
                    binding.tvBottomAlert.setTextColor(resources.getColor(R.color.color_active_text))
                    binding.tvBottomAlert.text = args.statusMessage
                    binding.frameBottomAlert.visibility = View.VISIBLE
                    binding.layoutActiveStatus.visibility = View.VISIBLE

                }
                "PENDING", "LOCK" -> {
                    binding.layoutSubmit.visibility = View.GONE
                }
            }
            // Shown again even if a zero price hid them above, because the change price replaces
            // the normal price.
            binding.tvPrice.visibility = View.VISIBLE
            binding.tvPriceUnit.visibility = View.VISIBLE
            binding.tvPrice.text = ui.changePrice
            binding.tvFullPrice.text = ui.changeFullPrice
            binding.btnConfirm.text = getString(R.string.generic_ok)
            binding.tvCancel.text = getString(R.string.generic_cancel)
        }
    }

    /**
     * Maps slot indexes 0 to 3 to the four icon views, and any other index gives null, which the
     * caller skips.
     */
    private fun getIconView(i: Int): ImageView? {
        return when (i) {
            INDEX_FIRST_ITEM -> binding.ivIcon1
            INDEX_SECOND_ITEM -> binding.ivIcon2
            INDEX_THIRD_ITEM -> binding.ivIcon3
            INDEX_FOURTH_ITEM -> binding.ivIcon4
            else -> null
        }
    }

    /**
     * LinkMovementMethod is needed for the clickable spans in the built text to respond to taps.
     */
    private fun setLinkedText(
        textView: TextView,
        text: String?,
    ) {
        textView.apply {
            this.text = HtmlTextBuilder().build(text)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The navigation arguments go to the view model before any view is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init(args)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The view model and lifecycle owner are set on the binding so data-bound expressions in
        // the layout can read the view model.
        binding = OtherPackageDetailBinding.inflate(
            inflater
        ).apply {
            viewModel = this@OtherPackageDetailFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // The behavior must be created before hideBottomSheet uses it, so the sheet starts hidden.
        setupBottomSheet()
        hideBottomSheet()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvActiveNumber.text = viewModel.userInfo?.activeNumber.getFormatPhoneNumber()

        // The choices list is vertical and uses the lazy choice adapter, which is created here on
        // first use.
        binding.otherChoiceBottomSheet.rvEffectiveChoice.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = choiceAdapter

        }

        // Only this button commits a choice, while tapping a row just changes the tentative pick.
        binding.otherChoiceBottomSheet.btnSelect.setOnClickListener {
            onSelectButtonClicked()
        }
    }

    /**
     * Updates both the binding flag read by the layout and the behavior's state, so the two stay
     * in step.
     */
    private fun hideBottomSheet() {
        binding.showBottomSheet = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * The expand event handler calls this and then sets the same expanded state again in a posted
     * Runnable.
     */
    private fun expandBottomSheet() {
        binding.showBottomSheet = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Only the hidden state is handled, and sliding and every other state are ignored.
     */
    private fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.otherChoiceBottomSheet.root)
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                //nothing
            }

            // Reaching the hidden state, whether by the user or by code, throws away any row
            // tapped without pressing Select.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        hideBottomSheet()

                        // Restores the tentative choice from the committed one, so the list and
                        // header agree again.
                        viewModel.selectedChoice.value = viewModel.choiceValue.value

                        val selected = viewModel.choiceValue.value
                        choiceAdapter.list.map {
                            it.isSelected =
                                selected == it
                        }
                        choiceAdapter.notifyChanged()

                        // Applies the same "I"/"D" rule as a row tap, now for the restored choice.
                        when (selected?.key) {
                            "I", "D" -> {
                                updateProrate(true)
                            }
                            else -> {
                                updateProrate(false)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Scrolling past 56 pixels sets the toolbar background, and only returning to the very top
     * makes it transparent again. For example, scrolling to 100 adds the background, back to 30
     * keeps it, and back to 0 clears it.
     */
    private fun updateToolbarBackground() {
        if (binding.scrollView.scrollY > 56) {
            binding.toolbar.setBackgroundResource(R.drawable.toolbar_bg)
        }
        if (!binding.scrollView.canScrollVertically(-1)) {
            binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Chooses where Select/Submit goes: with no choice, the confirm screen gets empty title and
     * description. With a choice and isFnNo "Y", the FnNo screen gets the choice key. Otherwise
     * the confirm screen gets the choice's title and description.
     */
    private fun submitSelectedPackage(data: OtherPackageDetailData) {

        val ui = OtherPackageDetailUI(
            requireContext(),
            data,
            viewModel.isActive.value ?: true
        )

        val userinfo = viewModel.userInfo?.networkType
        val networkTypeText = viewModel.networkTypeText.value
        val somethingText = viewModel.getSomething(requireContext())

        // The choice is cast to EffectiveChoiceItem below, so a choice of any other type makes
        // that cast throw.
        if (viewModel.selectedChoice.value != null) {
            if (viewModel.isProrate.value == true) {
                // The FnNo route gets the key as text, so a null key arrives as "null".
                if (data.isFnNo == "Y") {

                    val ec =
                        PackageActions.actionToFnNo(
                            data,
                            data.maxFnNo,
                            ui.fnNoTitle,
                            viewModel.selectedChoice.value?.key.toString()

                        )

                    navController.navigate(ec)

                } else {
                    // When isProrate is true the confirm arguments have no tracking fields, unlike
                    // the branch for other packages below.
                    val selectedChoiceValue = viewModel.selectedChoice.value as EffectiveChoiceItem
                    val ec =
                        PackageActions.actionToConfirm(
                            PackageDetailMapper.toConfirmArgs(
                                ui,
                                selectedChoiceValue.title,
                                selectedChoiceValue.description
                            )
                        )
                    navController.navigate(ec)
                }
            } else {
                if (data.isFnNo == "Y") {

                    val ec =
                        PackageActions.actionToFnNo(
                            data,
                            data.maxFnNo,
                            ui.fnNoTitle,
                            viewModel.selectedChoice.value?.key.toString()

                        )

                    navController.navigate(ec)

                } else {
                    val selectedChoiceValue = viewModel.selectedChoice.value as EffectiveChoiceItem
                    val ec =
                        PackageActions.actionToConfirm(
                            PackageDetailMapper.toConfirmArgsWithTracking(
                                ui,
                                selectedChoiceValue.title,
                                selectedChoiceValue.description,
                                userinfo,
                                networkTypeText,
                                somethingText
                            )
                        )
                    navController.navigate(ec)
                }
            }
        } else {
            // No choice has been made, so the confirm screen gets empty title and description.
            val ec =
                PackageActions.actionToConfirm(PackageDetailMapper.toConfirmArgs(ui, "", ""))
            navController.navigate(ec)
        }
    }

    /**
     * Closes the failed dialog through the shared view model before navigating.
     */
    private fun onFailedDialogResult(result: Int?) {
        failedDialogViewModel.closeEvent.call()
        // 282 is the result code used for a not-enough-balance failure
        if (result == 282) {
            navigateToActivate()
        } else {
            activity?.onBackPressed()
        }
    }

    /**
     * A null description falls back to the generic message, and the dialog is shown in the child
     * fragment manager.
     */
    private fun showErrorDialog(response: ErrorResponse) {
        var errorMessage = response.description
        if (errorMessage == null) {
            errorMessage = getString(R.string.error_message_generic)
        }
        val dialog = CommonErrorDialogFragment.create(
            -1,
            errorMessage
        )
        // Codes "SS" and "SD" go back and then open the activation picker, and every other code,
        // including an empty one, only goes back.
        dialog.setOnDismiss {
            val code = response.code
            if(code == "SS" || code == "SD") {
                activity?.onBackPressed()
                navigateToActivate()
            }
            else{
                activity?.onBackPressed()
            }
        }
        dialog.show(childFragmentManager, CommonErrorDialogFragment::class.java.simpleName)
    }
}

/**
 * COUNT_ICON is the last slot index, not a count, because the icon loop runs up to it inclusive.
 */
private const val COUNT_ICON: Int = 3
private const val INDEX_FIRST_ITEM: Int = 0
private const val INDEX_SECOND_ITEM: Int = 1
private const val INDEX_THIRD_ITEM: Int = 2
private const val INDEX_FOURTH_ITEM: Int = 3
