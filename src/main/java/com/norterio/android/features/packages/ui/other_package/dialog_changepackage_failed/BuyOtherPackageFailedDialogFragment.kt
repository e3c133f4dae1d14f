/*
 * Shows the result dialog for a failed package purchase. The failure data arrives as a navigation
 * argument and is handed to an activity-scoped view model in onCreate, bound into the inflated
 * layout in onCreateView, and turned into an amount and a message in onViewCreated according to
 * the failure status. The dialog closes by popping the navigation back stack when the view model's
 * close event fires.
 */
package com.norterio.android.features.packages.ui.other_package.dialog_changepackage_failed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.norterio.android.R
import norterio.BaseDialogFragment
import norterio.BuyOtherPackageFailedDialogBinding
import norterio.BuyOtherPackageFailedDialogViewModel
import norterio.ChangePackageFailedViewModel
import norterio.TextFormatter
import norterio.msisdn

class BuyOtherPackageFailedDialogFragment : BaseDialogFragment<BuyOtherPackageFailedDialogViewModel>() {

    lateinit var binding: BuyOtherPackageFailedDialogBinding

    /**
     * The navigation arguments are read lazily from the fragment's arguments bundle, on first
     * access of failureArgs.
     */
    val viewModelDelegate = navArgs<ChangePackageFailedViewModel>()
    private val failureArgs: ChangePackageFailedViewModel by viewModelDelegate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Full screen width, content height. Set here, once the content view has installed the
        // window decor, which resets a floating window to wrap its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to the activity and outlives this dialog, so the arguments are
        // pushed again on each creation to replace any earlier failure.
        dialogViewModel.initData(failureArgs)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BuyOtherPackageFailedDialogBinding.inflate(inflater).also {
            it.viewModel = dialogViewModel
            it.lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Example: a status of "NOT_ENOUGHT_BALANCE" sets notEnoughBalance to true and builds the
        // message from the phone number's msisdn; any other status gives the generic failure
        // message.
        val isNotEnoughBalance = failureArgs.changePackageFailedUI.status == "NOT_ENOUGHT_BALANCE"

        binding.notEnoughBalance = isNotEnoughBalance

        if (isNotEnoughBalance) {
            // The formatted description is reduced with toString, so only its text reaches the
            // binding.
            binding.amount = TextFormatter().format(failureArgs.changePackageFailedUI.description).toString()
            binding.message =
                if (isNotEnoughBalance) getString(
                    R.string.buy_package_not_enough_balance_message,
                    failureArgs.changePackageFailedUI.phoneNumber.msisdn
                )
                else getString(R.string.buy_package_failed_message)
        } else {
            binding.amount = TextFormatter().format(failureArgs.changePackageFailedUI.description).toString()
            binding.message = getString(R.string.buy_package_failed_message)
        }
    }

    override fun observeData() {
        super.observeData()

        // Observed with the view lifecycle owner, so the pop only happens while the view exists;
        // popping removes this dialog's destination from the back stack.
        dialogViewModel.closeEvent.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }

    override fun initViewModel() {
        // Scoped to the activity rather than this fragment, so the same instance is shared with
        // anything else in the activity that requests this class.
        dialogViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(BuyOtherPackageFailedDialogViewModel::class.java)
    }

}
