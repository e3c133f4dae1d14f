/*
 * Shows a grid of selectable amounts in a bottom sheet, three per row, seeded from the navigation
 * arguments. Of the adapter's callbacks, only the mobile one does anything. It marks the sheet as
 * loading and hands the amount to the view model. When the view model emits goToIdCardField, the
 * sheet pops itself off the back stack and publishes the value through the activity-scoped
 * PaymentEventViewModel. Both view models are obtained from the activity, so their state is shared
 * with other screens and outlives this sheet.
 */
package com.norterio.android.features.payment.ui.post_to_pre.amount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.norterio.android.features.payment.ui.topup.select_amount.amount.AmountDataType
import norterio.AmountAdapter
import norterio.BaseBottomSheetDialogFragment
import norterio.GridSpacingItemDecoration
import norterio.LeveledLog
import norterio.PaymentEventViewModel
import norterio.R
import norterio.SelectAmountBottomSheetBinding
import norterio.SelectAmountBottomSheetDialogArgs
import norterio.SelectAmountViewModel
import norterio.observe
import norterio.toRoundedString

class SelectAmountBottomSheetDialog : BaseBottomSheetDialogFragment<SelectAmountViewModel>() {
    private lateinit var binding: SelectAmountBottomSheetBinding
    private val argsViewModel: SelectAmountBottomSheetDialogArgs by navArgs()

    private val adapter: AmountAdapter by lazy {
        // Only mobile selections are handled; mail, fee and free-text selections are deliberately
        // ignored here.
        AmountAdapter(selectMobile = {
            selectAmount(it)
        }, selectMail = {

        }, selectFee = {

        }, selectFreeText = {

        })
    }
    private val eventViewModel: PaymentEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PaymentEventViewModel::class.java)
    }

    override fun createViewModel() {
        // Activity scope means a reopened sheet gets the same view model instance and any state it
        // still holds.
        val vm = ViewModelProvider(requireActivity(), viewModelFactory).get(SelectAmountViewModel::class.java)
        setViewModel(vm)
    }

    private fun selectAmount(amountData: AmountDataType) {
        // Loading is switched on before the request; nothing in this class switches it off again.
        binding.loading = true
        viewModel.selectAmount(amountData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Observers are registered before the binding exists and before the amounts are loaded.
        observeViewModel()
        binding = SelectAmountBottomSheetBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.oldAmount = argsViewModel.data.oldAmount.toRoundedString()
        setupRecyclerView()
        binding.adapter = adapter
        LeveledLog.d(argsViewModel.data.amountList.toString())
        // The list from the arguments has to be in place before loadAmounts() builds the adapter
        // items from it.
        viewModel.amountList.value = argsViewModel.data.amountList
        viewModel.loadAmounts()
        return binding.root
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // The spacing dimension is truncated to whole pixels and spread across the same three
            // columns as the layout manager.
            val dimension = this@SelectAmountBottomSheetDialog.resources.getDimension(R.dimen.section_spacing_sm).toInt()
            addItemDecoration(GridSpacingItemDecoration(3, dimension))
        }
        binding.layoutManager = GridLayoutManager(requireContext(), 3).also {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Items of view type 4 take the whole row.
                override fun getSpanSize(position: Int): Int {
                    // For example, a type 4 item at position 0 fills a row alone, and the next
                    // three ordinary items share the following row.
                    return if (adapter.getItemViewType(position) == 4) 3 else 1
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.amountItems) {
            LeveledLog.d("update adapter $it")
            adapter.submitList(it)
        }
        observe(viewModel.goToIdCardField) {
            LeveledLog.d("goToIdCardFieldDialog")
            // The sheet leaves the back stack first; the selected value then goes to the shared
            // event view model for whichever screen is observing it.
            getNavController().popBackStack()
            eventViewModel.setSelectedAmount(it)
        }
    }

    companion object
}
