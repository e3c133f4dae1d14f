/*
 * Shows a dialog reporting a failed package purchase, built from the BuyPackageFailedUI passed as
 * a navigation argument. onCreate hands the arguments to an activity-scoped view model, and
 * onCreateView binds the layout to it. onViewCreated then fills the balance and message from the
 * failure status. A dismiss event from the view model pops the dialog off the navigation back
 * stack.
 */
package com.norterio.android.features.packages.ui.package_detail.dialog_buy_package_failed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import norterio.BaseDialogFragment
import norterio.BuyPackageFailedDialogBinding
import norterio.BuyPackageFailedDialogFragmentArgs
import norterio.BuyPackageFailedDialogViewModel
import norterio.PriceFormatter
import norterio.R
import norterio.TextFormatter

class BuyPackageFailedDialogFragment : BaseDialogFragment<BuyPackageFailedDialogViewModel>()  {
    private val args: BuyPackageFailedDialogFragmentArgs by navArgs()

    private lateinit var binding: BuyPackageFailedDialogBinding




    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The transparent background removes the default dialog frame so only the inflated layout
        // draws one.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Full screen width, content height. Set here, once the content view has installed the
        // window decor, which resets a floating window to wrap its content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model belongs to the activity and can outlive this dialog, so the arguments are
        // passed to it again every time the dialog is created.
        baseViewModel.attach(args)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BuyPackageFailedDialogBinding.inflate(inflater).apply {
            viewModel = baseViewModel as BuyPackageFailedDialogViewModel
            // Lets LiveData bound in the layout update the views, tied to the view's lifecycle
            // rather than the fragment's.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only an exact match of the status string selects the insufficient-balance variant; any
        // other status, including one differing only in case, gets the generic failure message.
        val isNotEnoughBalance = args.ui.status == "NOT_ENOUGHT_BALANCE"
        binding.notEnoughBalance = isNotEnoughBalance

        // Both branches format the description into the balance the same way; only the message
        // differs.
        if (isNotEnoughBalance){
            binding.balance = TextFormatter().format(args.ui.description).toString()
            binding.message = when (isNotEnoughBalance) {
                true -> getString(R.string.buy_package_not_enough_balance_message, PriceFormatter.format(args.ui.phoneNumber))
                else -> getString(R.string.buy_package_failed_message)
            }
        }else {
            binding.balance = TextFormatter().format(args.ui.description).toString()
            binding.message = getString(R.string.buy_package_failed_message)
        }
    }

    override fun observeEvents() {
        super.observeEvents()
        (baseViewModel as BuyPackageFailedDialogViewModel).dismissEvent.observe(viewLifecycleOwner, ::onDismissEvent)
    }

    /**
     * The event payload is ignored; any emission closes the dialog by popping it from the back
     * stack.
     */
    private fun onDismissEvent(any: Any) {
        findNavController().popBackStack()
    }






    override fun initViewModel() {
        baseViewModel = ViewModelProvider(requireActivity())[BuyPackageFailedDialogViewModel::class.java]
    }
}
