/*
 * Shows a confirmation dialog for removing a saved payment favourite, identified by the number and
 * name passed in as navigation arguments. Confirming asks the activity-scoped view model to remove
 * it and closes the dialog straight away. When the view model reports success, the favourite is
 * rebuilt from the arguments and posted to its removedFavourite value, where other observers of
 * that view model can read it.
 */
package com.norterio.android.features.payment.ui.pay_for_other.favorite.remove_favorite_dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.norterio.common.core.domain.payment.model.FavouriteNumber
import norterio.BaseDialogFragment
import norterio.R
import norterio.RemovePaymentFavoriteDialogArgs
import norterio.RemovePaymentFavoriteDialogBinding
import norterio.RemovePaymentFavoriteDialogViewModel
import norterio.observe
import norterio.toDisplayNumber

class RemovePaymentFavoriteDialogFragment : BaseDialogFragment<RemovePaymentFavoriteDialogViewModel>() {
    /**
     * Supplies the number shown on the button and the name and number used to rebuild the removed
     * favourite.
     */
    private val args: RemovePaymentFavoriteDialogArgs by navArgs()

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: RemovePaymentFavoriteDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window may be null, so each setting is skipped rather than failing.
        val windows = dialog.window

        // set width as a full screen
        windows?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        // transparent window background
        windows?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RemovePaymentFavoriteDialogBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        isCancelable = true

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The full-width layout is applied again here so it still holds once the dialog is shown.
        dialog?.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The template receives the number in display form, so the label does not show the raw
        // argument value.
        binding.btnRemoveFavorite.text = String.format(getString(R.string.topup_my_remove_favorit), args.number.toDisplayNumber())

        binding.btnConfirm.setOnClickListener {
            viewModel.removeFavorite()
            // The dialog closes without waiting for the result; the removal outcome arrives later
            // through removeFavoriteSuccess.
            dismiss()
        }
    }

    override fun observeState() {
        super.observeState()
        viewModel.apply {
            // Only name and number from the arguments are used, so the posted favourite matches
            // what this dialog was opened for.
            observe(removeFavoriteSuccess) {
                val number = args.number
                val name = args.name
                val favourite = FavouriteNumber(name, number)
                removedFavourite.postValue(favourite)
            }
        }
    }

    override fun initViewModel() {
        // Scoping to the activity keeps the same view model instance after the dialog is
        // dismissed, and shares it with other fragments of that activity.
        viewModel = ViewModelProviders.of(
            requireActivity(),
            viewModelFactory
        ).get(RemovePaymentFavoriteDialogViewModel::class.java)
    }
}
