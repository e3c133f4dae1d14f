/*
 * Shows the reward screen and keeps it in step with DIYRewardViewModel by observing its LiveData.
 * A reward response goes through render(), which fills the top-up card, the next-reward line and
 * the topic card, and its reward list goes to RewardAdapter, shown through RewardStateAdapter.
 * Load states swap the top-up card for a skeleton while loading, and view-model events open a web
 * link, the top-up picker or package details. A finished top-up comes back through
 * onActivityResult and triggers a reload. All view work goes through binding, so it needs
 * onCreateView to have run first.
 */
package com.norterio.android.features.packages.ui.diy_reward

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.packages.model.ArgsToPackageDetail
import com.norterio.common.core.domain.packages.model.GetRewardResponse
import com.norterio.common.core.domain.shared.model.LoadState
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import java.net.URLEncoder
import javax.inject.Inject
import norterio.BaseFragment2
import norterio.DIYRewardFragmentDirections
import norterio.DIYRewardViewModel
import norterio.DrawableResolver
import norterio.FragmentDiyRewardBinding
import norterio.Navigation
import norterio.PickerOptions
import norterio.R
import norterio.RewardAdapter
import norterio.RewardStateAdapter
import norterio.SkeletonBinder
import norterio.SkeletonView
import norterio.UrlUtils
import norterio.ViewModelProvider
import norterio.loadImage
import norterio.navigateDeepLink

class DIYRewardFragment : BaseFragment2<DIYRewardViewModel>() {

    @Inject
    lateinit var navigation: Navigation

    /**
     * Set in onCreateView; every bind helper, listener and observer body reads it, so none of them
     * may run before the view is inflated.
     */
    lateinit var binding : FragmentDiyRewardBinding
    lateinit var skeletonView : SkeletonView
    /**
     * Tapping a reward only forwards to viewModel.selectReward; navigation follows later through
     * the view model's detail events.
     */
    private val adapter : RewardAdapter by lazy {
        RewardAdapter(onRewardSelected = ::onRewardSelected)
    }
    /**
     * Lazy because viewLifecycleOwner throws before a view exists; it is first read in
     * setupRecycler or the loadState observer, both after the view is created.
     */
    private val controller : RewardStateAdapter by lazy {
        RewardStateAdapter(adapter, viewModel, viewLifecycleOwner)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.uiState.observe(viewLifecycleOwner) { }

        // render() reads rewardResponse.value, which is the response just delivered; the reward
        // list is then unwrapped with !!, so a response without one throws here.
        viewModel.rewardResponse.observe(viewLifecycleOwner) { response ->
            render()
            adapter.submitRewards(response.reward!!)
        }

        // The controller sees every state first. Loading hides the topic card and next-reward line
        // until the next render shows them again, and any other state ends the skeleton.
        viewModel.loadState.observe(viewLifecycleOwner) {
            controller.updateLoadState(it)
            when (it) {
                LoadState.Loading -> {
                    // skeletonView is assigned only here; an answer that came before this view
                    // started skips Loading, and then there is no skeleton to hide below.
                    skeletonView = SkeletonBinder.bind(binding.topupCard)
                        .load(R.layout.layout_cardview_reward_skeleton)
                        .show()
                    binding.topicLayout.visibility = View.GONE
                    binding.tvNextReward.visibility = View.GONE
                }
                else -> {
                    if (::skeletonView.isInitialized) skeletonView.hide()
                    viewModel.loadFinished.call()
                }
            }
        }
        viewModel.errorResponse.observe(viewLifecycleOwner) {
            showError(it)

        }
        viewModel.reloadEvent.observe(viewLifecycleOwner) { reloadRewards() }
        viewModel.openUrlEvent.observe(getViewLifecycleOwner()) {
            openUrl()
        }
        // The picker gets request code 212, the same value as REQUEST_CODE, which onActivityResult
        // checks. A missing active number becomes an empty string, and the amount is the
        // digits-only value that bindTopup stored.
        viewModel.topupEvent.observe(getViewLifecycleOwner()) {
            navigation.navigate(
                activity = requireActivity(),
                fragment = this,
                requestCode = 212,
                args = PickerOptions.TopUp(
                    selectedNumber = viewModel.userInfo?.activeNumber
                        ?: "",
                    amount = viewModel.remainingTopup.value
                )
            )
        }
        // Both detail events carry ArgsToPackageDetail and lead to the same destination.
        viewModel.navigateToDetailEvent.observe(viewLifecycleOwner) {
            navigateToDetail(it)
        }
        viewModel.navigateToRewardDetailEvent.observe(viewLifecycleOwner) {
            navigateToDetail(it)
        }
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(DIYRewardViewModel::class.java)
    }

    companion object {
        /**
         * Must equal the literal 212 passed to the top-up picker, or finished top-ups won't
         * trigger a reload.
         */
        const val REQUEST_CODE = 212
    }

    private fun reloadRewards() {
        viewModel.loadRewards()
    }

    private fun openUrl() {
        var url = "${viewModel.rewardUrl}"
        if(!url.startsWith("http://") && !url.startsWith("https://")){
            url = "http://$url"
        }
        navController.navigateDeepLink(
            Uri.parse(UrlUtils.buildWebViewLink(URLEncoder.encode(url, "utf-8"), ""))
        )
    }

    /**
     * The second route argument is passed as an empty string; status and remarkMsg are passed by
     * name.
     */
    private fun navigateToDetail(data : ArgsToPackageDetail) {
        val action = DIYRewardFragmentDirections.actionDiyRewardToPackageDetail(
            data.ussd, "", data.offeringId, status = data.status, remarkMsg = data.remarkMsg
        )
        navController.navigate(action)
    }

    /**
     * The offset is 0 when the app bar is fully expanded and negative once it collapses.
     * Pull-to-refresh works only at 0, so a downward drag while collapsed expands the bar instead
     * of refreshing. A positive offset matches neither branch and changes nothing.
     */
    private fun bindLayoutListeners() = with(binding) {
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i ->
            swipeRefreshLayout.isEnabled = i == 0
            if (i < 0) {
                tvTitle.visibility = View.VISIBLE

                toolbar.setBackgroundColor(resources.getColor(R.color.toolbar_collapsed))
            } else if (i == 0) {
                tvTitle.visibility = View.GONE

                toolbar.setBackgroundColor(resources.getColor(android.R.color.transparent))

            }
        })
    }

    /**
     * A null topic or desc still shows the card. Text and image are set only after the layout has
     * been made visible, and the placeholder drawable shows if the icon fails to load.
     */
    private fun bindTopicCard(response: GetRewardResponse) = with(binding) {
        // Hidden only when a value is present but blank
        if (response.topic?.trim()?.isEmpty() != true && response.desc?.trim()?.isEmpty() != true) {
            topicLayout.visibility = View.VISIBLE
        } else {
            return@with
        }

        tvTopic.text = response.topic
        tvDesc.text = response.desc

        rewardGiftImg.loadImage(
            response.iconRewardUrl,
            error = DrawableResolver.getDrawable(requireContext(), R.drawable.ic_reward_placeholder)
        )
    }

    private fun bindNextReward(response: GetRewardResponse) = with(binding) {
        // Hidden when a value is missing or blank
        if (response.nextRewardDesc?.trim()?.isEmpty() == false && response.nextRewardDate?.trim()?.isEmpty() == false) {
            tvNextReward.visibility = View.VISIBLE
        } else {
            return@with
        }
        // The check above ensures both values are non-null and non-blank.
        tvNextReward.text = buildSpannedLabel(response.nextRewardDesc!!, response.nextRewardDate!!)
    }

    /**
     * Keeps only digits for the picker amount, so "12,500 left" is stored as "12500". A graphTopup
     * of "Y" shows the progress graph, "N" shows plain text, and anything else, null included,
     * hides both.
     */
    private fun bindTopup(response: GetRewardResponse) = with(binding) {
        viewModel.remainingTopup.value =
            response.remainingTopup?.replace("[^0-9]".toRegex(), "")
        when (response.graphTopup) {
            "Y" -> {
                topupTextLayout.visibility = View.GONE
                topupGraphLayout.visibility = View.VISIBLE
                updateProgress(response)
                tvGraphDesc.text = highlightRemaining(response)
            }
            "N" -> {
                topupGraphLayout.visibility = View.GONE
                topupTextLayout.visibility = View.VISIBLE
                tvTopupDesc.text = highlightRemaining(response)
            }
            else -> {
                topupGraphLayout.visibility = View.GONE
                topupTextLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the label, one space, then the value in the highlight color; the label itself stays
     * uncolored.
     */
    private fun buildSpannedLabel(label: String, value: String): CharSequence {
        val colorFirstString: ForegroundColorSpan =
            ForegroundColorSpan(resources.getColor(R.color.next_reward_date_highlight))
        val colorSecondString: Spannable = SpannableString(value)
        colorSecondString.setSpan(
            colorFirstString,
            0,
            value.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return TextUtils.concat("$label ", colorSecondString)
    }

    /**
     * Percentage of the maximum: a topup of 30 with a maxTopup of 120 gives (30 / 120) * 100 = 25.
     * Either value being null or not numeric throws.
     */
    private fun updateProgress(response: GetRewardResponse) = with(binding)
    {
        topupProgress.progress =
            ((response.topup!!.toFloat() / response.maxTopup!!.toFloat()) * 100)
    }

    /**
     * Colors the first place the raw remainingTopup text appears in descTopup. For "Top up 15000
     * more" and "15000" the span covers 7 to 12. A null remainder becomes "", which contains()
     * finds at 0, giving an empty span that colors nothing.
     */
    private fun highlightRemaining(response: GetRewardResponse): Spannable {
        val colorRemaining: ForegroundColorSpan = ForegroundColorSpan(resources.getColor(R.color.remaining_topup_highlight))
        val description = response.descTopup ?: ""
        val remaining = response.remainingTopup ?: ""
        val colorText = SpannableString(description)
        if (description.contains(remaining)) {
            colorText.setSpan(
                colorRemaining,
                description.indexOf(remaining),
                description.indexOf(remaining) + remaining.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return colorText
    }

    /**
     * Does nothing until a response exists. It is called both on each new response and from
     * onViewCreated, so a recreated view shows the response the view model already holds.
     */
    private fun render() {
        val response = viewModel.rewardResponse.value


        if (response != null) {
            bindTopup(response = response)
            bindNextReward(response = response)
            bindTopicCard(response = response)
        }
    }

    /**
     * The RecyclerView gets the state controller, not RewardAdapter directly, so load-state rows
     * come from the controller around the reward rows.
     */
    private fun setupRecycler() = with(binding.rvReward) {
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(this@DIYRewardFragment.context, LinearLayoutManager.VERTICAL, false)
        adapter = this@DIYRewardFragment.controller
    }

    private fun onRewardSelected(data: ArgsToPackageDetail) {
        viewModel.selectReward(data)
    }

    /**
     * A code matching error_code_close opens the shared error dialog with the server description,
     * or the generic message, and goes back when it is dismissed. Any other code shows a fixed
     * non-cancelable dialog that ignores the server text; each button dismisses it before telling
     * the view model which one was chosen.
     */
    private fun showError(errorResponse: ErrorResponse) {
        if (errorResponse.code == getString(R.string.error_code_close)) {
            CommonErrorDialogFragment.factory.create(-1,errorResponse.description ?: getString(
                R.string.error_message_generic
            )
            ).apply {
                setOnDismiss {
                    this@DIYRewardFragment.activity?.onBackPressed()
                }
            }.show(childFragmentManager, CommonErrorDialogFragment::class.java.simpleName)

        } else {
            val alertDialog = context?.let { AlertDialog.Builder(it) }
            val alertDialogLayout: View = LayoutInflater.from(context).inflate(
                R.layout.dialog_reward_error, null)
            val messageText: TextView = alertDialogLayout.findViewById(R.id.tv_message)
            val btnDone: Button = alertDialogLayout.findViewById(R.id.btn_done)
            val btnCancel: Button = alertDialogLayout.findViewById(R.id.btn_cancel)
            messageText.text = getString(R.string.reward_error_message)
            btnDone.text = getString(R.string.reward_error_done)
            btnCancel.text = getString(R.string.reward_error_cancel)
            alertDialog?.setView(alertDialogLayout)
            alertDialog?.setCancelable(false)
            val dialog: AlertDialog? = alertDialog?.show()
            btnDone.setOnClickListener {
                dialog?.dismiss()
                viewModel.onDoneClicked()
            }
            btnCancel.setOnClickListener {
                dialog?.dismiss()
                viewModel.onCancelClicked()
            }
        }
    }

    /**
     * Reloads only when the picker returns RESULT_OK with the "Success TopUp" extra set to true;
     * cancelled or failed top-ups leave the screen unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            if (data?.getBooleanExtra("Success TopUp", false) == true)
                viewModel.loadRewards()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, and its lifecycle owner is set so the layout's viewModel
        // bindings follow the view's lifecycle.
        binding = FragmentDiyRewardBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads only when the view model holds no response yet; a recreated view reuses the last
        // response instead of fetching again.
        if(viewModel.rewardResponse.value == null) {
            viewModel.loadRewards()
        }
        bindLayoutListeners()

        render()
        setupRecycler()

        // Empties the list, then starts a reload. The swipe spinner stops at once, so during the
        // fetch the loadState skeleton is the only loading indicator.
        binding.swipeRefreshLayout.setOnRefreshListener {
            adapter.submitRewards(ArrayList())
            viewModel.loadRewards()
            binding.swipeRefreshLayout.isRefreshing = false
        }
        binding.swipeRefreshLayout.setProgressViewOffset(
            false,

            resources.getDimensionPixelOffset(R.dimen.refresh_progress_start),
            resources.getDimensionPixelOffset(R.dimen.refresh_progress_end)
        )
    }
}
