/*
 * Shows the screen where the user picks a payment method, seeds it from navigation arguments and
 * sends the user on to whichever payment flow the view model picks. onCreateView passes the phone
 * number, price, option, origin, BA list and bills into the view model and then calls prepareData.
 * onViewCreated builds the selectable list and calls loadPaymentMethods. setupObservers turns
 * view-model events into navigation (card, QR, web view, CVV dialog, completion) or error dialogs.
 * It also listens to activity-scoped view models for CVV results, web-view closing and card
 * removal, while a bottom sheet lists review items that its adapter can reorder.
 */
package com.norterio.android.features.payment.ui.method

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norterio.common.core.domain.base.model.HasData
import com.norterio.common.core.domain.payment.model.PaymentMethodData
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import norterio.AppLogger
import norterio.BaseFragment
import norterio.FragmentPaymentMethod2Binding
import norterio.NumberFormatter
import norterio.PaymentEventViewModel
import norterio.PaymentMethod2FragmentArgs
import norterio.PaymentMethod2FragmentDirections
import norterio.PaymentMethodAdapter
import norterio.PaymentMethodItem
import norterio.PaymentMethodViewViewModel
import norterio.PwaWebViewEventViewModel
import norterio.R
import norterio.RemoveCardViewModel
import norterio.StringRes
import norterio.ReviewPaymentAdapter
import norterio.TextFormatter
import norterio.formatAmount
import norterio.observe
import norterio.runDelayed

class PaymentMethod2Fragment :
    BaseFragment<PaymentMethodViewViewModel>() {

    private lateinit var binding: FragmentPaymentMethod2Binding
    /**
     * Lazy, so the callback is bound to this fragment instance. The adapter reports a move from
     * startIndex to endIndex, and moveCard forwards it to the view model, which reorders the
     * review items.
     */
    private val reviewPaymentAdapter by lazy {
        ReviewPaymentAdapter { startIndex, endIndex ->
            moveCard(startIndex, endIndex)
        }
    }
    /**
     * Assigned in setupBottomSheet during onCreateView. expandBottomSheet and hideBottomSheet
     * touch it, so they must not run before then, or the lateinit access throws.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    // Adapter for Select Payment method
    private var paymentMethodAdapter: PaymentMethodAdapter? = null
    private val navArgs by navArgs<PaymentMethod2FragmentArgs>()
    /**
     * Activity-scoped, so CVV confirm and cancel events from the dialog reach this fragment. It
     * uses the injected factory, unlike the two shared view models below.
     */
    private val paymentEventViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(
            PaymentEventViewModel::class.java
        )
    }
    /**
     * Shared through the activity, so the web view's close event is seen here.
     */
    private val pwaWebViewEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            PwaWebViewEventViewModel::class.java
        )
    }
    /**
     * Shared through the activity so a card removal done elsewhere can reset the selection here.
     */
    private val removeCardViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            RemoveCardViewModel::class.java
        )
    }

    companion object {}

    override fun setupViewModel() {
        // Scoped to this fragment, unlike the three event view models above.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            PaymentMethodViewViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPaymentMethod2Binding.inflate(inflater)
        binding.paymentMethodViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Tapping the message dismisses the server-down banner.
        binding.errorServerMsgLayout.setOnClickListener {
            binding.serverDownLayout.visibility = View.GONE
        }

        // The price arrives as a string. For "299.50" it becomes 299.5 and is formatted; a
        // non-numeric price leaves baht null, and setPrice below is skipped too.
        binding.baht = navArgs.paymentInfo.price.toDoubleOrNull()?.let { amount ->
            formatAmount(amount)
        }

        val phoneNumber = navArgs.paymentInfo.phoneNumber
        // Only the displayed value goes through the comma formatter; the view model gets the raw
        // phone number.
        NumberFormatter.splitBigDecimalAndPointNumberWithComma(
            phoneNumber
        ).let {
            binding.phoneNumber = it
        }
        viewModel.setPhoneNumber(phoneNumber)
        viewModel.setPaymentOption(navArgs.paymentOption)
        viewModel.setOpenFrom(navArgs.paymentInfo.openFrom)
        navArgs.paymentInfo.price.toDoubleOrNull()?.let { viewModel.setPrice(it) }
        viewModel.setMaster(navArgs.paymentInfo.isMaster)
        viewModel.setBaList(navArgs.paymentInfo.baList)
        // A null bill list is replaced with an empty list, so the view model always gets a list.
        viewModel.setReviewPaymentBills(navArgs.paymentInfo.reviewPaymentBillList ?: listOf())
        // Called after every setter so prepareData sees the complete inputs.
        viewModel.prepareData()

        binding.reviewPaymentBottomSheet.adapter = reviewPaymentAdapter
        binding.filterAsCreditCard = true
        // The behavior must exist before hideBottomSheet runs, so the sheet starts hidden with the
        // backdrop off.
        setupBottomSheet()
        hideBottomSheet()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the button state from the current selection each time the screen comes back
        // to the foreground.
        updateConfirmButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnBack.setOnClickListener {
            navController.popBackStack()
        }
        binding.btnConfirm.setOnClickListener {
            viewModel.onConfirmClick()
        }

        // Each non-null argument overwrites the matching selection LiveData. Every item is then
        // rechecked so that only the item equal to app stays checked, and selectPaymentMethod runs
        // for each item in the list.
        paymentMethodAdapter = PaymentMethodAdapter { app, section, position, card ->
            AppLogger.info("Clicked : = $app + $section + $position")

            app?.let {
                viewModel.selectedPaymentMethod.value = it
            }
            section?.let {
                viewModel.selectedSection.value = it
            }
            position?.let {
                viewModel.selectedPosition.value = it
            }
            card?.let {
                viewModel.selectedCreditCard.value = it
            }
            paymentMethodAdapter?.items?.onEach {
                it.isChecked = app == it
                selectPaymentMethod(it)
            }
            // A full refresh, because the checked state of any row may have changed.
            paymentMethodAdapter?.notifyDataSetChanged()
        }

        binding.rvPaymentMethod.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        binding.rvPaymentMethod.adapter = paymentMethodAdapter
        // The result arrives through the paymentMethods observer, which fills this adapter.
        viewModel.loadPaymentMethods()
        // Display strings from resources are pushed into the view model's LiveData.
        viewModel.payButtonText.value = resources.getString(R.string.pay_button_text)
        viewModel.creditSubName.value = resources.getString(R.string.credit_sub_name)
        viewModel.showAtQrTitle.value = resources.getString(R.string.to_show_at_qr_title)
    }

    override fun setupObservers() {
        super.setupObservers()
        with(viewModel) {
            observe(openFrom) {
                updateTitleForOpenFrom(it)
            }
            observe(paymentMethods) {
                // set current selected payment method
                paymentMethodAdapter?.setItems(it)
                // The first checked item becomes the selection and its position is stored. If none
                // is checked, the previous selection stays.
                it.find { item -> item.isChecked }.apply {
                    if (this != null) {
                        selectedPaymentMethod.value = this
                        selectedPosition.value = this.position
                    }
                }
                // mark the data as loaded after a short delay
                runDelayed(500L) {
                    viewModel.uiState.value = HasData
                }
            }
            observe(selectedPaymentMethod) {
                updateConfirmButton()
            }
            observe(selectedSection) {
                updateConfirmButton()
            }
            // A non-empty server message shows the banner; otherwise the banner is hidden.
            observe(paymentMethodData) {
                updateServerDownMessage(it)
            }
            observe(goToCashCardPaymentEvent) { response ->
                navController.navigate(
                    PaymentMethod2FragmentDirections.actionToCashCardPayment(
                        response
                    )
                )
            }
            observe(goToQrPromptPayEvent) { response ->
                navController.navigate(
                    PaymentMethod2FragmentDirections.actionToQrPromptPay(
                        response
                    )
                )
            }
            // Uses the response description, or the generic message when it is null.
            observe(errorResponse) { response ->
                CommonErrorDialogFragment.create(
                    0,
                    response.description ?: getString(StringRes.error_message_generic)
                ).show(
                    childFragmentManager,
                    CommonErrorDialogFragment::class.java.simpleName
                )
            }
            // The four web-view routes differ only in what they pass: a ready payment page, a URL,
            // or a URL with a callback. Each takes its title from the view model's titleRes.
            observe(openSdpgPaymentPage) { response ->
                navController.navigate(
                    PaymentMethod2FragmentDirections.actionToPwaWebView(
                        paymentPage = response.paymentPage,
                        title = getString(titleRes),
                    )
                )
            }
            observe(openPaymentUrl) { response ->
                navController.navigate(
                    PaymentMethod2FragmentDirections.actionToPwaWebView(
                        url = response.url,
                        title = getString(titleRes)
                    )
                )
            }
            observe(goToAisTopUpEvent) {
                navController.navigate(
                    PaymentMethod2FragmentDirections.actionToAisTopUp(
                        (it)
                    )
                )
            }
            observe(openPaymentPage) {
                navController.navigate(
                    PaymentMethod2FragmentDirections.actionToPwaWebView(
                        paymentPage = it.paymentPage,
                        title = getString(titleRes)
                    )
                )
            }
            observe(openPaymentUrlWithCallback) {
                navController.navigate(
                    PaymentMethod2FragmentDirections.actionToPwaWebView(
                        url = it.url,
                        callback = it.callback,
                        title = getString(titleRes)
                    )
                )
            }
            // Opens the CVV dialog for the card, with an empty number when it has none, then
            // clears the request in the view model.
            observe(requestCvv) { event ->
                navController.navigate(
                    PaymentMethod2FragmentDirections.actionToCvvDialog(
                        event.creditCard.number ?: "",
                        event.paymentRequest
                    )
                )
                viewModel.clearCvvRequest()
            }
            // Looks up the saved card whose reference equals the selected card's ref and uses the
            // first match. With no match no dialog opens, but the request is still cleared.
            observe(requestSavedCardCvv) { event ->
                val result = event.creditCards.filter { creditCard ->
                    creditCard.reference == event.selectedCard.ref
                }
                if (result.isNotEmpty()) {
                    val card = result[0]
                    navController.navigate(
                        PaymentMethod2FragmentDirections.actionToCvvDialog(
                            card.number ?: "",
                            event.paymentRequest
                        )
                    )
                }
                viewModel.clearCvvRequest()
            }
            // Passes a list copy of the paid items plus the original navigation payment info, with
            // openFrom turned into a string.
            observe(paymentCompleted) { event ->
                navController.navigate(
                    PaymentMethod2FragmentDirections.actionToPaymentComplete(
                        event.paymentItems.toList(),
                        PaymentEventData(
                            navArgs.paymentInfo.phoneNumber,
                            navArgs.paymentInfo.price,
                            navArgs.paymentInfo.openFrom.toString(),
                            navArgs.paymentInfo.isMaster,
                            navArgs.paymentInfo.baList
                        )
                    )
                )
            }
            // Review items are prepared before the sheet expands, so the adapter has them when it
            // appears.
            observe(showReviewPayment) {
                viewModel.prepareReviewPayment()
                expandBottomSheet()
            }
            observe(hideReviewPayment) {
                hideBottomSheet()
            }
            observe(reviewPaymentItems) {
                reviewPaymentAdapter.setItems(it)
            }
            // The two events set or clear the credit-card filter flag on the binding.
            observe(enableCreditCardFilter) {
                binding.filterAsCreditCard = true
            }
            observe(disableCreditCardFilter) {
                binding.filterAsCreditCard = false
            }
            observe(uiState) {
            }
            observe(refreshPaymentMethods) {
                viewModel.loadPaymentMethods()
            }
        }

        with(paymentEventViewModel) {
            // A null code becomes an empty string. setCvv must run before payWithCvv so the
            // payment uses the entered code.
            observe(cvvConfirmed) { cvvCode ->
                AppLogger.debug("cvvDialogConfirm")
                viewModel.setCvv(cvvCode ?: "")
                viewModel.payWithCvv()
            }
            observe(cvvCancelled) {
                viewModel.cancelCvv()
            }
        }

        with(pwaWebViewEventViewModel) {
            // In the top-up flow, the activity finishes with the success extra only when the
            // top-up succeeded, and with plain RESULT_OK otherwise. Outside it, origin
            // "from_topup" navigates back and notifies the event view model; any other origin
            // finishes with RESULT_OK.
            observe(closeWebViewEvent) {
                if (paymentEventViewModel.isTopUpFlow()) {
                    if (isTopUpSuccess()) {
                        finishWithTopUpSuccess()
                    } else {
                        finishFragmentOk()
                    }
                } else {
                    if (navArgs.paymentInfo.openFrom == "from_topup") {
                        navigateBack()
                        paymentEventViewModel.onTopUpClosed()
                    } else {
                        finishFragmentOk()
                    }
                }
            }
        }
        removeCardViewModel.apply {
            // this LiveEvent use to check if user are going to remove the selected card then reset the variables
            removeCardEvent.observe(viewLifecycleOwner) {
                // Relays the removal and then clears the selection in the view model.
                cardRemovedEvent.call()
                viewModel.resetSelection()
            }
        }
    }

    private fun updateConfirmButton() {
        //  to enable or disable confirm button
        binding.isNotSelectPaymentMethod = viewModel.selectedPaymentMethod.value != null
    }

    /**
     * Only "from_my_bill" and "from_pay_for_other" count as not custom. For example,
     * "from_my_bill" gives the bill title in black with the header hidden; null or any other
     * origin gives the default title with the header shown.
     */
    private fun updateTitleForOpenFrom(openFrom: String?) {
        val isCustom =
            !(openFrom == "from_my_bill" || openFrom == "from_pay_for_other")

        // custom title and header
        binding.title = if (isCustom) {
            getString(R.string.payment_method_title_default)
        } else {
            getString(R.string.payment_method_title_bill)
        }
        binding.isBlackTitle = !isCustom
        binding.isShouldShow = isCustom
    }

    private fun selectPaymentMethod(item: PaymentMethodItem) {
        viewModel.selectPaymentMethod(item)
        updateConfirmButton()
    }

    private fun moveCard(startIndex: Int, endIndex: Int) {
        viewModel.moveReviewPaymentItem(startIndex, endIndex)
    }

    private fun setupBottomSheet() {
        val bottomSheet = binding.reviewPaymentBottomSheet.root
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // When the user dismisses the sheet, hideBottomSheet also turns the backdrop off, so the
        // backdrop does not stay visible.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int
            ) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    hideBottomSheet()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * The backdrop flag and the sheet state always change together here and in hideBottomSheet.
     */
    private fun expandBottomSheet() {
        binding.isShowBackdrop = true
        bottomSheetBehavior.setState(
            BottomSheetBehavior.STATE_EXPANDED
        )
    }

    private fun hideBottomSheet() {
        binding.isShowBackdrop = false
        bottomSheetBehavior.setState(
            BottomSheetBehavior.STATE_HIDDEN
        )
    }

    /**
     * Ends the hosting activity with RESULT_OK and no data.
     */
    private fun finishFragmentOk() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    /**
     * Like finishFragmentOk, but the result intent carries the "Success TopUp" extra set to true.
     */
    private fun finishWithTopUpSuccess() {
        val intent = Intent()
        intent.putExtra("Success TopUp", true)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    private fun updateServerDownMessage(paymentMethodData: PaymentMethodData?) {
        // Null data, or a null or empty message, hides the banner. Otherwise the banner shows the
        // message rendered as HTML.
        if (paymentMethodData?.message.isNullOrEmpty()) {
            binding.serverDownLayout.visibility = View.GONE
        } else {
            binding.serverDownLayout.visibility = View.VISIBLE

            paymentMethodData?.message.let {
                setHtmlText(
                    binding.textServerDown,
                    it!!
                )
            }
        }
    }

    private fun setHtmlText(view: TextView, text: String) {
        view.text = TextFormatter().fromHtml(
            text.toString()
        )
        // Makes links in the rendered HTML respond to taps.
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
