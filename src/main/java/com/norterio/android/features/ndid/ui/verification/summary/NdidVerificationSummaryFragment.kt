/*
 * Shows a read-only summary of the enrollment info for an NDID verification, with a collapsing
 * header, a scroll-to-top button and a cancel flow. onViewCreated hands the navigation result, and
 * the current info from the activity-scoped NdidViewModel, to this screen's view model. That view
 * model then emits events, which observeViewModel turns into binding the full or limited info,
 * scrolling, opening the cancel dialog or navigating to the result. The activity-scoped
 * CancelViewModel reports the outcome of a cancel, after which the fragment either goes to verify
 * or stays. Two listeners on the same app bar run on every offset change: one fades the titles and
 * one toggles the scroll button.
 */
package com.norterio.android.features.ndid.ui.verification.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.AppBarLayout
import com.norterio.common.core.domain.ndid.model.EnrollmentInfo
import com.norterio.common.core.domain.ndid.model.NdidVerificationResult
import com.norterio.resource_base.view.AppBarStateChangeListener
import norterio.BaseFragment
import norterio.CancelViewModel
import norterio.Gender
import norterio.NdidVerificationSummaryArgs
import norterio.NdidVerificationSummaryBinding
import norterio.NdidVerificationSummaryFragmentDirections
import norterio.NdidVerificationSummaryViewModel
import norterio.NdidViewModel
import norterio.R
import norterio.ViewModelFactoryHolder
import norterio.ViewModelProvider
import norterio.YesNoDialogArgs
import norterio.YesNoDialogFragmentViewModel
import norterio.maritalStatusIndex
import norterio.observe
import norterio.setVisible
import kotlin.math.abs
import javax.inject.Inject

class NdidVerificationSummaryFragment : BaseFragment<NdidVerificationSummaryViewModel>() {

    /**
     * The injected factories are read only when the lazy view models below are first accessed, so
     * injection must finish before that.
     */
    @Inject
    lateinit var cancelViewModelFactory: ViewModelFactoryHolder<CancelViewModel>

    @Inject
    lateinit var ndidViewModelFactory: ViewModelFactoryHolder<NdidViewModel>

    /**
     * Scoped to the activity, so the instance and its current info are shared with other fragments
     * of that activity. It is lazy because requireActivity throws while the fragment is not
     * attached.
     */
    private val ndidViewModel: NdidViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidViewModelFactory).get(NdidViewModel::class.java)
    }

    private val cancelViewModel: CancelViewModel by lazy {
        ViewModelProvider(requireActivity(), cancelViewModelFactory).get(CancelViewModel::class.java)
    }

    private val yesNoDialogViewModel: YesNoDialogFragmentViewModel by lazy {
        ViewModelProvider(this).get(YesNoDialogFragmentViewModel::class.java)
    }

    private val navArgs: NdidVerificationSummaryArgs by navArgs()

    private lateinit var binding: NdidVerificationSummaryBinding

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(NdidVerificationSummaryViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        observe(viewModel.scrollToTopEvents()) { scrollToTop() }
        // The emitted value is ignored; each emission just calls back into onNdidAction.
        observe(viewModel.ndidActions()) { viewModel.onNdidAction() }
        observe(viewModel.cancelEvents()) { showCancelDialog() }
        observe(viewModel.resultEvents(), ::navigateToResult)
        observe(viewModel.enrollmentInfoEvents(), ::bindEnrollmentInfo)
        observe(viewModel.limitedEnrollmentInfoEvents(), ::bindLimitedEnrollmentInfo)

        // After a completed cancel the fragment calls C on the controller and then goes to the
        // verify destination. A retry only calls C and stays in this flow.
        observe(cancelViewModel.cancelCompleted()) {
            navController.C()
            navigateToVerify()
        }

        observe(cancelViewModel.cancelRetry()) {
            navController.C()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = NdidVerificationSummaryBinding.inflate(layoutInflater).apply {
            viewModel = this@NdidVerificationSummaryFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unlike the result screen, this runs in onViewCreated, so both values are set again each
        // time the view is recreated. The info is whatever NdidViewModel holds at that moment.
        viewModel.setResult(navArgs.result)
        viewModel.setEnrollmentInfo(ndidViewModel.currentInfo())

        setupAppBarListener()
        setupToolbarScrollListener()
    }

    private fun setupToolbarScrollListener() {
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarStateChangeListener.State?) {
                // EXPANDED and IDLE hide the scroll-to-top button, and only COLLAPSED shows it; a
                // null state matches else and changes nothing.
                when (state) {
                    AppBarStateChangeListener.State.EXPANDED -> {
                        binding.imageButtonScroll.setVisible(false)
                    }
                    AppBarStateChangeListener.State.COLLAPSED -> {
                        binding.imageButtonScroll.setVisible(true)
                    }
                    AppBarStateChangeListener.State.IDLE -> {
                        binding.imageButtonScroll.setVisible(false)
                    }
                    else -> Unit
                }
            }
        })
    }

    private fun setupAppBarListener() {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            updateHeaderAlpha(binding, appBarLayout, verticalOffset)
        })
    }

    /**
     * verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
     * collapses, down to minus totalScrollRange. With a range of 300 and an offset of -150, both
     * titles get 0.5. At -300 the collapsed title is fully opaque and the expanded one is
     * transparent, so the two alphas sum to 1.
     */
    private fun updateHeaderAlpha(
        binding: NdidVerificationSummaryBinding,
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        val offset = abs(verticalOffset.toFloat())
        val total = appBarLayout.totalScrollRange

        binding.collapsedTitleText.alpha = offset / total
        binding.expandedTitleText.alpha = 1 - (offset / total)
    }

    private fun showCancelDialog() {
        // The dialog is given only a title; the second argument is passed as null.
        val cancelDialogArgs = YesNoDialogArgs(
            getString(R.string.ndid_verification_cancel_title),
            null
        )

        navController.q(
            R.id.ndidCancelDialog,
            cancelDialogArgs.build()
        )
    }

    private fun scrollToTop() {
        binding.contentScrollView.N(0, 0)
        // Expanding the app bar as well makes the listeners above restore the expanded title and
        // hide the scroll button.
        binding.appBarLayout.setExpanded(true)
    }

    private fun navigateToResult(result: NdidVerificationResult) {
        val action = NdidVerificationSummaryFragmentDirections.actionToResult(result)
        navController.navigate(action)
    }

    private fun navigateToVerify() {
        val action = NdidVerificationSummaryFragmentDirections
            .actionToVerify("NDID_VERIFY")
        navController.navigate(action)
    }

    private fun bindEnrollmentInfo(enrollmentInfo: EnrollmentInfo?) {
        // A null value leaves every view as it was. Missing nested objects yield null text through
        // the safe calls, and a TextView shows that as empty.
        enrollmentInfo?.let {
            with(binding) {

                thaiFullNameText.text = it.customerInfoTh?.thaiFullName
                enFullNameText.text = it.customerInfoEn?.enFullName

                birthDateText.text = it.birthDateDisplay
                // Inside with(binding), this viewModel is the binding's nullable property rather
                // than the fragment's, hence the safe call. Both nationality views get the same
                // name.
                nationalityText.text = viewModel?.nationalityName(it.customerContact?.nationality)
                nationalityTextAlt.text = viewModel?.nationalityName(it.customerContact?.nationality)
                maritalStatusText.text = mapMaritalStatus(it.customerContact?.maritalStatus)

                cardNumberText.text = it.identifier?.cardNumber
                cardIssueDateText.text = it.cardIssueDateDisplay
                cardExpiryDateText.text = it.cardExpiryDateDisplay

                addressText.text = it.customerAddressIdCard?.idCardAddressFull

                occupationText.text = it.customerOccupation?.idpSpecificOccupationDesc
                officeNameText.text = it.customerOccupation?.officeName
                officeAddressText.text = it.officeAddress?.officeFullAddress

                incomeText.text = it.customerContact?.income
                mobileText.text = it.customerContact?.mobileTelNo

                genderText.text = mapGenderText(it.gender)
            }
        }
    }

    /**
     * Shows only the names, the card number and the mobile number,
     * and hides all other details.
     */
    private fun bindLimitedEnrollmentInfo(enrollmentInfo: EnrollmentInfo?) {
        // A null value changes nothing. Only these four texts are written, and every other field
        // is set to GONE so it takes no space; this fragment never makes those views visible
        // again.
        enrollmentInfo?.let {
            with(binding) {

                thaiFullNameText.text = it.customerInfoTh?.thaiFullName
                enFullNameText.text = it.customerInfoEn?.enFullName

                cardNumberText.text = it.identifier?.cardNumber
                mobileText.text = it.customerContact?.mobileTelNo

                additionalInfoTitle.visibility = View.GONE
                additionalInfoDivider.visibility = View.GONE

                personalInfoGroup.visibility = View.GONE
                birthDateLabel.visibility = View.GONE
                birthDateText.visibility = View.GONE

                nationalityLabel.visibility = View.GONE
                nationalityText.visibility = View.GONE

                nationalityLabelAlt.visibility = View.GONE
                nationalityTextAlt.visibility = View.GONE

                maritalStatusLabel.visibility = View.GONE
                maritalStatusText.visibility = View.GONE

                genderLabel.visibility = View.GONE
                genderText.visibility = View.GONE

                cardIssueDateLabel.visibility = View.GONE
                cardIssueDateText.visibility = View.GONE

                cardExpiryDateLabel.visibility = View.GONE
                cardExpiryDateText.visibility = View.GONE

                addressLabel.visibility = View.GONE
                addressText.visibility = View.GONE

                occupationLabel.visibility = View.GONE
                occupationText.visibility = View.GONE

                officeNameLabel.visibility = View.GONE
                officeNameText.visibility = View.GONE

                officeAddressLabel.visibility = View.GONE
                officeAddressText.visibility = View.GONE

                incomeLabel.visibility = View.GONE
                incomeText.visibility = View.GONE

            }
        }
    }

    /**
     * Maps a status code to its display text, using maritalStatusIndex to get a position in the
     * ndid_marital_status_list array. With a four-entry array, index 2 returns the third entry. An
     * index of -1 or 4, or a null status, falls back to the raw status, which may be null.
     */
    private fun mapMaritalStatus(status: String?): String? {

        val statusCodeList = resources.getStringArray(R.array.ndid_marital_status_list).toList()

        val statusIndex = if (status == null) -1 else maritalStatusIndex(status)

        return if (statusIndex > -1 && statusIndex < statusCodeList.size) {
            statusCodeList[statusIndex]
        } else {
            status
        }
    }

    /**
     * Each Gender value is matched on both code and code2. A null or unknown code falls to the
     * unspecified text, so the result is never null.
     */
    private fun mapGenderText(genderCode: String?): String {

        return when {
            genderCode == Gender.MALE.code || genderCode == Gender.MALE.code2 -> getString(R.string.ndid_gender_male)
            genderCode == Gender.FEMALE.code || genderCode == Gender.FEMALE.code2 -> getString(R.string.ndid_gender_female)
            genderCode == Gender.UNSPECIFIED.code || genderCode == Gender.UNSPECIFIED.code2 -> getString(R.string.ndid_gender_unspecified)

            else -> getString(R.string.ndid_gender_unspecified)
        }
    }
}
