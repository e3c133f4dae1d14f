/*
 * Drives the merchant point-redemption screen: it inflates a data-bound layout around
 * RedeemKtbMerchantViewModel, seeds it from navigation arguments, then reacts to the view model's
 * events by navigating, asking for location permission, launching a number picker or writing
 * message text back into the view model. Several collaborating view models are shared at activity
 * scope, so results from other screens (error dialog, consent, merchant filter, retry) reach this
 * fragment through their LiveData. Activity and permission results are routed by the two request
 * codes in the companion object. onCreateView must run before the info texts are shown, since
 * binding is set there.
 */
package com.norterio.android.features.loyalty.ui.ktb_merchant

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.norterio.common.core.domain.home.model.ChangeMobileReponse
import com.norterio.common.core.domain.my_ais_account.model.MyNumberItemResponse
import norterio.ApplicationViewModel
import norterio.BaseFragment2
import norterio.CommonErrorDialogFragmentSharedViewModel
import norterio.CommonViewModel
import norterio.EventRedeemMerchantFilterViewModel
import norterio.Navigation
import norterio.PickerOptions
import norterio.R
import norterio.RedeemKtbMerchantBinding
import norterio.RedeemKtbMerchantRouter
import norterio.RedeemKtbMerchantViewModel
import norterio.RedeemRequest
import norterio.RedeemViewModel
import norterio.SharedEventConsentViewModel
import norterio.SlideBarViewModel
import norterio.currentLanguage
import norterio.formatDecimal
import norterio.hasPermission
import norterio.isLocationEnabled
import norterio.observeData
import norterio.observeEvent
import norterio.selectedItem
import kotlin.math.ceil

class RedeemKtbMerchantFragment :
    BaseFragment2<RedeemKtbMerchantViewModel>() {

    /**
     * Built lazily from the fragment's arguments through ArgumentsProvider; the first access, in
     * onCreateView, throws IllegalStateException if no arguments were set.
     */
    private val redeemViewModel by NavArgsLazy(RedeemViewModel::class, ArgumentsProvider(this))
    /**
     * The shared view models below are scoped to the hosting activity, so other fragments in the
     * same activity get the same instances; appViewModel alone is scoped to this fragment.
     */
    private val errorDialogViewModel by lazy {
        ViewModelProvider(
            requireActivity()
        ).get(CommonErrorDialogFragmentSharedViewModel::class.java)
    }
    private val appViewModel by lazy {
        ViewModelProvider(this, applicationViewModelFactory).get(ApplicationViewModel::class.java)
    }
    private val commonViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CommonViewModel::class.java)
    }
    private val merchantFilterViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EventRedeemMerchantFilterViewModel::class.java)
    }
    private val slideBarViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(SlideBarViewModel::class.java)
    }
    private val consentViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SharedEventConsentViewModel::class.java)
    }
    /**
     * Assigned in onCreateView; showInfoTexts writes to it directly, so that handler must not run
     * before the view is created.
     */
    lateinit var binding: RedeemKtbMerchantBinding
    /**
     * Must be assigned before launchPicker runs, since reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigation: Navigation

    /**
     * Every observer is tied to viewLifecycleOwner, so subscriptions end when the view is
     * destroyed and are made afresh for each new view.
     */
    override fun observeLiveData() {
        super.observeLiveData()
        with(viewModel) {
            observeEvent(openPageEvent) {
                openPage(it)
            }
            requestLocationEvent.observe(
                viewLifecycleOwner
            ) { requestLocationPermission() }
            refreshSlideBarEvent.observe(viewLifecycleOwner) { onSlideBarRequested() }
            changeMobileEvent.observe(viewLifecycleOwner) { onMobileChanged(it) }
            // Inside the with block this is the fragment's view model, so onNumberLoaded receives
            // the same instance as this.viewModel.
            myNumber.observe(viewLifecycleOwner) {
                onNumberLoaded(
                    it,
                    this
                )
            }
            myNumbersEvent.observe(viewLifecycleOwner) { onNumbersLoaded(it) }
            openNumberPickerEvent.observe(viewLifecycleOwner) { launchPicker() }
            errorEvent.observe(viewLifecycleOwner) { showError() }
            successEvent.observe(viewLifecycleOwner) { showSuccess() }
            pointRateEvent.observe(viewLifecycleOwner) { showTotalMessage() }
            maxMoneyEvent.observe(viewLifecycleOwner) { showMaxMoneyMessage(it) }
            infoTextEvent.observe(viewLifecycleOwner) { showInfoTexts() }
            submitOrderEvent.observe(viewLifecycleOwner) { onSubmitClicked() }
            privacyConsentEvent.observe(viewLifecycleOwner) { onPrivacyClicked() }
        }
        appViewModel.messageEvent().observe(viewLifecycleOwner) { onRefreshRequested() }

        // Selections from the activity-shared merchant filter are forwarded only when non-null.
        merchantFilterViewModel.selectedFilter().observe(viewLifecycleOwner) { onNumberSelected(it) }
        commonViewModel.retryEvent().observe(viewLifecycleOwner, Observer {
            viewModel.reloadData()
        })
        slideBarViewModel.slideBarEvent().observe(viewLifecycleOwner) { }
        // A RESULT_OK from the shared error dialog confirms the picked number; any other result is
        // ignored.
        observeData(errorDialogViewModel.dialogResult()) {
            if (it == Activity.RESULT_OK) {
                viewModel.onNumberPicked()
            }
        }
        // Only the "802" result, the same code sent in submitPrivacyConsent's request, goes on to
        // open the page built from the current mobile number; nothing happens while that number is
        // null.
        observeEvent(consentViewModel.consentResult()) {
            if (it == "802") {
                viewModel.mobileNumber.value?.let { number -> openPage(number) }
            }
        }
    }

    /**
     * Navigates to the destination built from [page].
     */
    private fun openPage(page: String) {
        // The page string comes either from the view model's open-page event or from the current
        // mobile number after consent.
        val direction = RedeemKtbMerchantRouter.pageRoute(page)
        findNavController().navigate(direction)
    }

    /**
     * Opens the privacy consent screen with the consent details held by the view model.
     */
    private fun submitPrivacyConsent() {
        // The consent lists are turned into arrays for RedeemRequest; the LiveData values are read
        // at call time and may be null.
        val specs = viewModel.privacyProfileSpecifications.toTypedArray()
        val parties = viewModel.dataApplicableParties.toTypedArray()
        val request = RedeemRequest(
            "802",
            viewModel.consentMobileNo.value,
            viewModel.consentMerchantId.value,
            specs,
            parties,
            viewModel.consentPurpose.value
        )
        findNavController().navigate(R.id.privacyConsentFragment, request.toBody())
    }

    /**
     * Opens the number selector with the current mobile number.
     */
    private fun openNumberSelector(numbers: List<MyNumberItemResponse>) {
        // A null mobileNumber value is passed as the string "null" because toString is called on
        // the nullable value.
        val direction = RedeemKtbMerchantRouter.numberSelectorRoute(
            numbers.toTypedArray(),
            viewModel.mobileNumber.value.toString()
        )
        findNavController().navigate(direction)
    }

    /**
     * Loads location data when location is enabled and permitted, otherwise asks for the permission.
     */
    private fun requestLocationPermission() {
        // Either check failing, including a null context or location services being off, falls
        // through to the permission request; its answer arrives in onRequestPermissionsResult
        // under REQUEST_CODE_LOCATION.
        if (context?.isLocationEnabled() == true &&
            context?.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) == true
        ) {
            viewModel.fetchLocation()
        } else {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_CODE_LOCATION)
        }
    }

    /**
     * Navigates to the order screen when a token is available.
     */
    private fun submitOrder() {
        val token = redeemViewModel.token
        // points and amount are both taken from exchangePoint; the category id falls back to 0
        // when selectedItem returns null.
        val points = viewModel.exchangePoint.toString()
        val accountId = redeemViewModel.accountId
        val amount = viewModel.exchangePoint.toString()
        val mobileNo = viewModel.mobileNumber.value.toString()
        val category = selectedItem(viewModel.categories)
        val categoryId = category?.id ?: 0L
        val imei = viewModel.deviceId
        // Without a token nothing happens, and a null direction from the router also skips
        // navigation.
        token?.let {
            val direction = RedeemKtbMerchantRouter.orderRoute(
                it,
                "ktb_image",
                imei,
                points,
                accountId,
                null,
                amount,
                mobileNo,
                categoryId
            )
            direction?.let { findNavController().navigate(it) }
        }
    }

    /**
     * Creates the view model from the fragment's view model factory.
     */
    override fun createViewModel() {
        // Scoped to this fragment, unlike the activity-shared view models above.
        viewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(RedeemKtbMerchantViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result, whatever its request code, cancels through the nav controller; an OK
        // result acts only for the number picker, by refreshing appViewModel.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_NUMBER_PICKER -> appViewModel.refresh()
            }
        } else {
            findNavController().cancel()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RedeemKtbMerchantBinding.inflate(inflater)
        // Language, arguments and token are copied into the view model before it is bound, so the
        // layout's first binding pass already sees them.
        viewModel.apply {
            language.value = context?.currentLanguage()
            initArguments(redeemViewModel)
            token.value = redeemViewModel.token
        }
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData-backed bindings in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The grant results are not read; the outcome is re-checked against the live location and
        // permission state, and any other request code is reported as an error.
        if (requestCode == REQUEST_CODE_LOCATION) { // Location permission
            if (context?.isLocationEnabled() == true &&
                context?.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) == true
            ) {
                viewModel.fetchLocation()
            } else {
                viewModel.errorEvent()
            }
        } else {
            viewModel.errorEvent()
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetches again on every resume when location is on and permitted, so returning from
        // system settings or the permission dialog picks up the new state without another request.
        if (context?.isLocationEnabled() == true &&
            context?.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) == true
        ) {
            viewModel.fetchLocation()
        }
    }

    private fun onNumberSelected(response: MyNumberItemResponse?) {
        response?.let { viewModel.selectNumber(it) }
    }

    private fun onRefreshRequested() {
        viewModel.reload()
    }

    private fun onNumberLoaded(
        item: MyNumberItemResponse,
        viewModel: RedeemKtbMerchantViewModel
    ) {
        // Sets the LiveData and then passes the number to updateMobileNumber, both on the same
        // view model instance.
        this.viewModel.mobileNumber.value = item.number
        viewModel.updateMobileNumber(item.number)
    }

    private fun onMobileChanged(reponse: ChangeMobileReponse?) {
        // The same response is posted to two slide bar streams; postValue delivers on the main
        // thread later rather than immediately.
        slideBarViewModel.mobileLiveData().postValue(reponse)
        slideBarViewModel.numberLiveData().postValue(reponse)
    }

    private fun onSlideBarRequested() {
        slideBarViewModel.loadSlideBar()
    }

    private fun onNumbersLoaded(numbers: List<MyNumberItemResponse>) {
        openNumberSelector(numbers)
    }

    private fun launchPicker() {
        // The picker's result comes back in onActivityResult under REQUEST_CODE_NUMBER_PICKER.
        val options = PickerOptions.Default()
        navigation.openPicker(
            requireActivity(),
            this,
            REQUEST_CODE_NUMBER_PICKER,
            options
        )
    }

    /**
     * The message handlers below share one pattern: set the text, stop the loading state and make
     * the message visible.
     */
    private fun showError() {
        viewModel.message.value = getString(R.string.redeem_order_error)
        viewModel.isLoading.value = false
        viewModel.isMessageVisible.value = true
    }

    private fun showSuccess() {
        viewModel.message.value = getString(R.string.redeem_order_success)
        viewModel.isLoading.value = false
        viewModel.isMessageVisible.value = true
    }

    private fun showTotalMessage() {
        // context?.getString yields null when the fragment has no context, leaving message null.
        viewModel.message.value = context?.getString(
            R.string.redeem_ktb_point_text_format,
            formatNumber(viewModel.pointRate.toString())
        )

        viewModel.isLoading.value = false
        viewModel.isMessageVisible.value = true
    }

    private fun showMaxMoneyMessage(max: String) {
        // Converts the money cap to points, rounding up: max "10.5" with pointRate 3 gives
        // ceil(31.5) = 32; a non-numeric max throws NumberFormatException.
        val maxPoint = ceil(max.toDouble() * viewModel.pointRate).toInt()
        viewModel.message.value = context?.getString(
            R.string.redeem_ktb_point_max_text_format,
            formatNumber(maxPoint.toString()),
            formatNumber(max)
        )
        viewModel.isLoading.value = false
        viewModel.isMessageVisible.value = true
    }

    private fun showInfoTexts() {
        // pointInfo goes through the view model for data binding, while the other three texts are
        // set on the binding's views directly; pointRate is shown without formatNumber.
        viewModel.pointInfo.value = context?.getString(
            R.string.redeem_ktb_point_info_format,
            formatNumber(viewModel.availablePoint.toString())
        )

        binding.txtPointExchangeRate.text = context?.getString(
            R.string.redeem_point_exchange_rate,
            formatNumber(viewModel.exchangePoint.toString())
        )

        binding.txtPointSlot.text = context?.getString(
            R.string.redeem_point_max,
            formatNumber(viewModel.maxPoint)
        )

        binding.txtMoneyPoint.text = context?.getString(
            R.string.redeem_ktb_cashback_format,
            viewModel.pointRate.toString()
        )
    }

    private fun onSubmitClicked() {
        submitOrder()
    }

    private fun onPrivacyClicked() {
        submitPrivacyConsent()
    }

    /**
     * Formats [value] with thousands separators, "0" when it is empty.
     */
    private fun formatNumber(value: String): String =
        if (value.isNotEmpty()) formatDecimal(value.toDoubleOrNull(), "#,###", "0") else "0"

    /**
     * Request codes keep the two result callbacks apart: 200 for the number picker in
     * onActivityResult, 1001 for location in onRequestPermissionsResult.
     */
    companion object {
        private const val REQUEST_CODE_NUMBER_PICKER = 200
        private const val REQUEST_CODE_LOCATION = 1001
    }
}
