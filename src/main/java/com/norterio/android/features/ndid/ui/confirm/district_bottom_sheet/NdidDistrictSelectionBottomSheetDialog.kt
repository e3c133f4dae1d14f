/*
 * Lets the user pick a district in a bottom sheet and hands the choice back through a shared view
 * model. The item list and any preselected item come from navigation arguments. A tap on an item
 * submits it to the activity-scoped shared view model and closes the sheet. The screen that opened
 * the sheet can observe the pick there. The close icon dismisses the sheet without submitting
 * anything.
 */
package com.norterio.android.features.ndid.ui.confirm.district_bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.norterio.android.R
import com.norterio.android.features.ndid.ui.adapter.NdidBottomSheetItemModel
import norterio.BaseBottomSheetDialogFragment
import norterio.DistrictSelectionAdapter
import norterio.DistrictSelectionBottomSheetBinding
import norterio.DistrictViewModel
import norterio.NdidDistrictSharedEventViewModel
import norterio.ViewModelProvider

/**
 * The type argument is Nothing because the sheet has no view model of its own; its state comes
 * from the navigation arguments and the shared view model.
 */
class NdidDistrictSelectionBottomSheetDialog : BaseBottomSheetDialogFragment<Nothing>() {

    private lateinit var binding: DistrictSelectionBottomSheetBinding

    private val districtViewModel: DistrictViewModel by navArgs()

    private val sharedViewModel: NdidDistrictSharedEventViewModel by lazy {
        // Taken from the activity scope, so the screen that opened the sheet sees the same
        // instance and receives the submitted district.
        ViewModelProvider(requireActivity()).get(NdidDistrictSharedEventViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DistrictSelectionBottomSheetBinding.inflate(inflater)

        binding.adapter = DistrictSelectionAdapter(::onItemSelected)

        binding.setTitle(getString(R.string.bsheet_title_district_list))
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            adapter?.apply {
                // A null item list becomes an empty list, so the sheet still opens, just with no
                // rows. Preselection is applied only when an item is given.
                setItems(districtViewModel.items()?.toList() ?: emptyList())
                districtViewModel.selectedItem()?.let { setSelectedItem(it) }
            }

            ivClose.setOnClickListener { findNavController().popBackStack() }
        }
    }

    private fun onItemSelected(district: NdidBottomSheetItemModel) {
        // The district is submitted before the pop, so the value already sits in the shared view
        // model when the sheet closes.
        sharedViewModel.submitDistrict(district)
        findNavController().popBackStack()
    }
}
