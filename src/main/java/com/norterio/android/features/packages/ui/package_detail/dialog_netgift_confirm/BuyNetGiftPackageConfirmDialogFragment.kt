/*
 * Shows a confirmation dialog for buying a gift package and closes it when the view model reports
 * a button click. onCreateDialog and onStart set up the window. onCreateView inflates the
 * data-binding layout and binds it to the view model, which initViewModel assigns. onViewCreated
 * then fills the text views from the navigation arguments. The payment line it shows depends on
 * the user type and the payment method code.
 */
package com.norterio.android.features.packages.ui.package_detail.dialog_netgift_confirm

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
import com.norterio.common.core.domain.shared.model.UserType
import norterio.BaseDialogFragment
import norterio.BuyNetGiftPackageConfirmDialogBinding
import norterio.BuyNetGiftPackageConfirmDialogFragmentArgs
import norterio.BuyNetGiftPackageConfirmDialogViewModel
import norterio.R
import norterio.formatAmount

class BuyNetGiftPackageConfirmDialogFragment :
    BaseDialogFragment<BuyNetGiftPackageConfirmDialogViewModel>() {

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BuyNetGiftPackageConfirmDialogBinding

    /**
     * Read lazily from the fragment's arguments bundle on first access.
     */
    val args: BuyNetGiftPackageConfirmDialogFragmentArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background leaves only the inflated layout's own drawing visible,
        // in place of the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Full screen width, content height. Set here, once the content view has installed the
        // window decor, which resets a floating window to wrap its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BuyNetGiftPackageConfirmDialogBinding.inflate(inflater)
        binding.viewModel = viewModel
        // Uses the view lifecycle so LiveData expressions in the layout update only while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            titleText.text = args.confirmDetail.title
            priceText.text = args.confirmDetail.price
            subtitleText.text = args.confirmDetail.subtitle
            amountText.text = args.amount.formatAmount()

            // Payment method codes: 3 = amount shown, 4 = fixed label, 5 = credit card, 6 = detail text
            args.confirmDetail.details?.map<String?, Unit> {
                // Runs once for each entry of details, with it as that entry, and each run
                // overwrites detailText, so the last entry's result remains. When details is null
                // nothing runs, and detailText and detailDivider keep their layout values.
                when (args.confirmDetail.userType) {
                    UserType.POST_PAID -> {
                        when (args.confirmDetail.paymentMethod) {
                            3 -> {
                                detailText.text = getString(R.string.confirm_payment_bill_label) +"\n"+ args.confirmDetail.paymentAmount.formatAmount()
                                // INVISIBLE keeps the divider's space in the layout, while GONE in
                                // the other cases removes it.
                                detailDivider.visibility = View.INVISIBLE
                            }
                            4 -> {
                                detailText.text = getString(R.string.confirm_payment_method_label)
                                detailDivider.visibility = View.GONE
                            }
                            5 -> {
                                // The length check guards substring(12), which would throw on a
                                // shorter number. For example, "1234567890123456" yields "3456".
                                // If the check fails, nothing changes. The masked digits are shown
                                // only when the current entry is null; otherwise the entry text is
                                // shown.
                                if ((args.confirmDetail.creditCard?.number?.length ?: 0) > 12){
                                    detailText.text = it ?: "\n *"+args.confirmDetail.creditCard?.number?.substring(12)
                                }
                            }
                            6 -> {
                                detailText.text = it ?: ""
                                detailDivider.visibility = View.GONE
                            }
                        }
                    }
                    UserType.PRE_PAID -> {
                        when (args.confirmDetail.paymentMethod) {
                            3 -> {
                                detailText.text = getString(R.string.confirm_payment_prepaid_label) +"\n"+ args.confirmDetail.paymentAmount.formatAmount()
                                detailDivider.visibility = View.INVISIBLE
                            }
                            4 -> {
                                detailText.text = getString(R.string.confirm_payment_method_label)
                                detailDivider.visibility = View.GONE
                            }
                            5 -> {
                                if ((args.confirmDetail.creditCard?.number?.length ?: 0)  > 12){
                                    // Unlike the post-paid and corporate cases, pre-paid always
                                    // shows the card type and the digits after position 12,
                                    // ignoring the entry.
                                    detailText.text = "${args.confirmDetail.creditCard?.type}\n *${args.confirmDetail.creditCard?.number?.substring(12)}"
                                }
                            }
                            6 -> {
                                detailText.text = it ?: ""
                                detailDivider.visibility = View.GONE
                            }
                        }
                    }
                    UserType.CORP -> {
                        when (args.confirmDetail.paymentMethod) {
                            3 -> {
                                // Corporate users get the same bill label and amount layout as
                                // post-paid users.
                                detailText.text = getString(R.string.confirm_payment_bill_label) +"\n"+ args.confirmDetail.paymentAmount.formatAmount()
                                detailDivider.visibility = View.INVISIBLE
                            }
                            4 -> {
                                detailText.text = getString(R.string.confirm_payment_method_label)
                                detailDivider.visibility = View.GONE
                            }
                            5 -> {
                                if ((args.confirmDetail.creditCard?.number?.length ?: 0) > 12){
                                    // Same rule as post-paid: the entry text wins, and the masked
                                    // digits appear only for a null entry.
                                    detailText.text = it ?: "\n *"+args.confirmDetail.creditCard?.number?.substring(12)
                                }
                            }
                            6 -> {
                                detailText.text = it ?: ""
                                detailDivider.visibility = View.GONE
                            }
                        }
                    }
                    UserType.FIBER -> TODO()
                    UserType.ROAMING -> TODO()
                    null -> TODO()
                }
            }
        }

    }
    override fun observeViewModel() {
        super.observeViewModel()

        // Each emission pops the back stack, which dismisses this dialog. Observing with
        // viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.onButtonClicked.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }

    override fun initViewModel() {
        // Scoping the provider to the activity returns one instance per activity for this class.
        // That instance outlives the dialog and is shared with any other fragment there that asks
        // for it.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            BuyNetGiftPackageConfirmDialogViewModel::class.java
        )
    }
}
