/*
 * Collects a cash card number in a full-width dialog and reports the payment outcome. The dialog's
 * own view model, scoped to this fragment, receives the destination from the navigation arguments
 * and drives the layout through data binding. Observers react to its events: card number changes
 * toggle validity, dismissal and success pop the dialog, and errors change the button state. A
 * success message goes through the activity-scoped payment event view model, so it reaches a model
 * that outlives this dialog.
 */
package com.norterio.android.features.payment.ui.cash_card

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.norterio.android.features.payment.R
import norterio.BaseDialogFragment
import norterio.ButtonState
import norterio.CashCardFieldArgs
import norterio.CashCardFieldBinding
import norterio.CashCardFieldViewModel
import norterio.NavigationHelper
import norterio.ObserveExtensions
import norterio.PaymentEventViewModel

class CashCardFieldDialog : BaseDialogFragment<CashCardFieldViewModel>() {
    private lateinit var binding: CashCardFieldBinding

    /**
     * Activity-scoped and created lazily, so the instance is shared with other screens of the same
     * activity and is only looked up once the fragment is attached.
     */
    private val paymentEventViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(PaymentEventViewModel::class.java)
    }

    /**
     * Holds the navigation arguments, not a view model; the delegate reads the arguments bundle on
     * first access.
     */
    private val cashCardViewModel: CashCardFieldArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background leaves only the inflated layout visible instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Full screen width, content height. Set here, once the content view has installed the window decor, which
        // resets a floating window to wrap its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CashCardFieldBinding.inflate(inflater)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        // Runs each time the view is created, so a recreated view passes the destination to the
        // view model again.
        viewModel.setTo(cashCardViewModel.event.to)

        // Starts at DEFAULT; it changes to ERROR on paymentErrorEvent and back to DEFAULT on
        // paymentSuccessEvent.
        binding.setButtonState(ButtonState.DEFAULT)

        return binding.root
    }


    override fun setupObservers() {
        super.setupObservers()

        val currentViewModel = viewModel
        with(currentViewModel) {
            ObserveExtensions.observe(this@CashCardFieldDialog, navigationEvent) {
                NavigationHelper.navigate(this@CashCardFieldDialog)
            }

            // Re-evaluated on every emission, so 15 characters gives false, 16 or more gives true,
            // and deleting a character clears validity again.
            ObserveExtensions.observe(this@CashCardFieldDialog, cardNumber) { value ->
                // A complete card number has at least 16 characters
                binding.setIsCardNumberValid(value.length >= 16)
            }

            ObserveExtensions.observe(this@CashCardFieldDialog, dismissEvent) {
                navController.popBackStack()
            }

            ObserveExtensions.observe(this@CashCardFieldDialog, paymentSuccessEvent) {
                navController.popBackStack()
                binding.setButtonState(ButtonState.DEFAULT)
                paymentEventViewModel.showMessage(getString(R.string.cash_card_payment_success_message))
            }

            ObserveExtensions.observe(this@CashCardFieldDialog, paymentErrorEvent) {
                binding.setButtonState(ButtonState.ERROR)
            }
        }
    }

    override fun setupViewModel() {
        // Scoped to this fragment, so its state is dropped once the dialog leaves the back stack,
        // unlike the activity-scoped model in CvvFieldDialog.
        viewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(CashCardFieldViewModel::class.java)
    }
}
