/*
 * Shows a bottom sheet that lists numbers and passes the number of a tapped item to a view model.
 * That view model comes from the activity's ViewModelProvider through the injected factory, so it
 * lives in the activity's store. A second activity-scoped view model is only told when the sheet
 * closes. Once the view exists, observers are attached and then loadItems is called: emitted items
 * go to the adapter, and a dismiss event notifies the activity view model and closes the sheet.
 */
package com.norterio.android.features.help_and_support.ui.change_number_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.norterio.android.features.help_and_support.ui.change_number_dialog.adapter.HelpAndSupportChangeNumberItemModel
import norterio.BaseBottomSheetDialog
import norterio.HelpAndSupportChangeNumberActivityViewModel
import norterio.HelpAndSupportChangeNumberAdapter
import norterio.HelpAndSupportChangeNumberBinding
import norterio.HelpAndSupportChangeNumberViewModel
import norterio.observe

class HelpAndSupportChangeNumberBottomSheetDialog :
    BaseBottomSheetDialog<HelpAndSupportChangeNumberViewModel>() {

    private lateinit var binding: HelpAndSupportChangeNumberBinding
    /**
     * Lazy, so requireActivity is only reached on first use, which happens inside the dismiss
     * observer once the fragment is attached.
     */
    private val activityViewModel: HelpAndSupportChangeNumberActivityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            HelpAndSupportChangeNumberActivityViewModel::class.java
        )
    }

    override fun initViewModel() {
        // The activity is the owner here, so every fragment that asks the activity's provider for
        // this class with this factory gets the same instance.
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(HelpAndSupportChangeNumberViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HelpAndSupportChangeNumberBinding.inflate(inflater).also {
            it.viewModel = viewModel
            // The adapter reports taps through onItemSelected, which forwards only the item's
            // number.
            it.adapter = HelpAndSupportChangeNumberAdapter(::onItemSelected)
            // Tying the binding to the view lifecycle stops layout updates once this dialog's view
            // is destroyed.
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    private fun onItemSelected(item: HelpAndSupportChangeNumberItemModel) {
        viewModel.select(item.number)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before loadItems starts, so whatever it produces already has a
        // subscriber.
        observeViewModel()
        viewModel.loadItems()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            observe(items) { binding.adapter?.submitList(it) }
            observe(dismissEvent) {
                // The activity view model is notified before dismiss() runs.
                activityViewModel.onDismissed()
                dismiss()
            }
        }
    }
}
