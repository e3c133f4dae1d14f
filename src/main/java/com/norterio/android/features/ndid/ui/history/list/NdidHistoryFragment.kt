/*
 * Shows the NDID history as a scrolling list under a collapsing app bar that fades its titles and
 * toggles a scroll-to-top button. The view model drives the screen through observed streams:
 * history updates and clear signals go to the adapter, progress streams toggle a spinner, error
 * streams open a dialog, and bottom-sheet items navigate to a sheet. A month view model shared
 * across the activity reports a selected item, which is passed on to the history view model. The
 * binding is created in onCreateView, and everything set up in onViewCreated relies on it.
 */
package com.norterio.android.features.ndid.ui.history.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.norterio.android.features.ndid.ui.adapter.NdidBottomSheetItemModel
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.ndid.model.NdidHistory
import com.norterio.resource_base.view.AppBarStateChangeListener
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import javax.inject.Inject
import kotlin.math.abs
import norterio.BaseFragment
import norterio.FragmentNdidHistoryBinding
import norterio.NdidBottomSheetArgs
import norterio.NdidHistoryAdapter
import norterio.NdidHistoryViewModel
import norterio.NdidMonthViewModel
import norterio.R
import norterio.ListResource as Resource
import norterio.ViewModelFactoryHolder
import norterio.observe
import norterio.setVisible

class NdidHistoryFragment :
    BaseFragment<NdidHistoryViewModel>() {

    lateinit var binding: FragmentNdidHistoryBinding

    @Inject
    lateinit var ndidMonthViewModelFactory: ViewModelFactoryHolder<NdidMonthViewModel>

    /**
     * Scoped to the activity, so other screens in the same activity share this instance; lazy
     * because the injected factory is lateinit and would throw if read before injection.
     */
    private val monthViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidMonthViewModelFactory)
            .get(NdidMonthViewModel::class.java)
    }

    private val historyAdapter by lazy {
        NdidHistoryAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNdidHistoryBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        // Tying bindings to the view lifecycle stops layout observers when the view is destroyed,
        // even while the fragment stays on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setupAppBarListener()
        setupScrollButton()


        // Both requests run every time the view is created, including on return from the back
        // stack.
        viewModel.fetchHistory()
        viewModel.refreshHistory()
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(NdidHistoryViewModel::class.java)
    }

    override fun bindObservers() {
        super.bindObservers()

        observe(viewModel.scrollSignal) { scrollToTop() }

        observe(viewModel.reloadSignal) { viewModel.reload() }

        observe(viewModel.historyUpdates, this::onHistoryChanged)

        // Passing null to the same update method that receives history resources empties the list.
        observe(viewModel.clearSignal) { historyAdapter.update(null) }

        observe(viewModel.progressShow) {
            setProgressVisibility(View.VISIBLE)
        }

        observe(viewModel.progressHide) {
            setProgressVisibility(View.GONE)
        }


        observe(viewModel.bottomSheetItems, this::showBottomSheet)

        observe(viewModel.errorResId, this::showErrorResId)

        observe(viewModel.errorResponse, this::showError)

        // The month selection made elsewhere in the activity is forwarded so this history view
        // model can act on it.
        observe(this.monthViewModel.selectedItem) {
            viewModel.selectItem(it)
        }
    }


    /**
     * Expanding the app bar sets the offset back to zero, so the offset listeners fade the header
     * back in and hide the scroll button.
     */
    fun scrollToTop() {
        binding.run {
            recyclerView.scrollToPosition(0)
            appBar.setExpanded(true)
        }
    }

    private fun setupAppBarListener() {
        binding.apply {
            // Fade the toolbar title in and the header out while the app bar collapses
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                textViewToolbarTitle.alpha =
                    abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
                // Both alphas are the collapsed fraction: with totalScrollRange 200 and offset
                // -50, the toolbar title gets 0.25 and the header 0.75; at -200 they become 1 and
                // 0.
                layoutHeaderTitle.alpha =
                    1 - abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
            })
        }
    }


    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            adapter = historyAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupScrollButton() {
        // The listener keeps this local copy, so it always refers to the binding that existed when
        // it was registered.
        val binding = binding
        binding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout?,
                state: AppBarStateChangeListener.State?
            ) {
                // The button is shown only when the app bar is fully collapsed; expanded and
                // in-between states hide it, and a null state changes nothing.
                when (state) {
                    AppBarStateChangeListener.State.EXPANDED  -> binding.imageButtonScroll.setVisible(false)
                    AppBarStateChangeListener.State.COLLAPSED -> binding.imageButtonScroll.setVisible(true)
                    AppBarStateChangeListener.State.IDLE      -> binding.imageButtonScroll.setVisible(false)
                    else                                      -> Unit
                }
            }
        })
    }

    private fun showErrorResId(resId: Int) {
        CommonErrorDialogFragment.newInstance(
            2,
            getString(resId)
        ).show(
            childFragmentManager,
            CommonErrorDialogFragment::class.java.simpleName
        )
    }


    private fun showError(errorResponse: ErrorResponse) {
        // The server's description is preferred; only when it is null is a message derived from
        // the generic error used.
        val description = errorResponse.description
            ?: getErrorMessage(errorResponse.genericError)

        CommonErrorDialogFragment.newInstance(
            3,
            description
        ).show(
            childFragmentManager,
            CommonErrorDialogFragment::class.java.simpleName
        )
    }

    /**
     * Show bottom sheet
     */
    private fun showBottomSheet(items: List<NdidBottomSheetItemModel>) {

        // The items go to the sheet as an array, together with the view model's current
        // selectedModel, through the args bundle of this navigation action.
        val actionResId = R.id.action_ndid_history_to_bottom_sheet
        val bundle = NdidBottomSheetArgs(
            items.toTypedArray(),
            viewModel.selectedModel
        ).toBundle()

        this.navController.navigate(actionResId, bundle)
    }

    private fun onHistoryChanged(resource: Resource<NdidHistory>) {
        // The whole resource goes to the adapter, which decides how to render it.
        historyAdapter.update(resource)
    }

    private fun setProgressVisibility(visibility: Int) {
        this.binding.progress.visibility = visibility
    }

    companion object
}
