/*
 * Shows a post-paid usage summary list, turns its clicks and view-model events into deep-link
 * navigation, and pushes survey properties to Qualtrics on request. The view model feeds the
 * adapter through summaryItems and raises events for URLs, for the all-usage detail and for the
 * Qualtrics intercept. Loading starts in onViewCreated. onPause cancels an active job and sets a
 * flag, and onResume reloads only when that flag is set, so a load cut short by pausing runs once
 * more.
 */
package com.norterio.android.features.usage.summary.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ViewModelProvider
import com.norterio.common.core.domain.analytic.model.QualtricsPropertiesData
import com.norterio.common.core.domain.usage.model.chargesummary.GroupItem
import com.norterio.common.core.domain.utility.model.getCondition.Message
import com.norterio.common.core.domain.utility.model.getCondition.Module
import com.qualtrics.digital.Qualtrics
import java.net.URLEncoder
import java.util.Locale
import javax.inject.Inject
import norterio.BaseFragment2
import norterio.ConditionArgs
import norterio.DividerDecoration
import norterio.LeveledLog
import norterio.Navigation
import norterio.R
import norterio.UrlUtils
import norterio.UsageSummaryAdapter
import norterio.UsageSummaryFragmentBinding
import norterio.UsageSummaryViewModel
import norterio.buildDeepLink
import norterio.navigateTo
import norterio.observe

class UsageSummaryFragment : BaseFragment2<UsageSummaryViewModel>() {
    @Inject
    internal lateinit var navigation: Navigation

    /**
     * Opens the remark conditions screen.
     */
    private val onClickListener = View.OnClickListener {
        // Condition content is picked by the module and message pair and handed to the condition
        // destination as a bundle.
        val conditionArgs = ConditionArgs(Module.CQS, Message.REMARK)
        navController.navigate(R.id.conditionFragment, conditionArgs.toBundle())
    }
    private lateinit var binding: UsageSummaryFragmentBinding

    /**
     * Built once with the fragment, so the same adapter and its callbacks are reattached to every
     * new view in onCreateView.
     */
    val adapter = UsageSummaryAdapter(
        this::onSummaryHeaderClicked,
        onClickListener,
        this::navigateToUsageDetail
    )

    override fun initViewModel() {
        // Owned by this fragment, so the model lives as long as this fragment instance.
        val viewModelProvider = ViewModelProvider(this, viewModelFactory)
        val viewModel = viewModelProvider.get(UsageSummaryViewModel::class.java)
        setViewModel(viewModel)
    }

    private fun sendQualtricsProperties(){
        try {
            // Uses the first configured locale and upper-cases its text, so en_US is sent as
            // EN_US. With no locale, toString on null gives "null" and NULL is sent.
            val locale: Locale? = ConfigurationCompat.getLocales(requireContext().resources.configuration).get(0)
            var language = locale.toString()
            language = language.uppercase(Locale.getDefault())
            Qualtrics.instance().properties.setString(
                QualtricsPropertiesData.LANGUAGE.value,
                language
            )
            Qualtrics.instance().properties.setString(
                QualtricsPropertiesData.N_TYPE.value,
                vm().userInfo?.networkType
            )
            Qualtrics.instance().properties.setString(
                QualtricsPropertiesData.EVENT.value,
                "view"
            )
            Qualtrics.instance().properties.setString(
                QualtricsPropertiesData.SCREEN_NAME.value,
                "usage_summary"
            )
            Qualtrics.instance().properties.setString(
                QualtricsPropertiesData.PRIVATE_2.value,
                vm().privateId.value?.privateid
            )
            Qualtrics.instance().properties.setString(
                QualtricsPropertiesData.SEGMENT.value,
                vm().getSegment(requireContext())
            )
            LeveledLog.debug("OK :---------- Qualtrics ------------")
            LeveledLog.debug("OK" + " : Qualtrics setString " + QualtricsPropertiesData.LANGUAGE.value + " : " + language)
            LeveledLog.debug("OK" + " : Qualtrics setString " + QualtricsPropertiesData.N_TYPE.value + " : " + vm().userInfo?.networkType)
            LeveledLog.debug("OK" + " : Qualtrics setString " + QualtricsPropertiesData.SCREEN_NAME.value + " : usage_summary")
            LeveledLog.debug("OK" + " : Qualtrics setString " + QualtricsPropertiesData.EVENT.value + " : view")
            LeveledLog.debug("OK" + " : Qualtrics setString " + QualtricsPropertiesData.PRIVATE_2.value + " : " + vm().privateId.value?.privateid)
            LeveledLog.debug("OK" + " : Qualtrics setString " + QualtricsPropertiesData.SEGMENT.value + " :  " + vm().getSegment(requireContext()))
            LeveledLog.debug("OK :---------- Qualtrics ------------")
            // The callback shows the intercept only when evaluation passed. Either way it logs the
            // intercept id and result.
            Qualtrics.instance().evaluateIntercept(
                "YOUR_INTERCEPT_ID"
            ) { evaluateProject ->
                LeveledLog.debug("OK : evaluateProject " + evaluateProject.interceptID + ": " + evaluateProject.passed())
                if (evaluateProject.passed()) {
                    // The callback may arrive after the fragment has left its activity, and with
                    // no activity to show the intercept on it simply returns.
                    val hostActivity = activity ?: return@evaluateIntercept
                    Qualtrics.instance().displayIntercept(
                        hostActivity,
                        evaluateProject.interceptID
                    )
                    LeveledLog.debug("OK : evaluateProject " + evaluateProject.interceptID + ": " + evaluateProject.passed())
                } else {
                    LeveledLog.debug("OK : evaluateProject " + evaluateProject.interceptID + ": " + evaluateProject.passed())
                }
            }
        }catch (e1: Exception){
            e1.printStackTrace()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val viewModel = vm()
        observe(viewModel.summaryItems) { models ->
            adapter.updateItems(models)
        }
        observe(viewModel.openUrlEvent) {
            // The match ignores case, so a URL whose path holds Packages/Current opens the
            // current-packages screen. Any other URL goes to a web view.
            if(it.contains("packages/current", true)){
                navController.navigateTo(UrlUtils.currentPackagesUri())
            }else{
                // Encoding keeps the whole URL, including its own query characters, as one value
                // inside the web-view deep link.
                val deepLink = UrlUtils.webViewDeepLink(URLEncoder.encode(it, "UTF-8"))
                navController.navigateTo(
                    deepLink.toUri()
                )
            }
        }
        observe(viewModel.navigateToAllUsageEvent) {
            navigateToAllUsageDetail()
        }

        observe(viewModel.qualtricsEvent) {
            sendQualtricsProperties()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UsageSummaryFragmentBinding.inflate(inflater)
        binding.viewModel = vm()
        binding.lifecycleOwner = viewLifecycleOwner
        // Each call inflates a new binding, so the divider is added once per view and never stacks
        // on the same RecyclerView.
        binding.layoutContent.recyclerView.addItemDecoration(
            DividerDecoration(
                requireContext(),
                R.drawable.divider
            )
        )
        binding.layoutContent.adapter = adapter
        return binding.root
    }

    companion object {}

    /**
     * True only between a pause that cancelled an active job and the next resume.
     */
    private var loadCancelled = false

    override fun onPause() {
        super.onPause()
        // Cancels in-flight loading while the screen is paused; loadData runs again when the
        // screen resumes.
        if (vm().activeJob != null) {
            vm().cancelActiveJob()
            // Set only when a job was actually cancelled, so pausing after a finished load does
            // not trigger a reload.
            loadCancelled = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (loadCancelled) {
            loadCancelled = false
            vm().loadData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the flag because this load already covers a cancelled one. Without it, a view
        // recreated after a cancelling pause would load here and again in the following onResume.
        loadCancelled = false
        vm().loadData()
    }

    private fun navigateToAllUsageDetail() {
        // A missing bill cycle or period falls back to an empty string, so both date keys are
        // still in the map.
        val periodFrom =
            vm().billCycleItem.value?.billCycle?.periodFrom ?: ""
        val periodTo =
            vm().billCycleItem.value?.billCycle?.periodTo ?: ""
        // Covers every group at once, which is why, unlike navigateToUsageDetail, no groupValue is
        // sent.
        val param = mapOf(
            "type" to "POST_PAID",
            "startDate" to periodFrom,
            "endDate" to periodTo,
            "fromBillingHistory" to false
        )
        val uri = buildDeepLink("norterio://usageDetailRouter", param).toUri()
        navController.navigateTo(uri)
    }

    private fun navigateToUsageDetail(groupItem: GroupItem) {
        val periodFrom =
            vm().billCycleItem.value?.billCycle?.periodFrom ?: ""
        val periodTo =
            vm().billCycleItem.value?.billCycle?.periodTo ?: ""
        val param = mapOf(
            "groupValue" to groupItem.groupCode.value,
            "type" to "POST_PAID",
            "startDate" to periodFrom,
            "endDate" to periodTo,
            "fromBillingHistory" to false
        )
        val uri = buildDeepLink("norterio://usageDetailRouter", param).toUri()
        navController.navigateTo(uri)
    }

    private fun onSummaryHeaderClicked(targetGroup: String) {
        // The view model decides what a header click changes, and the list updates through
        // summaryItems.
        vm().onHeaderClicked(targetGroup)
    }
}
