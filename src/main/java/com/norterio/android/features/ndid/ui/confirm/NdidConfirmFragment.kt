/*
 * Displays the card-derived customer details for confirmation and collects the extra form fields,
 * keeping the form state in NdidConfirmViewModel. After the binding is inflated and the navigation
 * args are passed in, the fragment observes the view model's events. It forwards some to the
 * activity-scoped NdidViewModel, turns option-list events into navigation to picker destinations,
 * and navigates to the result screen. Picker choices come back through activity-scoped picker view
 * models, whose selectedItem is observed and passed to the confirm view model. App bar offset
 * changes, together with a global layout listener that detects the keyboard, control the title
 * fade and the scroll button. That listener is kept so onDestroyView can remove it.
 */
package com.norterio.android.features.ndid.ui.confirm

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.AppBarLayout
import com.norterio.android.R
import com.norterio.android.features.ndid.ui.adapter.NdidBottomSheetItemModel
import com.norterio.common.core.domain.ndid.model.NdidDipChipModel
import com.norterio.common.core.domain.ndid.model.NdidGetDipChipResponse
import com.norterio.resource_base.view.AppBarStateChangeListener
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import javax.inject.Inject
import kotlin.math.abs
import norterio.BaseFragment
import norterio.DistrictOptionsArgs
import norterio.Gender
import norterio.IncomeOptionsArgs
import norterio.Log
import norterio.MaritalStatusOptionsArgs
import norterio.NdidAddOccupationViewModel
import norterio.NdidConfirmFragmentArgs
import norterio.NdidConfirmFragmentBinding
import norterio.NdidConfirmViewModel
import norterio.NdidDirections
import norterio.NdidDistrictViewModel
import norterio.NdidIncomeViewModel
import norterio.NdidMaritalStatusViewModel
import norterio.NdidOccupationViewModel
import norterio.NdidPostcodeViewModel
import norterio.NdidProvinceViewModel
import norterio.NdidSubdistrictViewModel
import norterio.NdidViewModel
import norterio.OccupationOptionsArgs
import norterio.PostcodeOptionsArgs
import norterio.ProvinceOptionsArgs
import norterio.SubdistrictOptionsArgs
import norterio.ViewModelFactoryHolder as ViewModelFactory
import norterio.observe
import norterio.onClick
import norterio.setVisible
import norterio.setVisibleNoAnimation

/**
 * Relies on BaseFragment to call initViewModel before the binding reads viewModel, and to call
 * observeViewModel; navController and viewModelFactory also come from BaseFragment.
 */
class NdidConfirmFragment : BaseFragment<NdidConfirmViewModel>() {

    /**
     * Assigned in onCreateView, so every helper below must run only after the view exists.
     */
    private lateinit var binding: NdidConfirmFragmentBinding

    @Inject
    lateinit var ndidViewModelFactory: ViewModelFactory<NdidViewModel>

    /**
     * Read once in onViewCreated and handed to the view model, which uses it as its starting
     * input.
     */
    private val args: NdidConfirmFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so any fragment in the same activity that asks for NdidViewModel
     * gets this same instance. Being lazy, it is created on first use, which needs the injected
     * factory set and the fragment attached.
     */
    private val ndidViewModel: NdidViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidViewModelFactory).get(NdidViewModel::class.java)
    }

    @Inject
    lateinit var ndidProvinceViewModelFactory: ViewModelFactory<NdidProvinceViewModel>

    @Inject
    lateinit var ndidDistrictViewModelFactory: ViewModelFactory<NdidDistrictViewModel>

    @Inject
    lateinit var ndidSubdistrictViewModelFactory: ViewModelFactory<NdidSubdistrictViewModel>

    @Inject
    lateinit var ndidPostcodeViewModelFactory: ViewModelFactory<NdidPostcodeViewModel>

    /**
     * The picker view models below are also activity-scoped, so a picker destination in the same
     * activity can publish a choice on selectedItem and this fragment receives it.
     */
    private val provinceViewModel: NdidProvinceViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidProvinceViewModelFactory)
            .get(NdidProvinceViewModel::class.java)
    }

    private val districtViewModel: NdidDistrictViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidDistrictViewModelFactory)
            .get(NdidDistrictViewModel::class.java)
    }

    private val subdistrictViewModel: NdidSubdistrictViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidSubdistrictViewModelFactory)
            .get(NdidSubdistrictViewModel::class.java)
    }

    private val postcodeViewModel: NdidPostcodeViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidPostcodeViewModelFactory)
            .get(NdidPostcodeViewModel::class.java)
    }

    @Inject
    lateinit var ndidMaritalStatusViewModelFactory: ViewModelFactory<NdidMaritalStatusViewModel>

    @Inject
    lateinit var ndidOccupationViewModelFactory: ViewModelFactory<NdidOccupationViewModel>

    @Inject
    lateinit var ndidIncomeViewModelFactory: ViewModelFactory<NdidIncomeViewModel>

    @Inject
    lateinit var ndidAddOccupationViewModelFactory: ViewModelFactory<NdidAddOccupationViewModel>

    private val maritalStatusViewModel: NdidMaritalStatusViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidMaritalStatusViewModelFactory)
            .get(NdidMaritalStatusViewModel::class.java)
    }

    private val occupationViewModel: NdidOccupationViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidOccupationViewModelFactory)
            .get(NdidOccupationViewModel::class.java)
    }

    private val incomeViewModel: NdidIncomeViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidIncomeViewModelFactory)
            .get(NdidIncomeViewModel::class.java)
    }

    private val addOccupationViewModel: NdidAddOccupationViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidAddOccupationViewModelFactory)
            .get(NdidAddOccupationViewModel::class.java)
    }

    /**
     * Only the EXPANDED and COLLAPSED states change this; IDLE keeps the last value. The keyboard
     * listener reads it to decide whether the scroll button returns once the keyboard closes.
     */
    private var appBarExpanded = true

    /**
     * Kept as a field so onDestroyView can unregister the exact same instance.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun initViewModel() {
        // Scoped to this fragment rather than the activity, unlike the shared view models above.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(NdidConfirmViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting viewLifecycleOwner lets data-bound LiveData stop updating the views when the
        // view is destroyed, while the fragment itself may still live on the back stack.
        binding = NdidConfirmFragmentBinding.inflate(layoutInflater).apply {
            viewModel = this@NdidConfirmFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Args reach the view model first; then option lists and click handlers are set up, and
        // both offset listeners are added to the same AppBarLayout.
        viewModel.setArgs(args)
        setupDropdowns()
        setupAppBarStateListener()
        setupAppBarListener()
    }

    override fun onDestroyView() {
        keyboardListener?.let {
            requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        // Cleared so a recreated view starts without a stale listener; setupKeyboardListener
        // registers a new one on each view creation.
        keyboardListener = null
        super.onDestroyView()
    }

    private fun setupAppBarListener() {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            // verticalOffset runs from 0 when expanded to -totalScrollRange when fully collapsed.
            // With a range of 200 and an offset of -50, the ratio is 0.25, so the toolbar title
            // shows at 0.25 alpha and the large title at 0.75, cross-fading as the bar collapses.
            val fadeRatio = abs(verticalOffset.toFloat() / totalScrollRange)

            binding.textToolbarTitle.alpha = fadeRatio
            binding.textLargeTitle.alpha = 1 - fadeRatio
        })
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Responses and confirm data go to the shared NdidViewModel so they are held outside this
        // fragment's own view model.
        observe(viewModel.dipChipResponseEvent) { response ->
            ndidViewModel.handleDipChipResponse(response)
        }

        observe(viewModel.confirmDataEvent) { confirmData ->
            ndidViewModel.handleConfirmData(confirmData)
        }

        observe(viewModel.navigateToConfirmResultEvent) { response ->
            navigateToConfirmResult(response)
        }

        observe(viewModel.dipChipModelEvent) { model ->
            fillCustomerData(model)
        }

        // Each options event carries the item list; the handler adds the current selection and
        // navigates to the matching picker destination.
        observe(viewModel.occupationOptionsEvent, ::showOccupationOptions)
        observe(viewModel.provinceOptionsEvent, ::showProvinceOptions)
        observe(viewModel.incomeOptionsEvent, ::showIncomeOptions)
        observe(viewModel.maritalStatusOptionsEvent, ::showMaritalStatusOptions)
        observe(viewModel.subdistrictOptionsEvent, ::showSubdistrictOptions)
        observe(viewModel.postcodeOptionsEvent, ::showPostcodeOptions)
        observe(viewModel.districtOptionsEvent, ::showDistrictOptions)
        observe(viewModel.backEvent) { navigateBack() }
        // A reset clears the data held in the shared view model, not only this form.
        observe(viewModel.resetEvent) { ndidViewModel.clearData() }
        observe(viewModel.errorDialogEvent) { showErrorDialog() }
        observe(viewModel.scrollToTopEvent) { scrollToTop() }
        observe(viewModel.idCardEvent) { idCard ->
            ndidViewModel.updateCustomerId(idCard)
        }
        // The phone number is pushed into the field directly rather than through data binding.
        observe(viewModel.phoneNumberEvent) { phoneNumber ->
            binding.phoneNumberField.setText(phoneNumber)
        }

        // Picker results flow back here; each choice is passed to the confirm view model, which
        // then owns the selection.
        observe(provinceViewModel.selectedItem) { item ->
            viewModel.selectProvince(item)
        }

        observe(districtViewModel.selectedItem) { item ->
            viewModel.selectDistrict(item)
        }

        observe(subdistrictViewModel.selectedItem) { item ->
            viewModel.selectSubdistrict(item)
        }

        observe(postcodeViewModel.selectedItem) { item ->
            viewModel.selectPostcode(item)
        }

        observe(maritalStatusViewModel.selectedItem) { item ->
            viewModel.selectMaritalStatus(item)
        }

        // Unlike the other pickers, the occupation and add-occupation results pop the top back
        // stack entry here before updating the view model.
        observe(occupationViewModel.selectedItem) { item ->
            navController.popBackStack()
            viewModel.selectOccupation(item)
        }

        observe(incomeViewModel.selectedItem) { item ->
            viewModel.selectIncome(item)
        }

        observe(addOccupationViewModel.occupationName) {
            navController.popBackStack()
            viewModel.setOccupationName(it)
        }

        // Closing the add-occupation screen pops it without changing the occupation value.
        observe(addOccupationViewModel.closeEvent) {
            navController.popBackStack()
        }
    }

    private fun setupAppBarStateListener() {
        // The scroll button is shown only while the bar is fully collapsed; EXPANDED and IDLE both
        // hide it. The state parameter is nullable, so the empty else branch covers null.
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State?) {
                when (state) {
                    State.EXPANDED -> {
                        appBarExpanded = true
                        binding.imageButtonScroll.setVisibleNoAnimation(false)
                    }
                    State.COLLAPSED -> {
                        appBarExpanded = false
                        binding.imageButtonScroll.setVisibleNoAnimation(true)
                    }
                    // IDLE hides the button but leaves appBarExpanded as it was, so a later
                    // keyboard close uses the last full expanded or collapsed state.
                    State.IDLE -> {
                        binding.imageButtonScroll.setVisibleNoAnimation(false)
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Option lists come from string array resources. Each dropdown click first takes focus from
     * the text fields, then asks the view model for its options, which arrive as an options event
     * observed above.
     */
    private fun setupDropdowns() {
        viewModel.setMaritalStatusOptions(
            resources.getStringArray(R.array.ndid_marital_status_list).toList()
        )

        viewModel.setOccupationOptions(
            resources.getStringArray(R.array.ndid_occuption_list).toList()
        )

        viewModel.setIncomeOptions(
            resources.getStringArray(R.array.ndid_income_list).toList()
        )

        binding.dropdownMaritalStatus.onClick {
            clearAllFocus()
            viewModel.onMaritalStatusClicked()
        }

        binding.dropdownCurrentProvince.onClick {
            clearAllFocus()
            viewModel.onProvinceClicked()
        }

        binding.dropdownCurrentDistrict.onClick {
            clearAllFocus()
            viewModel.onDistrictClicked()
        }

        binding.dropdownCurrentSubDistrict.onClick {
            clearAllFocus()
            viewModel.onSubdistrictClicked()
        }

        binding.dropdownCurrentPostcode.onClick {
            clearAllFocus()
            viewModel.onPostcodeClicked()
        }

        binding.dropdownOccupation.onClick {
            clearAllFocus()
            viewModel.onOccupationClicked()
        }

        binding.dropdownIncome.onClick {
            clearAllFocus()
            viewModel.onIncomeClicked()
        }

        // Registered here, so the keyboard listener is added once per view creation together with
        // the dropdown handlers.
        setupKeyboardListener()
    }

    override fun navigateBack() {
        navController.navigate(R.id.action_back)
    }

    /**
     * Each show*Options method converts the list to an array for the generated Args class, pairs
     * it with the view model's current selection, and navigates with the bundle; all seven follow
     * this pattern with their own action id.
     */
    private fun showProvinceOptions(items: List<NdidBottomSheetItemModel>) {
        val itemsArray = items.toTypedArray()
        val selectedItem = viewModel.getSelectedProvince()
        val args = ProvinceOptionsArgs(itemsArray, selectedItem).toBundle()
        navController.navigate(R.id.action_to_province_options, args)
    }

    private fun showDistrictOptions(items: List<NdidBottomSheetItemModel>) {
        val itemsArray = items.toTypedArray()
        val selectedItem = viewModel.getSelectedDistrict()
        val args = DistrictOptionsArgs(itemsArray, selectedItem).toBundle()
        navController.navigate(R.id.action_to_district_options, args)
    }

    private fun showSubdistrictOptions(items: List<NdidBottomSheetItemModel>) {
        val itemsArray = items.toTypedArray()
        val selectedItem = viewModel.getSelectedSubdistrict()
        val args = SubdistrictOptionsArgs(itemsArray, selectedItem).toBundle()
        navController.navigate(R.id.action_to_subdistrict_options, args)
    }

    private fun showPostcodeOptions(items: List<NdidBottomSheetItemModel>) {
        val itemsArray = items.toTypedArray()
        val selectedItem = viewModel.getSelectedPostcode()
        val args = PostcodeOptionsArgs(itemsArray, selectedItem).toBundle()
        navController.navigate(R.id.action_to_postcode_options, args)
    }

    private fun showMaritalStatusOptions(items: List<NdidBottomSheetItemModel>) {
        val itemsArray = items.toTypedArray()
        val selectedItem = viewModel.getSelectedMaritalStatus()
        val args = MaritalStatusOptionsArgs(itemsArray, selectedItem).toBundle()
        navController.navigate(R.id.action_to_marital_status_options, args)
    }

    private fun showOccupationOptions(items: List<NdidBottomSheetItemModel>) {
        val itemsArray = items.toTypedArray()
        val selectedItem = viewModel.getSelectedOccupation()
        val args = OccupationOptionsArgs(itemsArray, selectedItem).toBundle()
        navController.navigate(R.id.action_to_occupation_options, args)
    }

    private fun showIncomeOptions(items: List<NdidBottomSheetItemModel>) {
        val itemsArray = items.toTypedArray()
        val selectedItem = viewModel.getSelectedIncome()
        val args = IncomeOptionsArgs(itemsArray, selectedItem).toBundle()
        navController.navigate(R.id.action_to_income_options, args)
    }

    private fun setupKeyboardListener() {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            binding.root.getWindowVisibleDisplayFrame(r)
            val screenHeightRoot: Int = binding.root.rootView.height
            // With a root view height of 2000 and a visible frame bottom of 1200, keypadHeight is
            // 800, above the 300 threshold, so the keyboard counts as open. With a bottom of 1900,
            // it is 100 and counts as closed.
            val keypadHeight = screenHeightRoot - r.bottom
            // The keyboard counts as open when it covers more than 15% of the root view
            val isOpen = keypadHeight > screenHeightRoot * 0.15

            // An open keyboard always hides the scroll button; once it closes, the button returns
            // only if the app bar is collapsed.
            if (isOpen) {
                binding.imageButtonScroll.setVisible(false)
            } else {
                binding.imageButtonScroll.setVisible(!appBarExpanded)
            }
        }
        keyboardListener = listener
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * The dialog is shown on the child fragment manager, with the class's simple name as its tag.
     */
    private fun showErrorDialog() {
        val message = getString(R.string.ndid_please_input_data)
        CommonErrorDialogFragment.factory
            .create(0, message)
            .show(childFragmentManager, CommonErrorDialogFragment::class.java.simpleName)
    }

    /**
     * Navigation happens only when the response, its requestReferenceId and the customer's
     * cardPhoto are all non-null; otherwise the event is dropped with no message.
     */
    private fun navigateToConfirmResult(response: NdidGetDipChipResponse?) {
        response?.let {
            val requestId = it.requestReferenceId
            val idCardImg = it.customerInfo?.cardPhoto

            val action = if (requestId != null && idCardImg != null) {
                NdidDirections.actionToConfirmResult(
                    requestReferenceId = requestId,
                    cardPhoto = idCardImg
                )
            } else {
                null
            }

            action?.let {
                navController.navigate(it)
            }
        }
    }

    /**
     * Expanding the app bar leads to an EXPANDED state change, which also hides the scroll button.
     */
    private fun scrollToTop() {
        binding.scrollView.smoothScrollTo(0, 0)
        binding.appBarLayout.setExpanded(true)
    }

    private fun fillCustomerData(customerData: NdidDipChipModel) {
        binding.textFullNameTh.setText(customerData.fullNameTh)
        binding.textFullNameEn.setText(customerData.fullNameEn)
        binding.textDateOfBirth.setText(customerData.dateOfBirth)
        // The gender shows as male when it matches either MALE code. Any other value, null
        // included, shows as female.
        if (customerData.gender == Gender.MALE.code || customerData.gender == Gender.MALE.code2) {
            binding.enableGender.setText(getString(R.string.ndid_gender_male))
        } else {
            binding.enableGender.setText(getString(R.string.ndid_gender_female))
        }
        binding.textIdCard.setText(customerData.idCard)
        binding.textIdCardDateOfIssue.setText(customerData.idCardDateOfIssue)
        binding.textIdCardDateOfExpiry.setText(customerData.idCardDateOfExpiry)
        binding.textIdCardAddress.setText(customerData.idCardAddress)
        binding.textIdCardSubdistrict.setText(customerData.idCardSubdistrict)
        binding.textIdCardDistrict.setText(customerData.idCardDistrict)
        binding.textIdCardProvince.setText(customerData.idCardProvince)
        binding.textIdCardPostcode.setText(customerData.idCardPostcode)
    }

    /**
     * The focus is cleared so the keyboard-bound text fields do not keep focus while a picker
     * opens. Any exception is logged and swallowed: it stops the remaining fields from clearing
     * but does not block the dropdown action.
     */
    private fun clearAllFocus() {
        try {
            binding.enableAddress.binding.editText.clearFocus()
            binding.enableHouseNumber.binding.editText.clearFocus()
            binding.enableRoad.binding.editText.clearFocus()
            binding.phoneNumberField.binding.editTextPhone.clearFocus()
        } catch (e: Exception) {
            Log.d(e)
        }
    }
}
