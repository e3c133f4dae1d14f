/*
 * Shows a bottom sheet that lists privilege categories and lets the user pick one. A click
 * listener object is set on the binding and then filled with the categories and the current
 * selection from the navigation arguments. Each tap is forwarded to the activity-scoped
 * EventPrivilegeFilterViewModel as the pending selection. Confirm commits that pending selection
 * to the same view model and closes the sheet.
 */
package com.norterio.android.features.loyalty.ui.privilege_list.filter.category_selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.norterio.android.features.loyalty.domain.home.model.PrivilegeCategoryUi
import androidx.lifecycle.ViewModel
import norterio.BaseBottomSheetDialog
import norterio.CategoryClickListener
import norterio.CategorySelectionBinding
import norterio.CategorySelectionNavArgs
import norterio.EventPrivilegeFilterViewModel
import norterio.ViewModelProvider

class CategorySelectionBottomSheetDialog : BaseBottomSheetDialog<ViewModel>() {

    private lateinit var binding : CategorySelectionBinding
    private val navArgs by navArgs<CategorySelectionNavArgs>()
    private val sharedViewModel by lazy {
        ViewModelProvider(requireActivity())[EventPrivilegeFilterViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CategorySelectionBinding.inflate(inflater)
        // Set here so the listener already exists when onViewCreated fills it with data.
        binding.listener = CategoryClickListener(::onCategorySelected)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.listener?.apply {
            // The navigation argument is copied from an array into a list before the listener
            // receives it.
            setCategories(navArgs.categories.toList())
            setSelectedCategory(navArgs.selectedCategory)
        }
        binding.confirmButton.setOnClickListener {
            val viewModel = sharedViewModel
            // The pending selection lives in the shared view model rather than in this sheet, so
            // the last tap recorded there is what gets confirmed.
            val selectedCategory = viewModel.selectedCategory
            if (selectedCategory != null)
                viewModel.confirmCategory(selectedCategory)
            // The sheet closes even when nothing is selected, in which case no category is
            // confirmed.
            findNavController().popBackStack()
        }
    }

    private fun onCategorySelected(categoryUi: PrivilegeCategoryUi) {
        sharedViewModel.selectCategory(categoryUi)
    }
}
