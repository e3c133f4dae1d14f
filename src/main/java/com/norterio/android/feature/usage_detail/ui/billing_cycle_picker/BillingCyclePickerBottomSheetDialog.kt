/*
 * Shows billing cycles in a bottom sheet and returns the one the user taps to the previous
 * navigation destination. The view model is created in initViewModel, and it must exist before
 * onCreate writes its themeFlag, or the lateinit access throws. onCreateView hands the navigation
 * args to the view model and binds it and the adapter to the layout. observeState then feeds each
 * cycleState pair into the adapter, and a tap sends the chosen cycle back through the previous
 * back stack entry before the sheet closes.
 */
package com.norterio.android.feature.usage_detail.ui.billing_cycle_picker

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norterio.android.feature.usage_detail.R
import com.norterio.android.feature.usage_detail.domain.model.BillingCycleUI
import norterio.BaseBottomSheetDialog
import norterio.BillingCycleAdapter
import norterio.BillingCycleSharedViewModel
import norterio.BillingCycleViewModel
import norterio.FragmentBillingCyclePickerBinding
import norterio.isDarkTheme

class BillingCyclePickerBottomSheetDialog :
    BaseBottomSheetDialog<BillingCycleViewModel>() {

    private val args: BillingCycleSharedViewModel by navArgs()

    private lateinit var cycleViewModel: BillingCycleViewModel

    private lateinit var binding: FragmentBillingCyclePickerBinding

    /**
     * Built on first access, which happens in onCreateView, and each tapped row is sent to
     * onBillingCycleSelected.
     */
    private val adapter by lazy {
        BillingCycleAdapter(::onBillingCycleSelected)
    }

    override fun initViewModel() {
        cycleViewModel = ViewModelProvider(this, viewModelFactory).get(BillingCycleViewModel::class.java)
    }

    private fun onBillingCycleSelected(billingUi: BillingCycleUI) {
        // The caller reads the result from its own saved state under "selected_billing_cycle".
        // With no previous entry the write is skipped but the pop still runs.
        navController.previousBackStackEntry?.savedStateHandle?.set(
            "selected_billing_cycle",
            billingUi
        )
        navController.popBackStack()
    }

    override fun getTheme() = R.style.billing_cycle_picker_theme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A detached fragment has a null activity and falls back to false.
        cycleViewModel.themeFlag.value = activity?.isDarkTheme() ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBillingCyclePickerBinding.inflate(inflater)
        binding.adapter = adapter
        cycleViewModel.attachSharedViewModel(args)
        binding.viewModel = cycleViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cycleViewModel.setTitle(getString(R.string.label_current_cycle))
    }

    override fun observeState() {
        super.observeState()
        cycleViewModel.cycleState.observe(viewLifecycleOwner) {
            // The first value is the selected cycle and is applied only when non-null, so a null
            // keeps the adapter's current selection. The second value always replaces the list.
            it.first?.let { cycle ->
                adapter.setSelectedCycle(cycle)
            }
            adapter.setItems(it.second)
        }
    }

    companion object
}
