/*
 * Shows a bottom sheet of month items taken from the navigation arguments, marks the preselected
 * one, and hands a tapped item to an activity-scoped shared view model before closing.
 * onCreateView builds the binding and its adapter, and onViewCreated then fills that adapter, so
 * the two must run in that order. Both a selection and the back button close the sheet by popping
 * the back stack.
 */
package com.norterio.android.features.ndid.ui.history.month_bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.norterio.android.R
import com.norterio.android.features.ndid.ui.adapter.NdidBottomSheetItemModel
import norterio.BaseBottomSheetFragment
import norterio.NdidBottomSheetAdapter
import norterio.NdidHistoryMonthSelectionBottomSheetBinding
import norterio.NdidHistoryMonthSelectionBottomSheetDialogArgs
import norterio.NdidHistoryMonthSharedViewModel

class NdidHistoryMonthSelectionBottomSheetDialog : BaseBottomSheetFragment() {

    private val navArgs by navArgs<NdidHistoryMonthSelectionBottomSheetDialogArgs>()
    /**
     * Scoped to the activity, not this sheet, so any fragment of the same activity that gets this
     * type receives the same instance and still sees the chosen month after the sheet is gone.
     */
    private val sharedViewModel: NdidHistoryMonthSharedViewModel by lazy {
        ViewModelProvider(requireActivity())[NdidHistoryMonthSharedViewModel::class.java]
    }
    private lateinit var binding: NdidHistoryMonthSelectionBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NdidHistoryMonthSelectionBottomSheetBinding.inflate(inflater).apply {
            adapter =
                NdidBottomSheetAdapter(::onItemSelected)
            title = getString(R.string.history_month_title)
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null items become an empty list. The selection is set after the items so it applies to
        // the list just loaded.
        binding.adapter?.apply {
            setItems(navArgs.items?.toList() ?: emptyList())
            navArgs.selectedItem?.let {
                setSelectedItem(it)
            }
        }

        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * The choice is recorded before popping, so it is already in the shared view model when the
     * sheet leaves the back stack.
     */
    private fun onItemSelected(dateTime: NdidBottomSheetItemModel) {
        sharedViewModel.selectMonth(dateTime)
        findNavController().popBackStack()
    }
}
