/*
 * Bottom sheet for editing saved favourite numbers. It loads the list through an activity-scoped
 * EditPaymentFavoriteViewModel and shows it in an adapter. It closes itself, and tells
 * PayBillEventViewModel so, when Save is pressed or the list becomes empty. Tapping an item
 * navigates to a favourite screen. When RemovePaymentFavoriteDialogViewModel reports a selected
 * favourite, that number is added and the back stack is popped. A completed removal triggers a
 * reload, and the reloaded list either refreshes the adapter or closes the sheet.
 */
package com.norterio.android.features.payment.ui.pay_for_other.favorite

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norterio.common.core.domain.payment.model.FavouriteNumber
import javax.inject.Inject
import kotlinx.coroutines.launch
import norterio.BaseBottomSheetDialogFragment
import norterio.DialogEditPaymentFavoriteNumberBinding
import norterio.EditFavoriteAdapter
import norterio.EditPaymentFavoriteViewModel
import norterio.PayBillEventViewModel
import norterio.PaymentNavigation
import norterio.RemovePaymentFavoriteDialogViewModel
import norterio.StyleResources
import norterio.ViewModelFactoryHolder
import norterio.isTablet
import norterio.observe

class EditPaymentFavoriteNumberDialogFragment : BaseBottomSheetDialogFragment<EditPaymentFavoriteViewModel>() {

    /**
     * Used only by createRemovePaymentFavoriteViewModel, so it must be injected before
     * removePaymentFavoriteViewModel is first read.
     */
    @Inject
    lateinit var removePaymentFavoriteDialogViewModelFactory: ViewModelFactoryHolder<RemovePaymentFavoriteDialogViewModel>

    /**
     * Lazy, so it is created on the first read in initObservers, not during construction. Its
     * activity scope lets it share state with the remove dialog.
     */
    private val removePaymentFavoriteViewModel: RemovePaymentFavoriteDialogViewModel by lazy {
        createRemovePaymentFavoriteViewModel()
    }

    private val payBillEventViewModel: PayBillEventViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(PayBillEventViewModel::class.java)
    }

    override fun getTheme(): Int = StyleResources.PaymentAddFavouriteBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // True only on tablets. A null activity gives false.
        viewModel.isCompact().value = activity?.isTablet() == true
    }

    private lateinit var binding: DialogEditPaymentFavoriteNumberBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogEditPaymentFavoriteNumberBinding.inflate(inflater)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.adapter = editFavoriteAdapter
        // Runs on every view creation. The results arrive through the favoriteNumbers observer,
        // not as a return value.
        viewModel.loadFavorites()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model confirms the edits before the sheet closes, and the shared event view
        // model is told last.
        binding.saveButton.setOnClickListener {
            viewModel.onConfirm()
            dismiss()
            payBillEventViewModel.dismissed()
        }
    }

    override fun setupViewModel() {
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(EditPaymentFavoriteViewModel::class.java)
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.apply {
            observe(favoriteNumbers()) {
                // After the last favourite is removed, the reload triggered by removeCompleted
                // yields an empty list, which closes the sheet instead of showing an empty one.
                if (it.isEmpty()) {
                    dismiss()
                    payBillEventViewModel.dismissed()
                } else {
                    updateFavorites(it)
                }
            }
            observe(removeCompleted()) {
                viewModel.loadFavorites()
            }
        }
        observe(removePaymentFavoriteViewModel.favoriteSelected()) {
            // add single favorite
            viewModel.addFavorites(
                arrayListOf(it)
            )
            navController.popBackStack()
        }
    }

    private fun createRemovePaymentFavoriteViewModel(): RemovePaymentFavoriteDialogViewModel {
        return ViewModelProvider(
            requireActivity(),
            removePaymentFavoriteDialogViewModelFactory
        ).get(
            RemovePaymentFavoriteDialogViewModel::class.java
        )
    }

    private fun updateFavorites(favouriteNumbers: List<FavouriteNumber>) {
        editFavoriteAdapter.setItems(favouriteNumbers)
        editFavoriteAdapter.refresh()
    }

    /**
     * Property initializers run during construction, so this adapter already exists when
     * onCreateView hands it to the binding. Clicks launch in the fragment's lifecycleScope, and
     * both number and name must be non-null or the call throws.
     */
    private val editFavoriteAdapter = EditFavoriteAdapter { favoriteNumber ->
        lifecycleScope.launch {
            val action = PaymentNavigation.toFavourite(favoriteNumber.number!!, favoriteNumber.name!!)
            navController.navigate(action)
        }
    }
}
