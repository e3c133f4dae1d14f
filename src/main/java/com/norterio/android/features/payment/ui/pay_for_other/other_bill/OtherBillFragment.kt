/*
 * Shows the bills for a phone number passed in as a navigation argument, and lets the user select
 * bills, edit amounts, open the terms screen or choose a payment method. OtherBillViewModel holds
 * the bill list, total due, errors and loading state, and the observers in bindObservers push them
 * into the adapter and the data-binding fields. PayBillEventViewModel is shared through the
 * activity: its events set the other-bill amount and trigger reloads, and it receives this
 * screen's loading state. bindObservers reads the lateinit phoneNumber and binding, so it relies
 * on onCreateView having run first. Paying goes through PaymentActivity started for a result, and
 * a RESULT_OK pops this screen.
 */
package com.norterio.android.features.payment.ui.pay_for_other.other_bill

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.norterio.android.R
import com.norterio.android.features.payment.ui.PayBillActivity
import com.norterio.android.features.payment.ui.PaymentActivity
import com.norterio.android.features.payment.ui.method.event.GoToSelectPaymentMethodEvent
import com.norterio.android.features.payment.ui.review_payment.ReviewPaymentBill
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.payment.model.PaymentMethodKey
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import kotlinx.coroutines.launch
import norterio.BaseFragment
import norterio.FragmentOtherBillBinding
import norterio.OtherBillFragmentArgs
import norterio.OtherBillFragmentDirections
import norterio.OtherBillViewModel
import norterio.PayBillBillAdapter
import norterio.PayBillEventViewModel
import norterio.PayBillItem
import norterio.PaymentActivityArgs
import norterio.StringRes
import norterio.formatCurrency
import norterio.formatMsisdn
import norterio.observe

class OtherBillFragment : BaseFragment<OtherBillViewModel>() {

    private lateinit var binding: FragmentOtherBillBinding
    private val args: OtherBillFragmentArgs by navArgs()
    private lateinit var phoneNumber: String
    /**
     * Scoped to the activity, so this instance is shared with the host's other fragments. Being
     * lazy, requireActivity is not called before the fragment is attached.
     */
    private val payBillEventViewModel: PayBillEventViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(PayBillEventViewModel::class.java)
    }

    /**
     * Starts with an empty list and is filled by showBills. The five function references route row
     * clicks from the adapter back to this fragment's handlers.
     */
    private val myBillAdapter by lazy {
        PayBillBillAdapter(
            listOf(),
            ::onMyBillCollapseClicked,
            ::onMyBillNumberSelected,
            ::onMyBillMoreNumberClicked,
            ::onEditAmountClicked,
            ::onEditAdvanceAmountClicked
        )
    }

    /**
     * The view model owns which bills are selected, and the updated list comes back through the
     * myBills observer.
     */
    private fun onMyBillNumberSelected(index: Int) {
        viewModel.selectBillDetailAtIndex(index)
    }

    private fun onMyBillMoreNumberClicked() {
    }

    private fun onMyBillCollapseClicked() {
    }

    /**
     * Scoped to this fragment, unlike payBillEventViewModel.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(
            this@OtherBillFragment,
            viewModelFactory
        ).get(OtherBillViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOtherBillBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        // Keeps the raw argument. Only the bound copy is formatted for display, while the raw
        // value is used for loading and for payment events.
        phoneNumber = args.msisdn
        binding.phoneNumber = phoneNumber.formatMsisdn()

        // The navigate call runs later in a coroutine, so the view model is told about the payment
        // type before the screen actually changes.
        binding.itemPayOtherPayBillPay.setOnClickListener {
            goToPaymentTermCondition()
            viewModel.selectedPaymentType()
        }

        binding.itemPayOtherPayBillPaymentMethod.setOnClickListener {
            goToSelectPaymentMethod()
            viewModel.sendEventGoToSelectPaymentMethodHit()
        }
        binding.adapter = myBillAdapter
        return binding.root
    }

    /**
     * The destination check blocks a second navigation from a quick double tap, because after the
     * first navigate the current destination is no longer otherBill. Amounts are passed as
     * formatted strings, and a null result from formatCurrency becomes "0.00".
     */
    private fun onEditAmountClicked(payBillItemId: Int, previousAmountDue: Double, amountDue: Double, serviceFee: Double) {
        if (navController.currentDestination?.id == R.id.otherBill) {
            lifecycleScope.launch {
                val action = OtherBillFragmentDirections.actionOtherBillFragmentToEditAmountFragment(
                    payBillItemId.toString(),
                    previousAmountDue.formatCurrency() ?: "0.00",
                    amountDue.formatCurrency() ?: "0.00",
                    serviceFee.formatCurrency() ?: "0.00"
                )
                navController.navigate(action)
                viewModel.goToEditAmountScreen()
            }
        }
    }

    /**
     * The phoneNumber parameter shadows the field. This is called both by the adapter and by the
     * editAdvanceUpdateBillItemClicked observer.
     */
    private fun onEditAdvanceAmountClicked(payBillItemId: Int, amountDue: Double, phoneNumber: String, advancePaidAmount: Double) {
        if (navController.currentDestination?.id == R.id.otherBill) {
            lifecycleScope.launch {
                val action = OtherBillFragmentDirections.actionOtherBillFragmentToEditAdvanceAmountFragment(
                    payBillItemId.toString(),
                    amountDue.formatCurrency() ?: "0.00",
                    phoneNumber,
                    advancePaidAmount.formatCurrency() ?: "0.00"
                )
                navController.navigate(action)
            }
        }
    }

    private fun goToPaymentTermCondition() {
        // This is true only while this screen is still the current destination.
        val isPaymentTerm = navController.currentDestination?.id == R.id.otherBill
        if (isPaymentTerm) {
            lifecycleScope.launch {
                val action = OtherBillFragmentDirections.actionOtherBillFragmentToPaymentTermConditionFragment()
                navController.navigate(action)
            }
        }
    }

    private fun goToSelectPaymentMethod() {
        // The event is built from the current view model state. Only bills for which isSelected()
        // is true become ReviewPaymentBill entries, and a null totalOutstandingAmount is sent as
        // 0.0.
        val event = GoToSelectPaymentMethodEvent(
            phoneNumber, viewModel.myBillTotalAmountDue.value.toString(),
            "from_pay_for_other",
            PaymentMethodKey.Module.PAYMENT,
            false, viewModel.getBillingAccount(),
            viewModel.myBills.value?.filter { it.isSelected() }?.map {
                ReviewPaymentBill(
                    it.accountNumber,
                    it.amountDue,
                    it.advancePay,
                    it.instalmentAmount,
                    it.previousAmountDue,
                    it.serviceFee,
                    it.advanceUpdateAmount,
                    it.totalOutstandingAmount ?: 0.0
                )
            })
        val bundle = PaymentActivityArgs(event).toBundle()
        val intent = Intent(activity, PaymentActivity::class.java)
        intent.putExtras(bundle)
        intent.putExtra("startAtPaymentMethod", true)
        // The request code identifies this launch in onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_PAYMENT_ACTIVITY_CHECK_OUT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed payment leaves this screen in place. Only a successful result from
        // this request pops it.
        if ((requestCode == REQUEST_CODE_PAYMENT_ACTIVITY_CHECK_OUT) && (resultCode == Activity.RESULT_OK)) {
            navController.popBackStack()
        }
    }

    private fun showBills(bills: List<PayBillItem>) {
        myBillAdapter.submitList(bills)
        // Calling notifyDataSetChanged after submitList forces every row to rebind.
        myBillAdapter.notifyDataSetChanged()
    }

    override fun bindObservers() {
        super.bindObservers()
        observe(viewModel.myBills) {
            it?.let {
                showBills(it)
            }
        }

        observe(viewModel.myBillTotalAmountDue) {
            binding.amount = it.formatCurrency()
            // A total of 0.0 or less disables the payment-method row. For example, 0.0 disables it
            // and 150.5 enables it.
            binding.itemPayOtherPayBillPaymentMethod.isEnabled = it > 0
        }

        observe(viewModel.payBillErrorResponse) {
            showErrorDialog(it)
        }

        observe(viewModel.loading) {
            payBillEventViewModel.onLoading(it)
        }

        observe(viewModel.editAdvanceUpdateBillItemClicked) {
            // Always uses the first bill with item id 0. The bill's instalmentAmount is passed as
            // the amount due and its totalOutstandingAmount as the advance paid, and either falls
            // back to 0.0 when null.
            val billItem = viewModel.myBills.value?.get(0)
            onEditAdvanceAmountClicked(0, billItem?.instalmentAmount ?: 0.0, phoneNumber, billItem?.totalOutstandingAmount ?: 0.0)
        }

        // The event view model outlives this fragment, so events that arrive while it is not
        // resumed are ignored.
        observe(payBillEventViewModel.showOtherBillAmountEvent) { event ->
            if (!isResumed) return@observe
            event?.let {
                viewModel.setOtherBillAmount(it)
                // The amount due is passed as a string, taken from its toString value.
                viewModel.setBillingAccount(it.phoneNumber, it.otherBillAmountDue.toString())
                viewModel.loadAdvanceUpdateBill()
            }
        }

        observe(payBillEventViewModel.selectPaymentEvent) {
            viewModel.onBack()
        }

        // This does the same as the amount event, but also records the term-with-no-amount state
        // before reloading.
        observe(payBillEventViewModel.showOtherBillTermNoAmount) { event ->
            if (!isResumed) return@observe
            event?.let {
                viewModel.setOtherBillAmount(it)
                viewModel.setOtherBillTermNoAmount(it)
                viewModel.setBillingAccount(it.phoneNumber, it.otherBillAmountDue.toString())
                viewModel.loadAdvanceUpdateBill()
            }
        }

        observe(payBillEventViewModel.selectPaymentMethodClickEvent) {
            viewModel.onBack()
        }

        // Bills are loaded with the phone number stripped of its dashes
        viewModel.loadAdvanceUpdateBill(phoneNumber.replace("-", ""))
    }

    override fun onResume() {
        super.onResume()
        (activity as? PayBillActivity)?.binding?.payBillScrollView?.visibility = View.GONE
        (activity as? PayBillActivity)?.binding?.payBillPayBillChoicesView?.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        payBillEventViewModel.changePayForOtherAmountVisibility(0f)
    }

    private fun showErrorDialog(errorResponse: ErrorResponse?) {
        // If either the error or its description is null, the generic error text is shown instead.
        val description = errorResponse?.description ?: getString(StringRes.error_message_generic)
        CommonErrorDialogFragment.create(
            0,
            description
        ).apply {
            // Dismissing the dialog backs out through the host activity. The cast assumes the host
            // is a PayBillActivity.
            setOnDismiss {
                activity?.let {
                    (it as PayBillActivity).onBackPressed()
                }
            }
        }.show(
            childFragmentManager,
            CommonErrorDialogFragment::class.java.simpleName
        )
    }

    companion object {
        /**
         * onActivityResult compares against this value to recognise the PaymentActivity result.
         */
        private const val REQUEST_CODE_PAYMENT_ACTIVITY_CHECK_OUT = 296
    }
}
