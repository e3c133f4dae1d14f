/*
 * Shows a bottom sheet of postcode choices that arrive through navigation arguments, optionally
 * with one preselected. onCreateView builds the binding and gives its adapter a reference to
 * onItemSelected, and onViewCreated then fills that adapter and wires the close button. A chosen
 * model is handed to an activity-scoped view model before the sheet pops itself, while the close
 * button pops without recording anything.
 */
package com.norterio.android.features.ndid.ui.confirm.postcode_bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.norterio.android.features.ndid.ui.adapter.NdidBottomSheetItemModel
import norterio.BaseBottomSheetDialogFragment
import norterio.ItemListAdapter
import norterio.PostcodeSelectionArgs
import norterio.PostcodeSelectionViewModel
import norterio.SelectionBottomSheetBinding
import norterio.Strings

class NdidPostcodeSelectionBottomSheetDialog : BaseBottomSheetDialogFragment<Nothing>() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it, so the later access
     * never meets an uninitialized property.
     */
    private lateinit var binding: SelectionBottomSheetBinding

    private val args: PostcodeSelectionArgs by navArgs()

    // Shared with the hosting activity so the selection reaches the confirm screen
    private val sharedViewModel: PostcodeSelectionViewModel by lazy {
        ViewModelProvider(requireActivity())[PostcodeSelectionViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SelectionBottomSheetBinding.inflate(inflater).apply {
            adapter = ItemListAdapter(::onItemSelected)
            title = getString(Strings.postcodeSelectionTitle)
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adapter?.apply {
            // A null models argument becomes an empty list, so the adapter gets an empty
            // submission rather than a null one.
            submitItems(args.models?.toList() ?: emptyList())
            args.selectedItem?.let { setSelectedItem(it) }
        }
        binding.closeButton.setOnClickListener { findNavController().popBackStack() }
    }

    private fun onItemSelected(model: NdidBottomSheetItemModel) {
        // Recorded before popping, because the activity-scoped view model outlives this fragment
        // and still holds the choice after the sheet is gone.
        sharedViewModel.select(model)
        findNavController().popBackStack()
    }

}
