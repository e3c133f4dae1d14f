/*
 * Shows a dismissible dialog for removing one favourite top-up number, with the number taken from
 * the navigation arguments. The remove button's label is built from that number. Tapping the
 * remove row calls the dialog view model's onRemoveClick and closes the dialog. When that view
 * model's removeEvent fires, the observer builds a FavouriteNumber from the same arguments and
 * hands it to PaymentEventViewModel. Both view models come from the activity's ViewModelProvider,
 * so this dialog shares them with the activity instead of owning them.
 */
package com.norterio.android.features.payment.ui.topup.favorite.remove_favorite_dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.norterio.common.core.domain.payment.model.FavouriteNumber
import norterio.BaseDialogFragment
import norterio.PaymentEventViewModel
import norterio.PhoneNumberFormatter
import norterio.RemoveFavoriteDialogBinding
import norterio.RemoveFavoriteDialogFragmentArgs
import norterio.RemoveFavoriteDialogViewModel
import norterio.StringResources
import norterio.observe

class RemoveFavoriteDialogFragment : BaseDialogFragment<RemoveFavoriteDialogViewModel>() {
    lateinit var binding: RemoveFavoriteDialogBinding

    private val args: RemoveFavoriteDialogFragmentArgs by navArgs()

    /**
     * Lazy, so requireActivity runs only on first use and not while the fragment is being
     * constructed.
     */
    private val paymentViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[PaymentEventViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Full width and transparent window background, so the inflated layout's own background
        // defines the visible shape.
        dialog.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RemoveFavoriteDialogBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        isCancelable = true
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The full-width size is applied again here, because window attributes set in
        // onCreateDialog can be replaced once the dialog is shown.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The string resource holds a format placeholder that String.format fills with the
        // formatted number.
        binding.removeButton.text =
            getString(StringResources.topup_my_remove_favorit).format(
                PhoneNumberFormatter.format(
                    args.number
                )
            )

        // The listener sits on removeLayout rather than removeButton. It does not remove anything
        // itself: removal happens in the removeEvent observer.
        binding.removeLayout.setOnClickListener {
            viewModel.onRemoveClick()
            dismiss()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The prefix and number come from the navigation arguments, not from the event's value.
        observe(viewModel.removeEvent) {
            val number = args.number
            val prefix = args.prefix
            val obj = FavouriteNumber(prefix, number)
            paymentViewModel.removeFavorite(obj)
        }
    }

    override fun createViewModel() {
        val vm = ViewModelProvider(requireActivity(), viewModelFactory)[RemoveFavoriteDialogViewModel::class.java]
        viewModel = vm
    }
}
