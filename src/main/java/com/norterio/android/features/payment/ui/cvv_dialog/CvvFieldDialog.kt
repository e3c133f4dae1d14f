/*
 * Asks for a card CVV in a full-width dialog and hands the result to the activity-scoped payment
 * event view model. The navigation arguments initialize the dialog's view model and supply the
 * card info and label shown in the layout. The CVV input's callback enables the confirm button and
 * pushes the typed value into the binding. Submit and cancel events from the view model each
 * notify the shared payment model first and then pop the dialog.
 */
package com.norterio.android.features.payment.ui.cvv_dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import norterio.BaseDialogFragment
import norterio.CvvFieldArgs
import norterio.CvvFieldBinding
import norterio.CvvFieldViewModel
import norterio.PaymentEventViewModel

class CvvFieldDialog : BaseDialogFragment<CvvFieldViewModel>() {
    private lateinit var binding: CvvFieldBinding
    /**
     * Holds the navigation arguments, not a view model.
     */
    private val cvvArgsViewModel: CvvFieldArgs by navArgs()
    private val paymentEventViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(PaymentEventViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Full screen width, content height. Set here, once the content view has installed the window decor, which
        // resets a floating window to wrap its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is activity-scoped and reused across dialog instances, so it is
        // reinitialized with this dialog's arguments on every creation.
        viewModel.initialize(cvvArgsViewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CvvFieldBinding.inflate(inflater)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Disabled until the first validity callback, so the button cannot be pressed before any
        // CVV has been checked.
        binding.confirmButton.isEnabled = false
        // Each change sets the button's enabled state from isValid and updates the bound cvv, so
        // both always reflect the latest input.
        binding.cvvInput.setOnCvvChangedCallback { cvv, isValid ->
            binding.confirmButton.isEnabled = isValid
            binding.setCvv(cvv)
        }
        binding.setCardInfo(viewModel.getCardInfo(cvvArgsViewModel.card))
        binding.setCardLabel(cvvArgsViewModel.cardLabel)
    }

    /**
     * The shared model is notified before popping, so the CVV is delivered before this dialog
     * leaves the back stack.
     */
    private fun submitCvv(cvv: String) {
        paymentEventViewModel.onCvvSubmitted(cvv)
        navController.popBackStack()
    }

    override fun setupObservers() {
        super.setupObservers()

        // Observers use the view lifecycle, so they stop delivering once the dialog's view is
        // destroyed.
        with(viewModel.submitCvvEvent) {
            observe(viewLifecycleOwner, Observer { cvv ->
                submitCvv(cvv)
            })
        }

        with(viewModel.cancelEvent) {
            observe(viewLifecycleOwner, Observer {
                paymentEventViewModel.onCvvCancelled()
                navController.popBackStack()
            })
        }
    }

    override fun setupViewModel() {
        // Scoped to the activity rather than the fragment, so its state survives this dialog being
        // popped and recreated.
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(CvvFieldViewModel::class.java)
    }
}
