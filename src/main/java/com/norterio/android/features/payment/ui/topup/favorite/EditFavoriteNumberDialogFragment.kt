/*
 * A bottom sheet lists favourite numbers for editing and reports changes to a shared event view
 * model. Creating the view loads the list, and each emission replaces the adapter's items. An
 * empty list closes the sheet and sends a notification through the activity-scoped
 * PaymentEventViewModel. Tapping a row navigates to a rename screen. The renamed number comes back
 * through eventViewModel.updatedFavouriteNumber, is applied to the view model, and that screen is
 * popped. Confirm commits the edits, closes the sheet and notifies.
 */
package com.norterio.android.features.payment.ui.topup.favorite

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norterio.common.core.domain.payment.model.FavouriteNumber
import kotlinx.coroutines.launch
import norterio.BaseBottomSheetDialogFragment
import norterio.DialogEditFavoriteNumberBinding
import norterio.EditFavoriteAdapter
import norterio.EditFavoriteNumberDialogFragmentDirections
import norterio.EditFavoriteViewModel
import norterio.PaymentEventViewModel
import norterio.R
import norterio.isThaiLanguage
import norterio.observe

class EditFavoriteNumberDialogFragment : BaseBottomSheetDialogFragment<EditFavoriteViewModel>() {
    private lateinit var binding: DialogEditFavoriteNumberBinding
    /**
     * Scoped to the activity rather than the fragment, so it outlives this sheet and is shared
     * with anything using the same activity scope.
     */
    private val eventViewModel: PaymentEventViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(PaymentEventViewModel::class.java)
    }
    /**
     * A row tap navigates to the rename destination. Number and name are force-unwrapped, so a row
     * with either one null throws.
     */
    private val editFavoriteAdapter: EditFavoriteAdapter = EditFavoriteAdapter { data ->
        lifecycleScope.launch {
            navController.navigate(
                EditFavoriteNumberDialogFragmentDirections.actionToUpdateNameNumber(data.number!!, data.name!!),
            )
        }
    }

    override fun getTheme(): Int {
        return R.style.EditFavoriteNumberThemeDark
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            observe(favouriteNumbers) {
                // An empty list leaves nothing to edit, so the sheet closes and listeners are told
                // the favourites changed.
                if (it.isEmpty()) {
                    this@EditFavoriteNumberDialogFragment.dismiss()
                    eventViewModel.notifyFavouriteChanged()
                } else {
                    updateFavorites(it)
                }
            }
            observe(refreshEvent) {
                viewModel.loadFavouriteNumbers()
            }

        }
        observe(eventViewModel.updatedFavouriteNumber) {
            viewModel.updateFavouriteNumbers(arrayListOf(it))
            // Returns from the rename screen to this sheet after the updated number is applied.
            navController.popBackStack()
        }

    }

    override fun initViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(EditFavoriteViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to false when the fragment has no attached activity.
        viewModel.isThaiLanguage.value = activity?.isThaiLanguage() ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogEditFavoriteNumberBinding.inflate(inflater)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.setAdapter(editFavoriteAdapter)
        viewModel.loadFavouriteNumbers()
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnConfirm.setOnClickListener {
            viewModel.confirmEdit()
            dismiss()
            eventViewModel.notifyFavouriteChanged()
        }
    }

    private fun updateFavorites(data: List<FavouriteNumber>) {
        editFavoriteAdapter.setItems(data)
        // Redraws every row after the items are replaced.
        editFavoriteAdapter.notifyDataSetChanged()
    }

}
