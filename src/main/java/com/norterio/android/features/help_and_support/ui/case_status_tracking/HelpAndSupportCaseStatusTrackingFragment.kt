/*
 * Shows the progress of one help-and-support case. The navigation arguments supply a case status
 * and a case ID. The status is passed to the view model, and the ID drives
 * fetchCaseStatusTracking. Whenever caseStatusTracking emits, the header, remark frame and
 * timeline adapter are refreshed from the response, and a closing survey is requested if the first
 * progress entry is resolved. Tapping a timeline item opens the case detail screen, and the
 * collapsing app bar fades its overlay and background as it scrolls.
 */
package com.norterio.android.features.help_and_support.ui.case_status_tracking

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.norterio.android.R
import com.norterio.common.core.domain.help_and_support.model.HelpAndSupportCaseStatusTrackingResponse
import com.norterio.common.core.util.QualtricsManager
import com.norterio.resource_base.view.AppBarStateChangeListener
import norterio.BaseFragment
import norterio.CaseStatusNavigation
import norterio.CaseTimelineAdapter
import norterio.HelpAndSupportCaseStatusTrackingBinding
import norterio.HelpAndSupportCaseStatusTrackingViewModel
import norterio.HelpAndSupportCaseStatusViewModel
import norterio.IconResolver
import norterio.RemarkFormatter
import norterio.StringUtils
import norterio.WebViewArgs
import norterio.observe
import norterio.setBadge
import java.util.Locale
import kotlin.math.abs

class HelpAndSupportCaseStatusTrackingFragment :
    BaseFragment<HelpAndSupportCaseStatusTrackingViewModel>() {

    private lateinit var binding: HelpAndSupportCaseStatusTrackingBinding
    /**
     * Navigation arguments that provide caseStatus and caseId. They are read through navArgs, not
     * a view model provider.
     */
    private val statusViewModel: HelpAndSupportCaseStatusViewModel by navArgs()

    /**
     * Lazy, so the same adapter instance is attached in setupTrackingViews and refilled on each
     * response.
     */
    private val timelineAdapter by lazy { CaseTimelineAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = HelpAndSupportCaseStatusTrackingBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The status is set before the views read the view model and before the fetch starts.
        loadCaseStatus()
        setupTrackingViews()
        observeTimeline()
        setupAppBarListener()
        setupAppBarCallback()
        fetchCaseDetail()
        // The Qualtrics manager follows the fragment's lifecycle, not the view's lifecycle.
        lifecycle.addObserver(viewModel.qualtricsManager)
    }

    override fun onBindViewModel() {
        super.onBindViewModel()

        // Every emission rebuilds the header, remark and timeline, then checks again whether to
        // show the closing survey.
        observe(viewModel.caseStatusTracking) { response ->
            this.populateCaseDetails(response)
            this.checkResolvedStatus(response)
        }
    }

    override fun initViewModel() {
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(HelpAndSupportCaseStatusTrackingViewModel::class.java)
    }

    private fun populateCaseDetails(data: HelpAndSupportCaseStatusTrackingResponse) {
        bindCaseHeader(data)
        updateRemarkFrame(data)
        timelineAdapter.setItems(data.caseProgress)
    }

    private fun checkResolvedStatus(data: HelpAndSupportCaseStatusTrackingResponse) {
        // Only the first progress entry is checked, and the comparison ignores case, so
        // "RESOLVED-COMPLETED" also triggers the survey. A null or empty progress list does
        // nothing.
        data.caseProgress.firstOrNull()?.caseStatus?.run {
            lowercase(Locale.ROOT).takeIf {
                it == "Resolved-Completed".lowercase(Locale.ROOT)
            }?.let {
                showClosingSurvey()
            }
        }
    }

    private fun loadCaseStatus() {
        viewModel.setCaseStatus(statusViewModel.caseStatus)
    }

    private fun setupAppBarListener() {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.headerOverlay.alpha =
                abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange * 3)
            binding.headerBackground.alpha =
                1 - abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
        })
    }

    private fun observeTimeline() {
        timelineAdapter.setOnItemClickListener {
            // The detail screen gets the case title from the view model, the case ID from the
            // arguments and the tapped item's caseCode.
            val direction = CaseStatusNavigation.actionToCaseDetail(viewModel.caseTitle, statusViewModel.caseId, it.caseCode)
            navController.navigate(direction)
        }
    }

    private fun fetchCaseDetail() {
        viewModel.fetchCaseStatusTracking(statusViewModel.caseId)
    }

    private fun setupTrackingViews() {
        // The title and the subtitle are both filled from caseTitle.
        binding.titleText.text =
            StringUtils.toDisplayText(binding.viewModel?.caseTitle)
        binding.subtitleText.text =
            StringUtils.toDisplayText(binding.viewModel?.caseTitle)
        binding.timelineList.apply {
            adapter = timelineAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun updateRemarkFrame(data: HelpAndSupportCaseStatusTrackingResponse) {
        binding.caseInfo.apply {
            // Comparing with false means a null isHideButton also hides the remark frame, just as
            // true does.
            if (data.isHideButton == false) {
                val isPendingResponse =
                    data.caseProgress.firstOrNull()?.caseStatus?.lowercase(Locale.ROOT) ==
                        "Pending-Response".lowercase(Locale.ROOT)
                if (isPendingResponse) {
                    caseRemarkFrame.visibility = View.VISIBLE

                    remarkText.text =
                        RemarkFormatter.format(
                            data.remark.takeIf { !it.isNullOrBlank() }
                                ?: getString(R.string.help_and_support_case_remark),
                            data.highlightRemark.takeIf { text -> !text.isNullOrBlank() }
                                ?: getString(R.string.help_and_support_case_highlight_remark),
                        )

                    // Without a URL the frame is drawn in inactive colors and cannot navigate.
                    if (data.url.isNullOrBlank()) {
                        remarkText.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.remark_inactive_content)
                        )
                        caseRemarkFrame.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(requireContext(), R.color.remark_inactive_background)
                            )
                        arrow.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(requireContext(), R.color.remark_inactive_content)
                        )
                        chevron.imageTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(requireContext(), R.color.remark_inactive_content)
                            )
                        // An empty listener replaces any navigating listener set by an earlier
                        // response that did have a URL.
                        caseRemarkFrame.setOnClickListener { }
                    } else {
                        caseRemarkFrame.setOnClickListener {
                            // The click event is raised before navigation, so it fires on every
                            // tap that opens the web view.
                            viewModel.remarkClickedEvent.call()
                            navController.navigate(
                                R.id.action_to_web_view,
                                WebViewArgs(url = data.url, isFullScreen = false).toBundle()
                            )
                        }
                    }
                } else {
                    caseRemarkFrame.visibility = View.GONE
                }
            } else {
                caseRemarkFrame.visibility = View.GONE
            }
        }
    }

    private fun bindCaseHeader(data: HelpAndSupportCaseStatusTrackingResponse) {
        binding.caseInfo.apply {
            caseTopic.text = data.caseTopic
            // The resource string is used as a format pattern, with serviceCaseID as its argument.
            caseIdText.text =
                String.format(context?.getString(R.string.help_and_support_case_id_format)
                    .orEmpty(), data.serviceCaseID)
            description.text = data.detailCaseDescription
            badgeText.setBadge(data.badge)
            iconImage.setImageDrawable(
                IconResolver.getIconDrawable(
                    icon = data.icon,
                    context = iconImage.context,
                )
            )
        }
    }

    private fun setupAppBarCallback() {
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State?) {
                when (state) {
                    AppBarStateChangeListener.State.COLLAPSED -> Unit
                    AppBarStateChangeListener.State.EXPANDED -> Unit
                    AppBarStateChangeListener.State.IDLE -> Unit
                    null -> Unit
                }
            }
        })
    }

    private fun trackFeedback() {
        // The language is the first configured locale in upper case. For example, en_US becomes
        // "EN_US".
        viewModel.qualtricsManager.showIntercept(
            activity = requireActivity(),
            surveyName = QualtricsManager.SurveyId.FBB_TRACKING.value,
            language = ConfigurationCompat
                .getLocales(resources.configuration)
                .get(0)
                .toString().uppercase(Locale.getDefault()),
            module = viewModel.userInfo?.networkType,
            serviceType = viewModel.serviceType.value,
            trackId = viewModel.getTrackId(this@HelpAndSupportCaseStatusTrackingFragment.requireContext()),
            pageName = QualtricsManager.PageName.FBB_CLOSING.value,
        )
    }

    private fun showClosingSurvey() {
        // trackFeedback is passed as the trailing callback, so the intercept is shown from inside
        // the survey flow.
        viewModel.qualtricsManager.showSurvey(
            cdtKey = QualtricsManager.CdtKey.FBB_TRACKING.value,
            triggerId = QualtricsManager.TrackingDelay.FBB_TRACKING.value,
        ) {
            trackFeedback()
        }
    }
}
