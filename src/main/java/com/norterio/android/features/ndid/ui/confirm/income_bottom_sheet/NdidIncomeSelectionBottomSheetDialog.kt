/*
 * Lets the user pick an income item in a bottom sheet. onCreateView inflates the selection layout
 * with an adapter routed to onItemSelected, onViewCreated loads the items and the preselected one
 * from the navigation arguments, and a tap stores the pick in an activity-scoped view model before
 * navigating up.
 */
package com.norterio.android.features.ndid.ui.confirm.income_bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.norterio.android.features.ndid.ui.adapter.NdidBottomSheetItemModel
import norterio.BaseBottomSheetDialogFragment
import norterio.IncomeSelectionArgs
import norterio.IncomeSelectionViewModel
import norterio.NdidBottomSheetItemAdapter
import norterio.NdidSelectionBottomSheetBinding
import norterio.Strings

class NdidIncomeSelectionBottomSheetDialog : BaseBottomSheetDialogFragment<Nothing>() {
    /**
     * Set in onCreateView. onViewCreated runs after it and reads it, so using the binding any
     * earlier would throw.
     */
    private lateinit var binding: NdidSelectionBottomSheetBinding
    private val navArgs: IncomeSelectionArgs by navArgs()

    // Scoped to the activity so the selection is visible after this sheet closes
    private val sharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(IncomeSelectionViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NdidSelectionBottomSheetBinding.inflate(inflater).apply {
            adapter = NdidBottomSheetItemAdapter(::onItemSelected)
            title = getString(Strings.ndid_income_selection_title)
            lifecycleOwner = this@NdidIncomeSelectionBottomSheetDialog.viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.adapter?.run {
            // Null items become an empty list, so the sheet opens with no rows instead of failing.
            setItems(navArgs.items?.toList() ?: emptyList())
            navArgs.selectedItem?.let { setSelected(item = it) }
        }

        binding.closeButton.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun onItemSelected(item: NdidBottomSheetItemModel) {
        // Stored before navigateUp so the value is already in the shared view model when the
        // previous screen resumes.
        sharedViewModel.setSelectedItem(item)
        findNavController().navigateUp()
    }
}
