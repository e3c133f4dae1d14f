/*
 * Drives the package checkout screen: it lists payment methods, shows a price summary in a bottom
 * sheet, and turns the chosen method into a purchase or a redirect. onCreate hands the navigation
 * args to PackagePaymentMethodViewModel, onResume reloads methods and balance, and
 * observeViewModel sends each view-model event to a handler that updates the adapters or
 * navigates. Activity-scoped view models carry results back from dialogs and other screens: the
 * failed-purchase dialog's result code, the net-gift confirm tap and payment results. Opening a
 * web payment page sets the paymentRedirected flag, and the next onResume reads it to leave the
 * flow instead of reloading.
 */
package com.norterio.android.features.packages.ui.payment

import android.os.Bundle
import android.os.SystemClock
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norterio.android.features.packages.ui.package_detail.dialog_buy_package_failed.BuyPackageFailedUI
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.base.model.HasData
import com.norterio.common.core.domain.base.model.UIState
import com.norterio.common.core.domain.home.model.PrePaidBalanceNoticeResponse
import com.norterio.common.core.domain.packages.model.ApplyPackageResponse
import com.norterio.common.core.domain.packages.model.CalendarPayResponse
import com.norterio.common.core.domain.packages.model.InternetPackageDetail
import com.norterio.common.core.domain.packages.model.PackagePaymentMethodData
import com.norterio.common.core.domain.shared.model.UserType
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import javax.inject.Inject
import norterio.ApplyResultArgs
import norterio.BaseFragment2
import norterio.BuyNetGiftPackageConfirmDialogViewModel
import norterio.BuyPackageFailedDialogViewModel
import norterio.Destination
import norterio.FragmentPackagePaymentMethodBinding
import norterio.InternetPackageDetailViewModel
import norterio.Navigation
import norterio.PackagePaymentMethodFragmentArgs
import norterio.PackagePaymentMethodFragmentDirections
import norterio.PackagePaymentMethodViewModel
import norterio.PaymentEventViewModel
import norterio.PaymentMethodAdapter
import norterio.PaymentMethodBalanceItem
import norterio.PaymentMethodCardItem
import norterio.PaymentMethodInternetBankingItem
import norterio.PaymentMethodItem
import norterio.PaymentSummaryAdapter
import norterio.PaymentSummaryPriceItem
import norterio.PaymentSummaryTitleItem
import norterio.PaymentSummaryTotalItem
import norterio.PwaWebViewEventViewModel
import norterio.R
import norterio.TextFormatter
import norterio.observeWithNoop
import norterio.postDelayedNoop
import norterio.toApplyResultUi
import norterio.toBuyNetGiftConfirmUI
import norterio.toNumberFormat
import java.util.Locale

class PackagePaymentMethodFragment : BaseFragment2<PackagePaymentMethodViewModel>() {
    @Inject
    lateinit var navigation: Navigation
    /**
     * Assigned in onCreateView; every other method that touches views relies on that having run
     * first.
     */
    private lateinit var binding: FragmentPackagePaymentMethodBinding
    private val args: PackagePaymentMethodFragmentArgs by navArgs()
    private var adapter: PaymentMethodAdapter? = null
    private var summaryAdapter: PaymentSummaryAdapter? = null
    /**
     * Time of the last accepted Continue tap, from SystemClock.elapsedRealtime, used to drop
     * repeated taps.
     */
    private var lastClickTime = 0L
    /**
     * These view models are scoped to the activity rather than this fragment, so dialogs and
     * screens in the same activity see the same instances and can pass events back here. Each is
     * created lazily on first use, which must happen while the fragment is attached because
     * requireActivity throws otherwise.
     */
    private val failedDialogViewModel: BuyPackageFailedDialogViewModel by lazy {
        ViewModelProvider(requireActivity()).get(BuyPackageFailedDialogViewModel::class.java)
    }
    private val detailViewModel: InternetPackageDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(InternetPackageDetailViewModel::class.java)
    }
    private val netGiftViewModel: BuyNetGiftPackageConfirmDialogViewModel by lazy {
        ViewModelProvider(requireActivity()).get(BuyNetGiftPackageConfirmDialogViewModel::class.java)
    }
    private val paymentEventViewModel: PaymentEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PaymentEventViewModel::class.java)
    }
    private val pwaEventViewModel: PwaWebViewEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PwaWebViewEventViewModel::class.java)
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[PackagePaymentMethodViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Args go to the view model once per fragment instance, before onCreateView binds vm into
        // the layout.
        viewModel.initArgs(args)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPackagePaymentMethodBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
            // Hides the banner that bindPaymentData shows when the server sends a message;
            // bindPaymentData never hides it again by itself.
            buttonCloseServerDown.setOnClickListener { binding.layoutServerDown.visibility = View.GONE }
        }
        // setupBottomSheet must run first because hideBottomSheet writes to the lateinit
        // bottomSheetBehavior. Hiding right away makes the review sheet start closed.
        setupBottomSheet()
        hideBottomSheet()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Coming back from an external payment page: leave the payment flow
        if (viewModel.paymentRedirected().value == true) {
            // popBackStack returns false when packageHomePageFragment isn't on the back stack, and only
            // then does the flow fall back to homeFragment.
            if (navController.popBackStack(R.id.packageHomePageFragment, false)) {
                navController.popBackStack(R.id.packageHomePageFragment, false)
            } else {
                navController.popBackStack(R.id.homeFragment, false)
            }
        } else {
            // Without a redirect, both lists are refreshed on every resume, so the balance is
            // current after returning from a top-up or a dialog.
            viewModel.fetchPaymentMethods()
            viewModel.fetchBalance()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btContinue.setOnClickListener {
            // Ignore taps within one second of the previous one
            if (SystemClock.elapsedRealtime() - lastClickTime > 1000L) {
                lastClickTime = SystemClock.elapsedRealtime()
                viewModel.onContinueClicked()
            }
        }
        // On a tap, the tapped item becomes the selection, each item's flag is set to whether it
        // equals the tapped item, and the whole list is redrawn. With three methods where the
        // second is tapped, the flags become false, true, false.
        adapter = PaymentMethodAdapter { item ->
            viewModel.selectedPaymentMethod().value = item
            adapter?.items()?.forEach { it.setSelected(item == it) }
            adapter?.notifyDataSetChanged()
        }
        summaryAdapter = PaymentSummaryAdapter()
        // Both lists use vertical linear layouts; this@PackagePaymentMethodFragment is needed
        // because adapter inside run would otherwise refer to the RecyclerView's own property.
        binding.rvPaymentMethod.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@PackagePaymentMethodFragment.adapter
        }
        binding.reviewPaymentBottomSheet.rvPaymentSummary.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = summaryAdapter
        }

        // Runs on every view creation, so the user-type message is posted again after each view
        // recreation.
        showUserTypeMessage()

    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            uiState()
                .observe(viewLifecycleOwner, Observer { onUiStateChanged(it) })
            errorEvent().observe(viewLifecycleOwner) { errorResponse: ErrorResponse ->
                onError(
                    errorResponse
                )
            }
            paymentMethodData().observe(viewLifecycleOwner) { paymentMethod: PackagePaymentMethodData ->
                onPaymentData(
                    paymentMethod
                )
            }
            // After the adapter receives a new list, the item already flagged as selected becomes
            // the selection again, so the Continue button state survives a reload. If no item is
            // flagged, the previous selection is left unchanged. uiState is then set to HasData
            // through postDelayedNoop with 500L.
            paymentMethodItems().observe(viewLifecycleOwner) { options ->
                adapter?.setItems(options)
                val selectedOption = options.find { it.isSelected() }
                selectedOption?.let { selectedPaymentMethod().value = it }
                postDelayedNoop(500L) {
                    viewModel.uiState().value = HasData
                }
            }
            applySuccessEvent().observe(viewLifecycleOwner) { response: ApplyPackageResponse ->
                onApplyResponse(
                    response
                )
            }
            applyFailedEvent().observe(viewLifecycleOwner) { applyPackageResponse: ApplyPackageResponse.ApplicationResult ->
                onApplicationResult(
                    applyPackageResponse
                )
            }

            netGiftConfirmEvent().observe(viewLifecycleOwner) { package_: InternetPackageDetail ->
                onPackageDetail(
                    package_
                )
            }

            prePaidBalanceNotice().observe(viewLifecycleOwner) { response: PrePaidBalanceNoticeResponse ->
                onPrePaidBalance(
                    response
                )
            }
            calendarPayAppRedirectEvent().observe(viewLifecycleOwner) { response ->
                onCalendarPayAppRedirect(response)
            }
            calendarPayUrlEvent().observe(viewLifecycleOwner) { response ->
                onCalendarPayUrl(response)
            }
            calendarPayCallbackEvent().observe(viewLifecycleOwner) { response ->
                onCalendarPayCallback(response)
            }
            cardPaymentEvent().observe(viewLifecycleOwner) { card ->
                onCardSelected(card)
            }
            paymentRedirected().observe(viewLifecycleOwner) { onLoadingChanged(it) }
            resultMessage().observe(viewLifecycleOwner) { onMessageChanged(it) }
            selectedPaymentMethod().observe(viewLifecycleOwner) { onPaymentMethodSelected(it) }
            showBottomSheetEvent().observe(viewLifecycleOwner) { onShowBottomSheet(it) }
            hideBottomSheetEvent().observe(viewLifecycleOwner) { onHideBottomSheet(it) }
        }
        failedDialogViewModel.run {
            resultEvent().observe(viewLifecycleOwner) { onBalanceCheck(it) }
        }

        paymentEventViewModel.run {
            observeWithNoop(paymentResult()) {
                // A null payment result reaches the view model as an empty string.
                viewModel.onPaymentResult(it ?: "")
            }
            observeWithNoop(paymentCancelled()) {}
        }
        netGiftViewModel.run {
            confirmEvent().observe(viewLifecycleOwner) { onConfirmClicked(it) }
        }
    }

    private fun onPaymentMethodSelected(it: PaymentMethodItem?) {
        updateContinueButton()
    }

    private fun onUiStateChanged(it: UIState) {
    }

    private fun onLoadingChanged(it: Boolean?) {

    }

    private fun onShowBottomSheet(it: Unit) {
        expandBottomSheet()
    }

    private fun onHideBottomSheet(it: Unit) {
        hideBottomSheet()
    }

    private fun onMessageChanged(it: String?) {

    }

    private fun onError(it: ErrorResponse) {
        showErrorDialog(it)
    }

    private fun onPaymentData(paymentMethod: PackagePaymentMethodData) {
        // Pairs the payment data with the package detail the view model currently holds, since the
        // summary title comes from the package.
        paymentMethod.let { bindPaymentData(it, viewModel.packageDetail().value!!) }
    }


    /**
     * Builds the summary as three rows: a title with the package name (empty when absent), a price
     * row with price and VAT, and a total row. String amounts become Doubles, and null amounts are
     * passed on as null.
     */
    private fun bindPaymentData(data: PackagePaymentMethodData, packageDetail: InternetPackageDetail?) {
        summaryAdapter?.apply {
            this.setItems(
                listOf(
                    PaymentSummaryTitleItem(packageDetail?.packageX?.name.orEmpty()),
                    PaymentSummaryPriceItem(
                        requireActivity().getString(R.string.package_payment_method_summary_price_title),
                        requireActivity().getString(R.string.package_payment_summary_price_vat),
                        data.price?.toDouble(),
                        data.vat?.toDouble()
                    ),
                    PaymentSummaryTotalItem(requireActivity().getString(R.string.package_payment_summary_price_total_title), data.total?.toDouble())
                )
            )
        }
        summaryAdapter?.notifyDataSetChanged()

        // For example, a total of "120.5" is shown as the result of toNumberFormat on 120.5,
        // followed by the price unit string.
        binding.tvTotalPK.text = "${data.total?.toDouble().toNumberFormat()} ${getString(R.string.price_unit)}"
        if (viewModel.userType() == UserType.CORP) {
            // Only corporate users are gated here: a null or true payFlag enables Continue, and
            // only an explicit false disables it. For other user types the button is left as it
            // is.
            binding.btContinue.isEnabled = data.payFlag != false
        }

        // A non-null message opens the server-down banner with its text formatted as clickable
        // links.
        data.message?.let {
            binding.layoutServerDown.visibility = View.VISIBLE
            binding.textServerDown.setLinkText(it)
        }
    }


    private fun onBalanceCheck(it: Int?) {
        // The dialog is dismissed whatever the code is; only 282 leads on to the top-up screen.
        failedDialogViewModel.dismissEvent().call()
        // 282: the purchase failed for lack of balance
        if (it == 282) navigateToTopUp()
    }

    /**
     * Called when the net-gift confirm dialog reports a tap. It dismisses the dialog, then
     * dispatches on the selected method's paymentType. Types 3, 4, 6 and 8 start a purchase or
     * payment in the view model, type 5 opens card payment, and any other value, or no selection,
     * does nothing.
     */
    private fun onConfirmClicked(it: Unit) {
        netGiftViewModel.dismissEvent().call()

        when (viewModel.selectedPaymentMethod().value?.paymentType()) {
            3 -> {
                viewModel.applyWithBalance()
            }
            4 -> {
                // The amount is formatted with Locale.US and two decimals so it always has a dot
                // separator, for example 120.5 gives "120.50", and a missing total gives "0.00".
                // Missing USSD or price values are sent as empty strings.
                viewModel.createWalletPayment(
                    viewModel.packageDetail().value?.ussd.orEmpty(),
                    viewModel.packageDetail().value?.packageX?.price ?: "",
                    String.format(Locale.US, "%1.2f", viewModel.paymentMethodData().value?.total?.toDouble() ?: 0.0),
                    viewModel.recipientNumber().value
                )
            }
            5 -> {
                val model = viewModel.selectedPaymentMethod().value as PaymentMethodCardItem
                // Posting cardPaymentEvent loops back through its observer to onCardSelected,
                // which opens the card payment screen.
                viewModel.cardPaymentEvent().postValue(model)
            }
            6 -> {
                viewModel.createQrPayment(
                    viewModel.packageDetail().value?.ussd.orEmpty(),
                    viewModel.packageDetail().value?.packageX?.price ?: "",
                    String.format(Locale.US, "%1.2f", viewModel.paymentMethodData().value?.total?.toDouble() ?: 0.0),
                    null,
                    null,
                    null,
                )
            }
            8 -> {
                val model = viewModel.selectedPaymentMethod().value as PaymentMethodInternetBankingItem
                viewModel.createInternetBankingPayment(
                    viewModel.packageDetail().value?.ussd.orEmpty(),
                    viewModel.packageDetail().value?.packageX?.price ?: "",
                    String.format(Locale.US, "%1.2f", viewModel.paymentMethodData().value?.total?.toDouble() ?: 0.0),
                    viewModel.recipientNumber().value,
                    model.bankInfo().section?.split("-")?.getOrNull(1)
                )
            }
            else -> {}
        }
    }


    /**
     * Only post-paid and pre-paid users get a message; every other user type leaves
     * userTypeMessage unchanged.
     */
    private fun showUserTypeMessage() {
        when (viewModel.userType()) {
            UserType.POST_PAID -> viewModel.userTypeMessage()
                .postValue(requireContext().getString(R.string.package_payment_verify_alert_balance_test_and_postpaid))
            UserType.PRE_PAID -> viewModel.userTypeMessage()
                .postValue(requireContext().getString(R.string.package_payment_verify_alert_balance_test_and_prepaid))
            else -> {
            }
        }
    }

    /**
     * TextFormatter builds the displayed text, and LinkMovementMethod is needed so that link spans
     * in it respond to taps.
     */
    private fun TextView.setLinkText(s: String) {
        text = TextFormatter().format(s)
        movementMethod = LinkMovementMethod.getInstance()
    }

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.reviewPaymentBottomSheet.root)
        bottomSheetBehavior.K(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            // When the user drags the sheet fully closed, this calls hideBottomSheet so the
            // isBottomSheetVisible binding flag matches the sheet's real state.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    hideBottomSheet()
                }
            }
        })
    }

    /**
     * The binding flag and the behavior state are always changed together, so the layout and the
     * sheet agree.
     */
    private fun expandBottomSheet() {
        binding.isBottomSheetVisible = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun hideBottomSheet() {
        binding.isBottomSheetVisible = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun updateContinueButton() {
        // Continue is bound to whether any payment method is currently selected.
        binding.isPaymentSelected = viewModel.selectedPaymentMethod().value != null
    }

    private fun navigateToApplyResult(response: ApplyPackageResponse) {
        val package_ = viewModel.appliedPackageDetail().value
        val message = viewModel.resultMessage().value
        // Navigation happens only when an applied package detail is present. The language flag
        // defaults to true when unset, and the result message is passed on as it is, null or not.
        package_?.run {
            navController.navigate(
                PackagePaymentMethodFragmentDirections.actionToApplyResult(
                    ApplyResultArgs(requireContext(), package_, viewModel.isThaiLanguage().value ?: true)
                        .toApplyResultUi(response, message)
                )
            )
        }
    }

    private fun navigateToNetGiftConfirm(package_: InternetPackageDetail) {
        // Nothing navigates unless a payment type is selected. The confirm screen also receives
        // the selected credit card, the user type, the active number, the names of the offered
        // methods, and the total (empty when missing).
        val selectedOption = viewModel.selectedPaymentMethod().value?.paymentType()
        val user = viewModel.userInfo()?.activeNumber
        val creditCard = viewModel.selectedCreditCard().value
        val payments = viewModel.paymentMethodData().value?.paymethod?.map { it.name }
        val type = viewModel.userType()
        selectedOption?.let {
            navController.navigate(
                PackagePaymentMethodFragmentDirections.actionToNetGiftConfirm(
                    ApplyResultArgs(requireContext(), package_, viewModel.isThaiLanguage().value ?: true)
                        .toBuyNetGiftConfirmUI(
                            it,
                            creditCard,
                            type,
                            user,
                            payments
                        ),
                    viewModel.paymentMethodData().value?.total.orEmpty()
                )
            )
        }
    }

    /**
     * The status string is turned into the dialog's result code: "NOT_ENOUGHT_BALANCE" gives 282
     * and anything else gives 0. The dialog reports that code back through failedDialogViewModel,
     * where onBalanceCheck opens top-up only for 282.
     */
    private fun navigateToBuyFailed(applyPackageResponse: ApplyPackageResponse.ApplicationResult) {
        navController.navigate(
            PackagePaymentMethodFragmentDirections.actionToBuyPackageFailed(
                BuyPackageFailedUI(viewModel.userInfo()?.activeNumber, applyPackageResponse.resultDesc, applyPackageResponse.status), if (applyPackageResponse.status == "NOT_ENOUGHT_BALANCE") 282 else 0
            )
        )
    }

    private fun navigateToPaymentMethod() {
        // getBackStackEntry throws IllegalArgumentException when internetPackageDetailFragment is
        // not on the back stack. So the try path, which navigates to the payment method screen
        // again with a null argument, runs only when the detail screen is still there.
        try {
            navController.getBackStackEntry(R.id.internetPackageDetailFragment).b()
            navController.navigate(PackagePaymentMethodFragmentDirections.actionToPackagePaymentMethod(null))
        } catch (exception: IllegalArgumentException) {
            navController.C()
            navController.A()
        }
    }

    private fun navigateToTopUp() {
        // Logs a top-up analytics event before opening top-up for the active number, or for an
        // empty number when there is no user.
        viewModel.analytics().logEvent("topup_", "topup")
        navigation.navigateTo(requireActivity(), Destination.TopUp(phoneNumber = viewModel.userInfo()?.activeNumber ?: ""))
    }

    /**
     * Shows the server's description, or the generic error text when there is none. When the
     * dialog closes, the two error codes listed send the user back to the payment method screen,
     * and any other code, or a null response, triggers a back press.
     */
    private fun showErrorDialog(it: ErrorResponse?) {
        val factory = CommonErrorDialogFragment.Factory
        factory.create(-1, it?.description ?: getString(R.string.error_message_generic))
            .apply { setOnDismiss { 
                if (it?.code == "SSBE789" || it?.code == "SSBE790") {
                    navigateToPaymentMethod()
                } else {
                    activity?.onBackPressed()
                }
                } }
            .q(
                childFragmentManager,
                CommonErrorDialogFragment::class.java.simpleName
            )
    }

    /**
     * Only the first balance item in the list gets the new remaining balance; if the list has no
     * balance item, nothing changes.
     */
    private fun onPrePaidBalance(it: PrePaidBalanceNoticeResponse) {
        adapter?.items()?.find { it is PaymentMethodBalanceItem }?.apply {
            (this as? PaymentMethodBalanceItem)?.let { item ->
                item.updateBalance(it.remainingBalance)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun onPackageDetail(it: InternetPackageDetail) {
        navigateToNetGiftConfirm(it)
    }

    private fun onApplyResponse(it: ApplyPackageResponse) {
        navigateToApplyResult(it)
    }

    /**
     * Each of the three calendar-pay handlers opens the web view and then sets paymentRedirected.
     * When the user returns, onResume sees the flag and pops out of the payment flow instead of
     * fetching methods again.
     */
    private fun onCalendarPayAppRedirect(response: CalendarPayResponse) {
        navController.navigate(PackagePaymentMethodFragmentDirections.actionToWebView(response.appRedirect, title = " "))
        viewModel.paymentRedirected().postValue(true)
    }
    private fun onCalendarPayUrl(response: CalendarPayResponse) {
        navController.navigate(PackagePaymentMethodFragmentDirections.actionToWebView(response.url, title = " "))
        viewModel.paymentRedirected().postValue(true)
    }
    private fun onCalendarPayCallback(response: CalendarPayResponse) {
        // Unlike the other two handlers, this one also passes the callback value along with the
        // URL.
        navController.navigate(PackagePaymentMethodFragmentDirections.actionToWebView(response.url, response.callBack, title = " "))
        viewModel.paymentRedirected().postValue(true)
    }

    private fun onApplicationResult(it: ApplyPackageResponse.ApplicationResult) {
        navigateToBuyFailed(it)
    }

    private fun onCardSelected(card: PaymentMethodCardItem) {
        // Picks the card logo from the card type; any other type, including null, falls back to
        // the default card icon. A missing card number is sent as an empty string.
        val url = when (card.creditCard().type) {
            "JCB" -> R.drawable.ic_card_jcb
            "MASTER" -> R.drawable.ic_card_master
            "VISA" -> R.drawable.ic_card_visa
            else -> R.drawable.ic_card_default
        }
        navController.navigate(PackagePaymentMethodFragmentDirections.actionToCardPayment(card.creditCard().number.orEmpty(), url))
    }
}
