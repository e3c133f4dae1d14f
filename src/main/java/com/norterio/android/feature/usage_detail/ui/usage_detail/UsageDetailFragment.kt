/*
 * Shows the usage detail list for one usage group and billing cycle, loading it once in onCreate
 * and redrawing it whenever uiState changes. For time-oriented data it also shows a date picker.
 * Choosing another group or cycle opens a picker screen, which puts its result into this
 * fragment's own back stack entry's saved state. Lifecycle observers on that entry read the result
 * on ON_RESUME, pass it to the view model and remove the key. The observers are attached in
 * onViewCreated and detached when the view is destroyed, because the entry outlives each view.
 */
package com.norterio.android.feature.usage_detail.ui.usage_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.navArgs
import com.norterio.android.R
import com.norterio.android.feature.usage_detail.domain.model.BillingCycleUI
import com.norterio.android.feature.usage_detail.domain.model.UsageDetailUI
import com.norterio.android.feature.usage_detail.domain.model.UsageGroupUI
import norterio.BaseFragment
import norterio.PopUpDialogFragmentArgs
import norterio.UsageDate
import norterio.UsageDetailAdapter
import norterio.UsageDetailBinding
import norterio.UsageDetailFragmentArgs
import norterio.UsageDetailFragmentDirections
import norterio.UsageDetailViewModel

class UsageDetailFragment : BaseFragment<UsageDetailViewModel>() {

    private val args: UsageDetailFragmentArgs by navArgs()

    private lateinit var binding: UsageDetailBinding

    private lateinit var detailViewModel: UsageDetailViewModel

    private val adapter: UsageDetailAdapter by lazy { UsageDetailAdapter() }

    /*** BaseFragment functions ***/

    override fun initViewModel() {
        detailViewModel = ViewModelProvider(this, viewModelFactory)[UsageDetailViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Args are set before loading, and both run in onCreate, so the load happens once per
        // fragment instance rather than each time the view is recreated.
        detailViewModel.setArgs(args)
        detailViewModel.loadUsageDetails()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = UsageDetailBinding.inflate(inflater)
        binding.viewModel = detailViewModel
        // Giving the binding the view lifecycle owner lets its LiveData expressions update with
        // the view and stop when it goes away.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener(::onBackClick)
        binding.scrollToTopButton.setOnClickListener(::onScrollToTopClick)
        binding.usageRecyclerView.adapter = adapter

        bindClickListeners()
        observeBackStackEntries()
    }

    /*** Observers ***/

    override fun observeData() {
        super.observeData()

        detailViewModel.uiState.observe(
            viewLifecycleOwner, ::applyUiState
        )
    }

    /**
     * A null state is ignored; otherwise the adapter gets the group paired with its details.
     */
    private fun applyUiState(ui: UsageDetailUI?) {
        ui?.apply {
            // Update list
            adapter.submitItems(usageDetailGroup to usageDetails)

            if (isTimeOriented) { // Show/update time period picker
                showTimePeriodPicker(period, availableDateTimes)
            }
        }
    }

    private fun showTimePeriodPicker(
        usagePeriod: Pair<UsageDate, UsageDate>, availableDate: List<UsageDate>
    ) {
        binding.apply {

            timePeriodPicker.showCalendar(
                usagePeriod.first,
                usagePeriod.second,
                availableDate
            ) { selectedDate ->
                binding.timePeriodSelector.collapse()
                // A negative index is treated as no matching row and leaves the list where it is.
                val position = adapter.indexOfDate(selectedDate)
                if (position >= 0) {
                    binding.usageRecyclerView.smoothScrollToPosition(position)
                }
            }
        }
    }

    /*** Back stack observers  ***/

    private fun observeBackStackEntries() {
        // Get the back stack entry of this fragment
        val backStackEntry = navController.getBackStackEntry(R.id.usageDetailFragment)

        // Define observers
        val usageTypeObserver = LifecycleEventObserver { _, event ->
            onUsageGroupResult(backStackEntry, event)
        }

        // Both observers watch this fragment's own entry, since the type picker writes its result
        // to its previous entry, which is this one.
        val billingCycleObserver = LifecycleEventObserver { _, event ->
            onBillingCycleResult(backStackEntry, event)
        }

        // set lifecycle observers
        backStackEntry.lifecycle.addObserver(usageTypeObserver)
        backStackEntry.lifecycle.addObserver(billingCycleObserver)

        // set view's lifecycle observer
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            removeObservers(backStackEntry, usageTypeObserver, billingCycleObserver, event)
        })
    }

    private fun onBillingCycleResult(entry: NavBackStackEntry, event: Lifecycle.Event) {
        val key = "selected_billing_cycle"
        // ON_RESUME fires when returning from the picker; removing the key after use keeps a later
        // resume from applying the same cycle again.
        if (event == Lifecycle.Event.ON_RESUME && entry.savedStateHandle.contains(key)) {
            entry.savedStateHandle.get<BillingCycleUI>(key)?.apply {
                detailViewModel.selectBillingCycle(this)
                entry.savedStateHandle.remove<BillingCycleUI>(key)
            }
        }
    }

    private fun onUsageGroupResult(entry: NavBackStackEntry, event: Lifecycle.Event) {
        val key = "pre_paid_detail_group"
        if (event == Lifecycle.Event.ON_RESUME && entry.savedStateHandle.contains(key)) {
            // A null value, as the type picker stores on cancel, skips the block and changes no
            // group.
            entry.savedStateHandle.get<UsageGroupUI?>(key)?.apply {
                detailViewModel.selectUsageGroup(this)
                entry.savedStateHandle.remove<UsageGroupUI?>(key)
            }
        }
    }

    private fun removeObservers(
        entry: NavBackStackEntry,
        usageTypeObserver: LifecycleEventObserver,
        billingCycleObserver: LifecycleEventObserver,
        event: Lifecycle.Event
    ) {
        // The entry lives longer than the view, so without this each recreated view would add
        // another pair of observers and results would be applied more than once.
        if (event == Lifecycle.Event.ON_DESTROY) {
            entry.lifecycle.removeObserver(usageTypeObserver)
            entry.lifecycle.removeObserver(billingCycleObserver)
        }
    }

    /*** Click listeners ***/

    private fun bindClickListeners() {
        binding.apply {
            usageGroupButton.setOnClickListener(::onUsageGroupClick)
            billingCycleButton.setOnClickListener(::onBillingCycleClick)
            billingCycleDetailButton.setOnClickListener(::onBillingCycleDetailClick)
            infoButton.setOnClickListener(::onInfoClick)
        }
    }

    private fun onUsageGroupClick(view: View) {
        navigateToUsageTypePicker()
    }

    private fun onBillingCycleClick(view: View) {
        navigateToBillingCycle()
    }

    private fun onBillingCycleDetailClick(view: View) {
        navigateToBillingCycle()
    }

    private fun onBackClick(view: View) {
        navController.navigateUp()
    }

    private fun onScrollToTopClick(view: View) {
        binding.apply {
            usageRecyclerView.smoothScrollToPosition(0)
            // Expanding reverses the collapse done when a date is picked in the time period
            // picker.
            timePeriodSelector.expand()
        }
    }

    private fun onInfoClick(view: View) {
        showInfoDialog()
    }

    /*** Navigation ***/

    private fun navigateToUsageTypePicker() {
        // Nothing happens until a group is loaded; the picker receives the group's value, not the
        // group itself.
        val selectedGroup = detailViewModel.usageGroupLiveData.value ?: return

        val directions =
            UsageDetailFragmentDirections.toUsageTypePicker(selectedGroup.value)
        navController.navigate(directions)
    }

    private fun navigateToBillingCycle() {
        // Same guard as for the type picker: with no cycle loaded the click is ignored.
        val selectedCycle = detailViewModel.billingCycleLiveData.value ?: return

        val directions = UsageDetailFragmentDirections.toBillingCycle(selectedCycle)
        navController.navigate(directions)
    }

    private fun showInfoDialog() {
        // With no attached context the message falls back to an empty string via orEmpty.
        val infoText =
            getContext()?.resources?.getString(com.norterio.android.feature.usage_detail.R.string.usage_info)
                .orEmpty()

        navController.navigate(
            R.id.usageInfo,
            PopUpDialogFragmentArgs(
                message = infoText,
                helpLink = detailViewModel.helpLink,
                showIcon = true
            ).toBundle()
        )
    }
}
