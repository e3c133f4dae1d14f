/*
 * Shows a list of bills to pay, keeps it in step with a fragment-scoped MyBillViewModel, and
 * routes the user to edit, terms, confirmation and payment screens. User actions from the adapter
 * and buttons go to the view model, and the view model's LiveData in turn drives the binding,
 * dialogs and navigation. Results from the edit screens come back through an activity-scoped
 * PayBillEventViewModel, which is shared with those screens, and are applied only while this
 * fragment is resumed. Payment opens PaymentActivity for a result, and a successful return clears
 * and reloads the bills.
 */
package com.norterio.android.features.payment.ui.my_bill

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.norterio.android.features.payment.ui.PayBillActivity
import com.norterio.android.features.payment.ui.PaymentActivity
import com.norterio.android.features.payment.ui.method.event.GoToSelectPaymentMethodEvent
import com.norterio.android.features.payment.ui.review_payment.ReviewPaymentBill
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.payment.model.PaymentMethodKey
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import kotlinx.coroutines.launch
import norterio.ApplicationViewModel
import norterio.BaseFragment2
import norterio.BillAmountChange
import norterio.DialogData
import norterio.EventBundle
import norterio.FragmentMyBillBinding
import norterio.LeveledLog
import norterio.MobileNumberFormatter
import norterio.MyBillAdapter
import norterio.MyBillFragmentDirections
import norterio.MyBillItem
import norterio.MyBillViewModel
import norterio.NumberFormatter
import norterio.PayBillEventViewModel
import norterio.R
import norterio.StringRes
import norterio.observe

class MyBillFragment : BaseFragment2<MyBillViewModel>() {

    /**
     * Created on first use through requireActivity(), so it must not be touched before the
     * fragment is attached.
     */
    private val applicationViewModel by lazy { provideApplicationViewModel() }
    /**
     * Scoped to the activity rather than this fragment, so the edit-amount screens and this
     * fragment see the same instance and its result events.
     */
    private val payBillEventViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(PayBillEventViewModel::class.java)
    }

    /**
     * Starts with no items and is filled by updateBills; each lambda forwards a row action, with
     * its bill index, to this fragment.
     */
    private val myBillAdapter by lazy {
        MyBillAdapter(
            listOf(),
            ::onMyBillCollapseClicked,
            { index -> selectBill(index) },
            ::onMyBillMoreNumberClicked,
            { index, amount, topup, advanceAmount ->
                onEditAmountClicked(index, amount, topup, advanceAmount)
            },
            { index, amount, mobileNumber, advanceAmount ->
                onEditAdvanceAmountClicked(index, amount, mobileNumber, advanceAmount)
            },
            { index -> removeBill(index) },
            { index -> sendBillSelection(index) },
        )
    }

    /**
     * Assigned in onCreateView; any observer or listener that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMyBillBinding

    private fun provideApplicationViewModel() =
        ViewModelProvider(requireActivity(), applicationViewModelFactory).get(ApplicationViewModel::class.java)

    private fun goToPaymentTermCondition() {
        // Navigates only while the current destination is this fragment, so a repeated event
        // cannot fire the action from another screen where it would not resolve.
        navController.currentDestination?.takeIf { it.id == R.id.myBillFragment }?.let {
            lifecycleScope.launch {
                val action = MyBillFragmentDirections.actionToPaymentTermCondition()
                navController.navigate(action)
            }
        }
    }

    private fun goToSelectPaymentMethod() {
        // Builds the payment request from the current view model state and starts PaymentActivity
        // at its payment-method step. Only selected bills become ReviewPaymentBill entries, so
        // three bills with two selected send two. A null advance amount is sent as 0.0.
        LeveledLog.debug("TEST_MY_BILL: ${viewModel.billingAccounts}")
        val paymentEvent = GoToSelectPaymentMethodEvent(
            viewModel.mobileNumber.value ?: "",
            "${viewModel.totalAmount.value}",
            "from_my_bill",
            PaymentMethodKey.Module.PAYMENT,
            viewModel.validToken.value ?: false,
            viewModel.billingAccounts,
            viewModel.bills.value?.filter { it.isSelected }?.map {
                ReviewPaymentBill(
                    it.billingAccountNumber,
                    it.advanceChargeNo,
                    it.inquiryId,
                    it.amount,
                    it.operatorCode,
                    it.dueDate,
                    it.operatorName,
                    it.advanceAmount ?: 0.0
                )
            }
        )

        val topupRequest = EventBundle<GoToSelectPaymentMethodEvent>(paymentEvent)
        val intent = Intent(activity, PaymentActivity::class.java).apply {
            putExtras(topupRequest.toBundle())
            putExtra("startAtPaymentMethod", true)
        }

        // The result comes back in onActivityResult, which checks this same request code.
        startActivityForResult(intent, 296)
    }

    /**
     * Opens the advance-amount editor for one bill. When NumberFormatter returns null for a value,
     * "0.00" is passed instead, so the arguments are always non-null strings.
     */
    fun onEditAdvanceAmountClicked(
        index: Int,
        amount: Double,
        mobileNumber: String,
        advanceAmount: Double
    ) {
        navController.currentDestination?.takeIf { it.id == R.id.myBillFragment }?.let {
            lifecycleScope.launch {
                val action = MyBillFragmentDirections.actionToEditAdvanceAmount(
                    index.toString(),
                    NumberFormatter.format(amount) ?: "0.00",
                    mobileNumber,
                    NumberFormatter.format(advanceAmount) ?: "0.00"
                )
                navController.navigate(action)
            }
        }
    }

    /**
     * Opens the amount editor with the bill's index and three formatted amounts, using the same
     * "0.00" fallback as the advance editor.
     */
    fun onEditAmountClicked(index: Int, amount: Double, topupAmount: Double, advanceAmount: Double) {
        navController.currentDestination?.takeIf { it.id == R.id.myBillFragment }?.let {
            lifecycleScope.launch {
                val action = MyBillFragmentDirections.actionToEditAmount(
                    index.toString(),
                    NumberFormatter.format(amount) ?: "0.00",
                    NumberFormatter.format(topupAmount) ?: "0.00",
                    NumberFormatter.format(advanceAmount) ?: "0.00"
                )
                navController.navigate(action)
                // Called only after navigate, so the view model learns of the open editor only
                // once navigation has been requested from this destination.
                viewModel.onEditAmountOpened()
            }
        }
    }

    private fun removeBill(index: Int) {
        viewModel.removeBill(index)
    }

    fun selectBill(index: Int) {
        viewModel.selectBill(index)
    }

    /**
     * Wraps only the index in a BillAmountChange. The other fields are fixed constants.
     */
    fun sendBillSelection(index: Int) {
        viewModel.sendBillSelection(
            BillAmountChange(0.0, index, "")
        )
    }

    fun onMyBillCollapseClicked() {
    }

    fun onMyBillMoreNumberClicked() {
    }

    /**
     * Builds the confirm dialog from string resources, with the mobile number formatted into the
     * message, and opens it as a navigation destination with a bundle.
     */
    private fun showConfirmDialog() {
        val title = getString(R.string.my_bill_dialog_title)
        val msg = getString(
            R.string.my_bill_dialog_message,
            viewModel.mobileNumber.value?.let { MobileNumberFormatter.format(it) }
        )
        val btn = getString(R.string.my_bill_dialog_confirm)
        val cancel = getString(R.string.my_bill_dialog_cancel)

        val dialog = DialogData(
            title = title,
            desc = msg,
            buttonOne = btn,
            buttonTwo = cancel,
            requestCode = 123
        )

        navController.navigate(R.id.commonDialogFragment, dialog.toBundle())
    }

    private fun showError(error: ErrorResponse?) {
        // Falls back to the generic error text when the error or its description is null.
        val msg = error?.description ?: getString(StringRes.error_message_generic)

        CommonErrorDialogFragment.create(0, msg).show(
                childFragmentManager, CommonErrorDialogFragment::class.java.simpleName
            )
    }

    /**
     * Replaces the whole list and redraws every row, since no item-level change is reported.
     */
    private fun updateBills(bills: List<MyBillItem>) {
        myBillAdapter.setItems(bills)
        myBillAdapter.notifyDataSetChanged()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        observe(viewModel.termConditionEvent) {
            goToPaymentTermCondition()
        }
        observe(viewModel.bills) {
            // A null list is ignored. An empty list only shows the empty state and leaves the
            // adapter holding its previous items.
            it?.let {
                if (it.isEmpty()) {
                    binding.setIsEmpty(true)
                } else {
                    binding.setIsEmpty(false)
                    updateBills(it)
                }
            }
        }
        observe(viewModel.verifyNorteRioInfo) {
            viewModel.updateVerifyNorteRioInfo(it)
        }

        observe(viewModel.isLoading) {
            binding.setIsLoading(it)
        }
        observe(viewModel.emptyEvent) {
            binding.setIsEmpty(true)
        }
        observe(viewModel.errorEvent) {
            showError(it)
        }
        observe(viewModel.confirmDialogEvent) {
            showConfirmDialog()
        }

        // The pay button is enabled only for a positive total, so 0.0 disables it and 12.5 enables
        // it.
        observe(viewModel.totalAmount) {
            binding.setTotalAmount(NumberFormatter.format(it))
            binding.payButton.isEnabled = it > 0
        }

        observe(viewModel.uiState) {
            payBillEventViewModel.updateUiState(it)
        }

        // Inside PayBillActivity, the access bar is made visible and the editor opens only if the
        // shared view model says the advance amount is not yet shown. In any other host, the
        // editor always opens. Both paths edit the first bill, with amounts defaulting to 0.0 when
        // the list is null.
        observe(viewModel.editAdvanceAmountEvent) {
            if (activity != null && activity is PayBillActivity) {

                if (!payBillEventViewModel.isAdvanceAmountShown) {
                    val accessBarLifecycle = (activity as PayBillActivity).binding.accessBarScrollView
                    accessBarLifecycle?.visibility = View.VISIBLE
                    val root = (activity as PayBillActivity).binding.accessBarLabel
                    root?.visibility = View.VISIBLE

                    onEditAdvanceAmountClicked(
                        0, // index
                        viewModel.bills.value?.get(index = 0)?.amount ?: 0.0, // amount
                        viewModel.mobileNumber.value ?: "", // msisdn
                        viewModel.bills.value?.get(index = 0)
                            ?.advanceAmount ?: 0.0 // advance amount
                    )
                }
            } else {
                onEditAdvanceAmountClicked(
                    0, // index
                    viewModel.bills.value?.get(index = 0)?.amount ?: 0.0, // amount
                    viewModel.mobileNumber.value ?: "", // msisdn
                    viewModel.bills.value?.get(index = 0)?.advanceAmount ?: 0.0 // advance amount
                )
            }
        }

        observe(payBillEventViewModel.editAmountResult) {
            // The isResumed check keeps a result posted while another screen is on top from being
            // applied until this fragment is resumed. The amount is updated before refreshTotal so
            // the new total includes it.
            if (isResumed && it != null) {
                viewModel.updateBillAmount(it)
                viewModel.trackAmountEdited(it.mobileNumber, it.amount.toString())
                viewModel.refreshTotal()
            }
        }

        // Editing ended without a result, so the view model is told to leave its editing state.
        observe(payBillEventViewModel.editAmountCancelled) {

            viewModel.onEditCancelled()
        }

        observe(payBillEventViewModel.editAdvanceAmountResult) {
            // The advance index is set first, before the bill and advance amounts are updated, and
            // the total is recomputed last.
            if (isResumed && it != null) {
                viewModel.setAdvanceIndex(it.index)
                viewModel.updateBillAmount(it)
                viewModel.updateAdvanceAmount(it)
                viewModel.trackAmountEdited(it.mobileNumber, it.amount.toString())
                viewModel.refreshTotal()
            }
        }

        observe(payBillEventViewModel.editAdvanceAmountCancelled) {
            viewModel.onEditCancelled()
        }
    }

    override fun initViewModel() {
        // Scoped to this fragment, so the bill list state is its own, while edit events travel
        // through the activity-scoped view model.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MyBillViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the payment request started in goToSelectPaymentMethod
        // reloads the list. The bills are reset before fetching so the old entries are cleared
        // first.
        if (requestCode == 296 && resultCode == Activity.RESULT_OK) {
            viewModel.resetBills()
            viewModel.fetchBills()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binds the view model, adapter and lifecycle owner so layout expressions update with the
        // view's lifecycle, and starts with loading off.
        binding = FragmentMyBillBinding.inflate(inflater)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setAdapter(myBillAdapter)
        binding.setIsLoading(false)
        binding.actionButton.setOnClickListener {
            viewModel.onActionClicked()
        }

        // The tracked amount uses the same formatter as the displayed total. Tracking is recorded
        // before the payment screen starts.
        binding.payButton.setOnClickListener {
            viewModel.trackPayClicked(
                "${NumberFormatter.format(viewModel.totalAmount.value)}",
                "payment"
            )
            goToSelectPaymentMethod()
        }

        binding.secondaryButton.setOnClickListener {
            viewModel.onSecondaryClicked()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // this fragment is shown either inside PayBillActivity or another host activity
        if (activity != null && activity is PayBillActivity) {
            // The access bar views are nullable on the host binding, so each one is changed only
            // when present.
            val accessBarLifecycle = (activity as PayBillActivity).binding.accessBarScrollView
            accessBarLifecycle?.visibility = View.VISIBLE
            val root = (activity as PayBillActivity).binding.accessBarLabel
            root?.visibility = View.VISIBLE
        }
    }

    companion object
}
