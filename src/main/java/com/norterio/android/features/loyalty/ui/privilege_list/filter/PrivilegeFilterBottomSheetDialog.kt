/*
 * Shows a bottom sheet where the user chooses how the privilege list is sorted. The option passed
 * in the navigation arguments is checked when the sheet opens. Every click on a shown radio button
 * sends the resulting option straight to the activity-scoped EventPrivilegeFilterViewModel, so the
 * choice is recorded before Apply is pressed. Apply asks that shared view model to apply the
 * filter and then pops the sheet off the back stack. For the PRIVILEGE category the max and least
 * buttons are hidden and get no click listeners, so latest is the only choice.
 */
package com.norterio.android.features.loyalty.ui.privilege_list.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.norterio.android.features.loyalty.ui.privilege_list.model.SortingOption
import com.norterio.common.core.domain.loyalty.model.PrivilegeCategoryType
import androidx.lifecycle.ViewModel
import norterio.BaseBottomSheetDialog
import norterio.EventPrivilegeFilterViewModel
import norterio.PrivilegeFilterBinding
import norterio.PrivilegeFilterNavArgs
import norterio.R
import norterio.ViewModelProvider

class PrivilegeFilterBottomSheetDialog : BaseBottomSheetDialog<ViewModel>() {

    private lateinit var binding: PrivilegeFilterBinding
    private val navArgs by navArgs<PrivilegeFilterNavArgs>()
    /**
     * Activity scope lets the screen that opened this sheet read the same sorting state.
     */
    private val sharedViewModel by lazy {
        ViewModelProvider(requireActivity())[EventPrivilegeFilterViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PrivilegeFilterBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Checking a button from code does not fire its click listener, so the preset option is
        // not sent back to the shared view model.
        selectSortingOption(navArgs.sortingOption)

        // PRIVILEGE hides the max and least options, leaving only latest.
        if (navArgs.categoryType == PrivilegeCategoryType.PRIVILEGE) {
            binding.maxSortingRadioButton.visibility = View.GONE
            binding.leastSortingRadioButton.visibility = View.GONE
        } else {
            binding.leastSortingRadioButton.setOnClickListener(::onSortingSelected)
            binding.maxSortingRadioButton.setOnClickListener(::onSortingSelected)
        }

        binding.latestSortingRadioButton.setOnClickListener(::onSortingSelected)
        // Since clicks already stored the option, leaving the sheet without Apply keeps the stored
        // option but skips applyFilter.
        binding.applyButton.setOnClickListener {
            sharedViewModel.applyFilter()
            findNavController().popBackStack()
        }
    }

    private fun onSortingSelected(view: View) {
        // Only radio buttons have a checked state; any other view is ignored without touching the
        // view model.
        if (view !is RadioButton) return
        val isChecked = view.isChecked
        // A button that is not checked, or an unknown id, gives null, and that null is still
        // passed to setSortingOption. For example, a click that leaves latest checked sends
        // LATEST.
        val selectedOption = when(view.id) {
            R.id.latest_sorting_radio_button ->
                if (isChecked) SortingOption.LATEST else null

            R.id.least_sorting_radio_button ->
                if (isChecked) SortingOption.LEAST_TO_MAX else null

            R.id.max_sorting_radio_button ->
                if (isChecked) SortingOption.MAX_TO_LEAST else null

            else -> null
        }
        sharedViewModel.setSortingOption(selectedOption)
    }

    private fun selectSortingOption(sortingOption: SortingOption) {
        // Any option other than these three leaves every button unchecked.
        when (sortingOption) {
            SortingOption.LATEST -> binding.latestSortingRadioButton.isChecked = true
            SortingOption.LEAST_TO_MAX -> binding.leastSortingRadioButton.isChecked = true
            SortingOption.MAX_TO_LEAST -> binding.maxSortingRadioButton.isChecked = true
            else -> {}
        }
    }
}
