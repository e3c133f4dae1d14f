/*
 * Lists pending verifications, lets the user pick one and shows that item's customer reference
 * code. The list view model loads the list in onCreate, gets the navigation arguments once via
 * setup, and publishes list, scroll, detail-navigation and countdown events. setupObservers turns
 * those events into adapter updates and screen changes. A click updates both the adapter item and
 * the view model selection, and the selected item's reference code is shown again when the view is
 * recreated. A countdown timer started from a view model event sets countdownActive to false when
 * it ends.
 */
package com.norterio.android.features.ndid.ui.verification.pending.list

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.norterio.android.features.ndid.R
import com.norterio.common.core.domain.ndid.model.NdidVerificationPending
import com.norterio.resource_base.view.AppBarStateChangeListener
import javax.inject.Inject
import kotlin.math.abs
import norterio.BaseFragment
import norterio.FragmentNdidVerificationPendingListBinding
import norterio.NdidVerificationListDirections
import norterio.NdidVerificationPendingListAdapter
import norterio.NdidVerificationPendingListViewModel
import norterio.NdidVerificationPendingSharedViewModel
import norterio.NdidViewModel
import norterio.ViewModelFactoryHolder
import norterio.observe
import norterio.setVisible

internal class NdidVerificationPendingListFragment : BaseFragment<NdidVerificationPendingListViewModel>() {

    private lateinit var binding: FragmentNdidVerificationPendingListBinding

    @Inject
    lateinit var ndidViewModelFactory: ViewModelFactoryHolder<NdidViewModel>

    /**
     * These are navigation arguments read lazily from the fragment's arguments, and they are
     * passed to the view model only in onViewCreated.
     */
    private val sharedViewModel by navArgs<NdidVerificationPendingSharedViewModel>()

    /**
     * The adapter is created once per fragment instance and outlives view recreation. Each new
     * RecyclerView is attached to the same adapter.
     */
    private val adapter by lazy { NdidVerificationPendingListAdapter() }

    override fun setupObservers() {
        super.setupObservers()
        with(viewModel) {
            observe(scrollToTopEvent) { scrollToTop() }
            observe(navigateToDetailEvent) { navigateToDetail() }
            observe(pendingListData) { list ->
                adapter.updateItems(list)
                // An empty list shows the empty layout, and any other size hides it completely
                // with GONE.
                binding.layoutEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }
            observe(countdownEvent) { startCountdown(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load starts once per fragment instance. setup with the arguments happens later, in
        // onViewCreated.
        viewModel.loadPendingList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNdidVerificationPendingListBinding.inflate(inflater).apply {
            viewModel = this@NdidVerificationPendingListFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBarListener()
        setupScrollButton()
        setupRecyclerView()
        // Setup runs only when there is no saved state, so a restored fragment keeps its view
        // model's state instead of reapplying the arguments.
        if (savedInstanceState == null) {
            viewModel.setup(sharedViewModel)
        }
    }

    private fun setupAppBarListener() {
        val currentBinding = binding
        currentBinding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            updateScrollAlpha(currentBinding, appBarLayout, verticalOffset)
        }
    }

    private fun updateScrollAlpha(
        binding: FragmentNdidVerificationPendingListBinding,
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        binding.textViewToolbarTitle.alpha = abs(verticalOffset / appBarLayout.totalScrollRange.toFloat())
        binding.layoutHeader.alpha = 1 - abs(verticalOffset / appBarLayout.totalScrollRange.toFloat())
    }

    private fun setupScrollButton() {
        binding.appBarLayout.addOnOffsetChangedListener(ScrollButtonListener(binding))
    }

    private class ScrollButtonListener(
        private val binding: FragmentNdidVerificationPendingListBinding
    ) : AppBarStateChangeListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
            when (state) {
                State.EXPANDED -> binding.imageButtonScroll.setVisible(false)
                State.COLLAPSED -> binding.imageButtonScroll.setVisible(true)
                State.IDLE -> binding.imageButtonScroll.setVisible(false)
                else -> Unit
            }
        }
    }

    private fun setupRecyclerView() {
        val currentBinding = binding
        with(currentBinding.recyclerView) {
            // Removing the item animator means setActive changes redraw rows in place without the
            // default change animation.
            itemAnimator = null
            adapter = this@NdidVerificationPendingListFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }
        adapter.setOnItemClickListener { value: NdidVerificationPending, position: Int ->
            showReferenceCode(value)
            // The binding's view model is nullable, so if it is unset the selection steps are
            // skipped while the reference code is still shown. pendingList is indexed by the
            // adapter position, so both must keep the same order.
            currentBinding.viewModel?.apply {
                selectPending(value)
                pendingList[position].setActive(true)
                updatePendingSelection(value)
            }
        }
        // This redraws the reference panel for an item already selected before the view was
        // recreated. With no selection, the panel stays as inflated.
        showReferenceCode(viewModel.selectedPending)
    }

    private fun showReferenceCode(pendingRequest: NdidVerificationPending?) {
        with(binding) {
            // A null request changes nothing, and this method never hides the panel once it has
            // been shown.
            pendingRequest?.let {
                layoutReferenceCode.visibility = View.VISIBLE
                textViewReferenceCode.text = getString(R.string.ndid_ref_code_format, it.customerReferenceId)
            }
        }
    }

    private fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
        binding.appBarLayout.setExpanded(true)
    }

    private fun navigateToDetail() {
        val action = NdidVerificationListDirections.actionToDetail()
        navController.navigate(action)
    }

    private fun startCountdown(timeMillis: Long) {
        // The timer ticks every 1000 ms, but onTick is empty, so only the finish has an effect.
        // For example, 30000 ms clears countdownActive after about 30 seconds.
        val timeCountDownTimer = object : CountDownTimer(timeMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                viewModel.countdownActive.value = false
            }
        }
        timeCountDownTimer.start()
        // The started timer is passed to the view model, so the view model holds a reference to
        // the running timer.
        viewModel.setCountDownTimer(timeCountDownTimer)
    }

    override fun setupViewModel() {
        // The view model is scoped to this fragment, so it survives view recreation along with the
        // adapter.
        viewModel = ViewModelProvider(this, viewModelFactory).get(NdidVerificationPendingListViewModel::class.java)
    }
}
