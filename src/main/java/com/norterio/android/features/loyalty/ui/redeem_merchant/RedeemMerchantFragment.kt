/*
 * Runs a redemption screen: it creates a fragment-scoped view model and passes it the navigation
 * arguments, then turns that model's events into text updates, dialogs and navigation actions.
 * Several activity-scoped view models link the screen to other screens: error-dialog result codes
 * trigger a retry, a shared phone number triggers a number load, and a consent event completes the
 * flow started by the submit navigation. A static flag makes the next resume run the view model's
 * resume action once.
 */
package com.norterio.android.features.loyalty.ui.redeem_merchant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.norterio.common.core.domain.home.model.ChangeMobileReponse
import com.norterio.common.core.domain.my_ais_account.model.MyNumberItemResponse
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import norterio.AmountFormatter
import norterio.BaseFragment2
import norterio.CommonErrorDialogFragmentSharedViewModel
import norterio.EventRedeemMerchantFilterViewModel
import norterio.FragmentRedeemMerchantBinding
import norterio.NumberFormatter
import norterio.NumberParser
import norterio.NumberViewModel
import norterio.R
import norterio.RedeemDirections
import norterio.RedeemMerchantFragmentViewModel
import norterio.RedeemMerchantViewModel
import norterio.RedeemRequest
import norterio.SelectionDialog
import norterio.SharedEventConsentViewModel
import norterio.SlideBarViewModel
import norterio.getOrNull
import norterio.observeEvent
import norterio.observeLiveData
import norterio.postValue

/**
 * All view model observers are bound to the view lifecycle, so they are dropped when the view is
 * destroyed and registered again when it is recreated.
 */
class RedeemMerchantFragment : BaseFragment2<RedeemMerchantViewModel>() {
    private lateinit var binding: FragmentRedeemMerchantBinding

    /**
     * Navigation arguments read from the fragment's arguments bundle on first access, and handed
     * to the view model in onCreateView.
     */
    private val fragmentViewModel by navArgs<RedeemMerchantFragmentViewModel>()
    /**
     * This and the following models are scoped to the activity, so other fragments on the same
     * activity see the same instances; lazy creation defers requireActivity until the fragment is
     * attached.
     */
    private val slideBarViewModel by lazy {
        ViewModelProvider(requireActivity())
            .get(SlideBarViewModel::class.java)
    }
    private val commonErrorViewModel by lazy {
        ViewModelProvider(requireActivity())
            .get(CommonErrorDialogFragmentSharedViewModel::class.java)
    }
    private val eventConsentViewModel by lazy {
        ViewModelProvider(requireActivity())
            .get(SharedEventConsentViewModel::class.java)
    }
    private val eventFilterViewModel by lazy {
        ViewModelProvider(requireActivity())
            .get(EventRedeemMerchantFilterViewModel::class.java)
    }
    private val sharedViewModel by lazy {
        ViewModelProvider(requireActivity())
            .get(NumberViewModel::class.java)
    }

    /**
     * Fragment-scoped model built with the inherited viewModelFactory.
     */
    override fun initViewModel() {
        setViewModel(ViewModelProvider(this, viewModelFactory).get(RedeemMerchantViewModel::class.java))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The arguments are handed in before loadInitialData, and both run on every view creation,
        // so returning from the back stack loads the data again.
        binding = FragmentRedeemMerchantBinding.inflate(inflater).also { binding ->
            val viewModel = viewModel
            viewModel.setFragmentViewModel(fragmentViewModel)
            viewModel.loadInitialData()
            binding.viewModel = viewModel
            // Binding expressions observe LiveData only while the view lifecycle is active.
            binding.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }
    /**
     * The shared filter is cleared only when the fragment itself is destroyed, not when its view
     * is, so the filter survives trips through the back stack.
     */
    override fun onDestroy() {
        super.onDestroy()
        eventFilterViewModel.clearFilter()
    }
    override fun observeEvents() {
        super.observeEvents()
        val viewModel = viewModel
        with(viewModel) {
            errorEvent.observe(viewLifecycleOwner, ::onErrorMessage)
            statusEvent.observe(viewLifecycleOwner, ::onStatusTextChanged)
            priceEvent.observe(viewLifecycleOwner) {
                updatePriceViews(viewModel, it)
            }
            amountEvent.observe(viewLifecycleOwner, ::updateAmountText)
            merchantsEvent.observe(viewLifecycleOwner, ::onMerchantListChanged)
            numberEvent.observe(viewLifecycleOwner) {
                onNumberLoaded(viewModel, it)
            }
            changeMobileEvent.observe(viewLifecycleOwner, ::onChangeMobileResult)
            refreshEvent.observe(viewLifecycleOwner, ::onRefreshRequested)
            textEvent.observe(viewLifecycleOwner, ::onTextSubmitted)
            selectionEvent.observe(viewLifecycleOwner, ::showSelectionDialog)
            submitEvent.observe(viewLifecycleOwner, ::onSubmitEvent)
        }
        // Both result codes of the common error dialog retry the request
        observeLiveData(commonErrorViewModel.errorCode) {
            // Any other code is ignored; showErrorDialog creates its dialog with 500.
            when (it) {
                500 -> viewModel.retry()
                -1 -> viewModel.retry()
            }
        }
        eventFilterViewModel.numberResponse.observe(viewLifecycleOwner) {
            onNumberResponse(it)
        }
        slideBarViewModel.slideEvent.observe(viewLifecycleOwner, ::onUnitEvent)
        // The event value is ignored and phoneNumber.value is re-read as a String; an empty number
        // skips the load.
        observeEvent(sharedViewModel.phoneNumber) {
            val number = sharedViewModel.phoneNumber.value as String
            if (number.isNotEmpty()) {
                viewModel.loadNumber(number)
            }
        }
        // Only the same literal that submitRedeemRequest puts into RedeemRequest completes
        // consent.
        observeEvent(eventConsentViewModel.consentEvent) { chargeId ->
            if (chargeId == "803") {
                viewModel.onConsentAccepted()
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // The flag is cleared before the action runs, so each time it is set the action runs at
        // most once, on the next resume of any instance.
        if (pendingRefresh) {
            pendingRefresh = false
            viewModel.resumeAction.invoke()
        }
    }

    /**
     * The event payload is ignored; every figure is recomputed from the view model's current
     * amount, and each text becomes null while the fragment has no context.
     */
    private fun updatePriceViews(viewModel: RedeemMerchantViewModel, unused: Any) {
        binding.tvTotalPrice.text = context?.getString(
            R.string.d_purchasable_points, formatAmount(viewModel.unitPrice.toString()),
            formatAmount(viewModel.maxPrice.toString())
        )
        binding.tvPointsUsed.text = context?.getString(R.string.d_format_points, formatAmount(viewModel.amount.toString()))
        binding.tvDiscount.text = context?.let { context ->
            val discount = viewModel.computeDiscount(viewModel.amount)
            // A whole discount such as 12.0 gets the pattern without decimals; a discount such as
            // 12.5 has floor 12.0, which differs, so it gets the two-decimal pattern.
            val format = if (Math.floor(discount) == discount) "#,###" else "#,##0.00"
            context.getString(R.string.d_format_discount, NumberFormatter.format(discount, format, "0"))
        }
        binding.tvFee.text = context?.getString(R.string.d_format_points, formatAmount(viewModel.computeFee(viewModel.amount).toString()))
        binding.tvTotalUsed.text = context?.getString(R.string.d_format_points, formatAmount(viewModel.computeTotal(viewModel.amount).toString()))
    }

    /**
     * The formatted text is written back into the view model rather than straight into a view.
     */
    private fun updateAmountText(value: Any) {
        viewModel.amountText.value = context?.getString(R.string.d_format_points, formatAmount(value.toString()))
    }

    private fun onMerchantListChanged(merchants: List<MyNumberItemResponse>) {
        sendNumberList(merchants)
    }

    /**
     * The loaded number is stored both in the observable numberValue and through setNumber.
     */
    private fun onNumberLoaded(viewModel: RedeemMerchantViewModel, response: MyNumberItemResponse) {
        viewModel.numberValue.value = response.number
        viewModel.setNumber(response.number)
    }

    /**
     * The same response is posted to both the persistent LiveData and the event stream of the
     * shared slide bar model.
     */
    private fun onChangeMobileResult(response: ChangeMobileReponse) {
        slideBarViewModel.changeMobileLiveData.postValue(response)
        slideBarViewModel.changeMobileEvent.postValue(response)
    }

    private fun onRefreshRequested(unused: Unit) {
        slideBarViewModel.loadMerchants()
    }

    private fun onTextSubmitted(value: Any) {
        sendRedeemRequest(value.toString())
    }

    private fun showSelectionDialog(unused: Unit) {
        onRedeemItemListener()
    }

    private fun onSubmitEvent(unused: Any) {
        submitRedeemRequest()
    }

    /**
     * The incoming message is not shown; the generic error_message string is shown in its place.
     */
    private fun onErrorMessage(message: String?) {
        context?.let { context ->
            context.getString(R.string.error_message)?.let { text ->
                showErrorDialog(text)
            }
        }
    }

    private fun onStatusTextChanged(unused: Any) {
        binding.tvFirstname.text = context?.getString(R.string.loyalty_select_point_used)
    }

    /**
     * Null responses from the shared filter model are skipped.
     */
    private fun onNumberResponse(response: MyNumberItemResponse?) {
        response?.let {
            viewModel.setNumberResponse(response)
        }
    }

    private fun onRedeemItemListener() {
        val dlg = SelectionDialog.newInstance()
        dlg.showDialog(childFragmentManager, SelectionDialog::class.java.simpleName)
    }

    private fun showErrorDialog(message: String) {
        val errorDialog = CommonErrorDialogFragment.newInstance(500, message)
        errorDialog.showDialog(childFragmentManager, CommonErrorDialogFragment::class.java.simpleName)
    }
    /**
     * An empty string yields "0" without parsing; other text is parsed and reformatted with the
     * grouping pattern.
     */
    private fun formatAmount(text: String): String {
        return if (text.isNotEmpty()) {
            NumberFormatter.format(NumberParser.parse(text), "#,###", "0")
        } else {
            "0"
        }
    }


    /**
     * Navigates to the consent screen with the request as its payload; the consentEvent observer
     * then calls onConsentAccepted.
     */
    private fun submitRedeemRequest() {
        val redeem = RedeemRequest("803",
            viewModel.mobileNumber.value, viewModel.accountId.value,
            viewModel.privacyProfiles.toTypedArray(),
            viewModel.applicableParties.toTypedArray(),
            viewModel.referenceCode.value)
        val payload = redeem.toPayload()
        navigator.navigate(R.id.action_redeem_merchant_to_consent, payload)
    }

    /**
     * Sends the merchant list and the currently selected number to the number-list destination.
     */
    private fun sendNumberList(merchants: List<MyNumberItemResponse>) {
        navigator.navigate(
            RedeemDirections.numberListAction(
                merchants.toTypedArray(),
                viewModel.numberValue.value.toString()
            )
        )
    }

    /**
     * The point, discount, fee and total all come from the same viewModel.amount, so they match
     * the figures shown by updatePriceViews. Without a selected item the reference code is 0L, and
     * nothing is navigated when merchantId is null or redeemAction returns null.
     */
    private fun sendRedeemRequest(text: String) {
        val id = viewModel.merchantId.value
        val chargeId = viewModel.status.value.toString()
        val point = viewModel.amount.toString()
        val discount = viewModel.computeDiscount(viewModel.amount).toString()
        val fee = viewModel.computeFee(viewModel.amount).toString()
        val totalAmount = AmountFormatter.format(viewModel.computeTotal(viewModel.amount), "0", "#,###").toString()
        val privacyProfileId = viewModel.numberValue.value.toString()
        val serviceSpecificationId = viewModel.selectedItem.getOrNull()
        val referenceCode = serviceSpecificationId?.id ?: 0L
        if(id != null) {
            val direction = RedeemDirections.redeemAction(id, chargeId, text, point, discount, fee, totalAmount, privacyProfileId, referenceCode)
            direction?.let {
                navigator.navigate(it)
            }
        }
    }

    private fun onUnitEvent(unused: Unit) {}


    companion object {
        @JvmField
        var pendingRefresh = false
    }
}
