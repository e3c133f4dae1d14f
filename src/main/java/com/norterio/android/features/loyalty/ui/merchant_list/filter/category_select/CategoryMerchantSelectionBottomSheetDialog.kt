/*
 * Shows the categories passed in navigation arguments in a bottom sheet, lets the user mark one,
 * and on Done confirms it in an activity-scoped view model, then closes. Each tap in the adapter
 * reaches setSelected through onCategorySelected. onViewCreated fills the adapter that
 * onCreateView placed on the binding with the categories and the initial selection from the
 * arguments.
 */
package com.norterio.android.features.loyalty.ui.merchant_list.filter.category_select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.norterio.common.core.domain.loyalty.model.GetCategoryMerchantResponse
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import norterio.CategoryMerchantSelectionArgs
import norterio.CategoryMerchantSelectionBinding
import norterio.CategoryListAdapter
import norterio.EventMerchantFilterViewModel

class CategoryMerchantSelectionBottomSheetDialog : BottomSheetDialogFragment() {

    private lateinit var binding: CategoryMerchantSelectionBinding

    private val navArgs by navArgs<CategoryMerchantSelectionArgs>()

    // Shared with the activity so the filter screen sees the chosen category
    private val viewModel: EventMerchantFilterViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EventMerchantFilterViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CategoryMerchantSelectionBinding.inflate(inflater)
        // The adapter is kept on the binding so that onViewCreated can fill it later. The
        // selectionMode from the arguments is handed to it unchanged.
        binding.category = CategoryListAdapter(this::onCategorySelected, navArgs.selectionMode)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.category?.apply {
            items = navArgs.categories.toList()
            selected = navArgs.selected
        }

        binding.doneButton.setOnClickListener {
            // If no category is selected, nothing is confirmed, but the sheet still navigates up.
            viewModel.apply { selectedCategory?.let { confirmCategory(it) } }
            findNavController().navigateUp()
        }
    }

    private fun onCategorySelected(category: GetCategoryMerchantResponse) {
        viewModel.setSelected(category)
    }
}
