/*
 * Shows the identity-verification confirmation form: it fills read-only card and contact fields
 * from an enrollment model and lets the user pick marital status, address, occupation and income
 * from bottom sheets. A dropdown click clears input focus and asks the screen view model for its
 * list. That view model emits the list, and the fragment navigates to the matching sheet with the
 * items and the current selection. The selection then comes back through an activity-scoped view
 * model and is passed into the screen view model. App bar collapse state and on-screen keyboard
 * visibility together decide whether the scroll button shows, through the shared isAppBarExpanded
 * flag.
 */
package com.norterio.android.features.ndid.ui.verification.confirmation

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.norterio.android.R
import com.norterio.android.features.ndid.ui.adapter.NdidBottomSheetItemModel
import com.norterio.common.core.domain.ndid.model.EnrollmentInfo
import com.norterio.common.core.domain.ndid.model.NdidEnrollmentModel
import com.norterio.resource_base.view.AppBarStateListener
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import javax.inject.Inject
import kotlin.math.abs
import norterio.AddOccupationViewModel
import norterio.BaseFragment
import norterio.DistrictSheetArgs
import norterio.NdidDistrictViewModel as DistrictViewModel
import norterio.Gender
import norterio.IncomeSheetArgs
import norterio.IncomeViewModel
import norterio.LeveledLog
import norterio.MaritalStatusSheetArgs
import norterio.MaritalStatusViewModel
import norterio.NdidEnrollmentNavigation
import norterio.NdidVerificationConfirmBinding
import norterio.NdidVerificationConfirmViewModel
import norterio.NdidViewModel
import norterio.OccupationSheetArgs
import norterio.OccupationViewModel
import norterio.PostcodeSheetArgs
import norterio.PostcodeViewModel
import norterio.ProvinceSheetArgs
import norterio.ProvinceViewModel
import norterio.SubdistrictSheetArgs
import norterio.SubdistrictViewModel
import norterio.ViewModelFactoryHolder as ViewModelFactory
import norterio.observe
import norterio.onClick
import norterio.setShown
import norterio.setVisible

class NdidVerificationConfirmFragment : BaseFragment<NdidVerificationConfirmViewModel>() {

    @Inject
    lateinit var ndidViewModelFactory: ViewModelFactory<NdidViewModel>
    @Inject
    lateinit var ndidProvinceViewModelFactory: ViewModelFactory<ProvinceViewModel>
    @Inject
    lateinit var ndidDistrictViewModelFactory: ViewModelFactory<DistrictViewModel>
    @Inject
    lateinit var ndidSubdistrictViewModelFactory: ViewModelFactory<SubdistrictViewModel>
    @Inject
    lateinit var ndidPostcodeViewModelFactory: ViewModelFactory<PostcodeViewModel>
    @Inject
    lateinit var ndidMaritalStatusViewModelFactory: ViewModelFactory<MaritalStatusViewModel>
    @Inject
    lateinit var ndidOccupationViewModelFactory: ViewModelFactory<OccupationViewModel>
    @Inject
    lateinit var ndidIncomeViewModelFactory: ViewModelFactory<IncomeViewModel>
    @Inject
    lateinit var ndidAddOccupationViewModelFactory: ViewModelFactory<AddOccupationViewModel>

    /**
     * Scoped to the activity, so the instance outlives this fragment and is the same one any other
     * destination in the activity gets for this class. Being lazy, it is first created on first
     * access, which must come after attach (requireActivity throws otherwise) and after injection
     * has set the factory.
     */
    private val ndidViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidViewModelFactory)[NdidViewModel::class.java]
    }

    /**
     * The province, district, subdistrict and postcode view models below are activity-scoped in
     * the same way, so a bottom sheet in the same activity can reach the same instance and publish
     * selectedItem back to this screen.
     */
    private val provinceViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidProvinceViewModelFactory)[ProvinceViewModel::class.java]
    }
    private val districtViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidDistrictViewModelFactory)[DistrictViewModel::class.java]
    }
    private val subdistrictViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidSubdistrictViewModelFactory)[SubdistrictViewModel::class.java]
    }
    private val postcodeViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidPostcodeViewModelFactory)[PostcodeViewModel::class.java]
    }
    private val maritalStatusViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidMaritalStatusViewModelFactory)[MaritalStatusViewModel::class.java]
    }
    private val occupationViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidOccupationViewModelFactory)[OccupationViewModel::class.java]
    }
    private val incomeViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidIncomeViewModelFactory)[IncomeViewModel::class.java]
    }
    private val addOccupationViewModel by lazy {
        ViewModelProvider(requireActivity(), ndidAddOccupationViewModelFactory)[AddOccupationViewModel::class.java]
    }

    /**
     * Assigned in onCreateView; setupDropdowns, the keyboard listener and every observer that
     * touches views rely on it being set first.
     */
    private lateinit var binding: NdidVerificationConfirmBinding
    /**
     * Starts true, so the keyboard listener keeps the scroll button hidden until a COLLAPSED state
     * is reported; IDLE leaves it unchanged.
     */
    private var isAppBarExpanded = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the passed inflater, and the
        // layout is not attached to container.
        binding = NdidVerificationConfirmBinding.inflate(layoutInflater)
        // The layout binds to the screen view model directly, and the view lifecycle owner lets
        // its LiveData bindings stop when the view is destroyed.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the load before the dropdown lists are set; the data comes back through
        // showContent, where bindEnrollmentModel fills the fields.
        viewModel.getEnrollmentInfo()
        setupDropdowns()
        setupAppBarStateListener()
        setupScrollListener()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // The screen view model only raises progress; the activity-scoped NdidViewModel is what
        // the host observes to show it.
        observe(viewModel.showProgress) {
            ndidViewModel.showProgress(it)
        }

        observe(viewModel.showEnrollmentInfo) {
            showEnrollmentInfo(it)
        }

        observe(viewModel.showContent) {
            bindEnrollmentModel(it)
        }

        observe(viewModel.showProvinceDropdown) {
            showProvinceSheet(it)
        }

        observe(viewModel.showDistrictDropdown) {
            showDistrictSheet(it)
        }

        observe(viewModel.showSubdistrictDropdown) {
            showSubdistrictSheet(it)
        }

        observe(viewModel.showPostcodeDropdown) {
            showPostcodeSheet(it)
        }

        observe(viewModel.showMaritalStatusDropdown) {
            showMaritalStatusSheet(it)
        }

        observe(viewModel.showOccupationDropdown) {
            showOccupationSheet(it)
        }

        // A confirmed enrollment goes through the overridden navigateBack, which navigates to the
        // confirmation action rather than popping.
        observe(viewModel.enrollmentConfirmed) { navigateBack() }

        observe(viewModel.showIncomeDropdown) { showIncomeSheet(it) }

        observe(viewModel.showErrorPage) { ndidViewModel.showErrorMesseage() }

        observe(viewModel.showErrorDialog) { showErrorDialog() }

        observe(viewModel.resetScrollPosition) { resetScrollPosition() }

        // Each picker writes its selectedItem here; the screen view model receives the picked item
        // and keeps the selection that the next sheet opening reads back through getSelected…().
        observe(provinceViewModel.selectedItem) { viewModel.selectProvinceCode(it) }

        observe(districtViewModel.selectedItem) { viewModel.selectDistrictCode(it) }

        observe(subdistrictViewModel.selectedItem) { viewModel.selectSubdistrictCode(it) }

        observe(postcodeViewModel.selectedItem) { viewModel.selectPostcodeCode(it) }

        observe(maritalStatusViewModel.selectedItem) { viewModel.selectMaritalStatusCode(it) }

        // For occupation, add-occupation and sheet-closed events, navController.C() is called
        // before the view model update.
        observe(occupationViewModel.selectedItem) {
            navController.C()
            viewModel.selectOccupationCode(it)
        }

        observe(incomeViewModel.selectedItem) { viewModel.selectIncomeCode(it) }

        observe(addOccupationViewModel.occupationAdded) {
            navController.C()
            viewModel.selectAddOccupationData(it)
        }

        observe(addOccupationViewModel.sheetClosed) {
            navController.C()
        }
    }

    override fun initViewModel() {
        // The screen view model is scoped to this fragment, unlike the shared picker view models,
        // so it is recreated with a new fragment instance.
        viewModel = ViewModelProvider(this, viewModelFactory)[NdidVerificationConfirmViewModel::class.java]
    }

    private fun setupDropdowns() {
        // The static marital, occupation and income lists come from string-array resources and are
        // handed to the view model before any dropdown can be clicked, so the first click already
        // has items to emit.
        viewModel.setMaritalStatusList(resources.getStringArray(R.array.ndid_marital_status_list).asList())
        viewModel.setOccupationList(resources.getStringArray(R.array.ndid_occuption_list).asList())
        viewModel.setIncomeList(resources.getStringArray(R.array.ndid_income_list).asList())
        // Every dropdown follows the same pattern: clear input focus first so a focused text field
        // stops editing, then ask the view model, which answers through its show…Dropdown
        // LiveData.
        binding.dropdownMaritalStatus.onClick {
            clearInputFocus()
            viewModel.showMaritalStatusOnDropdown()
        }
        binding.dropdownCurrentProvince.onClick {
            clearInputFocus()
            viewModel.showProvinceOnDropdown()
        }
        binding.dropdownCurrentDistrict.onClick {
            clearInputFocus()
            viewModel.showDistrictOnDropdown()
        }
        binding.dropdownCurrentSubDistrict.onClick {
            clearInputFocus()
            viewModel.showSubdistrictOnDropdown()
        }
        binding.dropdownCurrentPostcode.onClick {
            clearInputFocus()
            viewModel.showPostcodOnDropdown()
        }
        binding.dropdownOccupation.onClick {
            clearInputFocus()
            viewModel.showOccupationOnDropdown()
        }
        binding.dropdownIncome.onClick {
            clearInputFocus()
            viewModel.showIncomeOnDropdown()
        }
        setupKeyboardListener()
    }

    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Clears the stored listener reference before the view is destroyed, so a later onViewCreated
     * sets a new listener on a fresh binding.
     */
    override fun onDestroyView() {
        keyboardListener?.let { requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        keyboardListener = null
        super.onDestroyView()
    }

    private fun setupKeyboardListener() {
        // Runs on every global layout pass of the root and infers keyboard visibility from how
        // much of the screen the visible window frame leaves uncovered.
        keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            binding.root.getWindowVisibleDisplayFrame(rect)

            val screenHeight = binding.root.rootView.height
            // The height below the visible frame's bottom edge is taken as the keyboard. Example:
            // a root view height of 2000 px and rect.bottom of 1200 gives 800, which is above the
            // 300 px threshold (15%), so the keyboard counts as visible. A rect.bottom of 1950
            // gives 50, which is taken as a system bar, not a keyboard.
            val keypadHeight = screenHeight - rect.bottom
            val isKeyboardVisible = keypadHeight > screenHeight * 0.15

            if (isKeyboardVisible) {
                // Keyboard is visible, hide the scroll button
                binding.imageButtonScroll.setVisible(false)
            } else {
                // Keyboard is hidden, show the scroll button unless the app bar is expanded
                binding.imageButtonScroll.setVisible(!isAppBarExpanded)
            }
        }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
    }

    private fun setupScrollListener() {
        // Cross-fades the collapsed and expanded headers by the fraction the app bar has scrolled.
        // Example: with totalScrollRange 400 and verticalOffset -100, collapsedView alpha is 0.25
        // and expandedView alpha is 0.75. At full collapse (-400) they are 1 and 0. Dividing by a
        // Float keeps the fraction from being cut to 0 by integer division.
        binding.appbarLayout.b { appBarLayout, verticalOffset ->
            binding.collapsedView.alpha = (abs(verticalOffset / appBarLayout.totalScrollRange.toFloat()))
            binding.expandedView.alpha = (1 - abs(verticalOffset / appBarLayout.totalScrollRange.toFloat()))
        }
    }

    override fun navigateBack() {
        // Overrides the base back behaviour: the confirmed flow moves on through the
        // enrollmentConfirmedAction destination.
        navController.navigate(R.id.enrollmentConfirmedAction)
    }

    /**
     * Copies display-ready strings from the model into the read-only fields, then hands occupation
     * code and income back to the view model so its dropdown selections start from the enrolled
     * values.
     */
    private fun bindEnrollmentModel(enrollmentModel: NdidEnrollmentModel) {
        binding.nameTextview.text = enrollmentModel.fullNameTh
        binding.engNameTextview.text = enrollmentModel.fullNameEn
        binding.birthDayTextView.text = enrollmentModel.dateOfBirthDisplay
        binding.nationalityTextview.text = enrollmentModel.nationality
        binding.cardNumberTextview.text = enrollmentModel.idCard

        binding.issueDateTextview.text = enrollmentModel.idCardDateOfIssueDisplay
        binding.expiredDateTextview.text = enrollmentModel.idCardDateOfExpiryDisplay

        binding.cardAddressTextview.text = enrollmentModel.idCardAddress
        binding.cardSubDistrictTextview.text = enrollmentModel.idCardSubdistrict
        binding.cardDistrictTextview.text = enrollmentModel.idCardDistrict
        binding.cardProvinceTextview.text = enrollmentModel.idCardProvince
        binding.cardPostcodeTextview.text = enrollmentModel.idCardPostcode
        binding.companyTextview.text = enrollmentModel.officeName
        binding.companyAddressTextview.text = enrollmentModel.officeAddress
        binding.mobileNumberTextview.text = enrollmentModel.mobileNumber


        val gender = enrollmentModel.gender
        // Each gender matches on either its code or its code2. Any other value falls to the
        // unspecified label, including a value that matches neither enum.
        binding.genderTextView.text = when {
            gender == Gender.MALE.code || gender == Gender.MALE.code2 -> {
                getString(R.string.ndid_gender_male)
            }

            gender == Gender.FEMALE.code || gender == Gender.FEMALE.code2 -> {
                getString(R.string.ndid_gender_female)
            }

            else -> {
                getString(R.string.ndid_gender_unspecified)
            }
        }

        viewModel.setOccupationCode(enrollmentModel.occupationCode)
        viewModel.setIncome(enrollmentModel.income)
    }

    /**
     * Hands the enrollment info to a separate destination through the generated navigation
     * directions.
     */
    private fun showEnrollmentInfo(enrollmentInfo: EnrollmentInfo) {
        val directions = NdidEnrollmentNavigation.toEnrollmentInfo(enrollmentInfo)
        navController.navigate(directions)
    }

    /**
     * Every show…Sheet method converts the emitted list to an array and reads the current
     * selection from the view model. It then navigates to its bottom sheet with both in the args
     * bundle. The sheet replies through the matching activity-scoped view model, not through a
     * return value.
     */
    private fun showDistrictSheet(item: List<NdidBottomSheetItemModel>) {
        val districtArray = item.toTypedArray()
        val selectedItem = viewModel.getSelectedDistrict()
        val args = DistrictSheetArgs(districtArray, selectedItem).toBundle()
        navController.navigate(R.id.districtBottomSheet, args)
    }

    private fun showIncomeSheet(item: List<NdidBottomSheetItemModel>) {
        val incomeArray = item.toTypedArray()
        val selectedItem = viewModel.getSelectedIncome()
        val args = IncomeSheetArgs(incomeArray, selectedItem).toBundle()
        navController.navigate(R.id.incomeBottomSheet, args)
    }

    private fun showMaritalStatusSheet(item: List<NdidBottomSheetItemModel>) {
        val maritalStatusArray = item.toTypedArray()
        val selectedItem = viewModel.getSelectedMaritalStatus()
        val args = MaritalStatusSheetArgs(maritalStatusArray, selectedItem).toBundle()
        navController.navigate(R.id.maritalStatusBottomSheet, args)
    }

    private fun showOccupationSheet(item: List<NdidBottomSheetItemModel>) {
        val occupationArray = item.toTypedArray()
        val selectedItem = viewModel.getSelectedOccupation()
        val args = OccupationSheetArgs(occupationArray, selectedItem).toBundle()
        navController.navigate(R.id.occupationBottomSheet, args)
    }

    private fun showErrorDialog() {
        // Shows the generic error dialog with the please-input-data message, tagged with the
        // dialog's class name in the child fragment manager.
        CommonErrorDialogFragment.newInstance(
            0,
            getString(R.string.ndid_please_input_data)
        ).q(childFragmentManager, CommonErrorDialogFragment::class.java.simpleName)
    }

    /**
     * Releases focus from the editable fields inside the custom input views before a sheet opens.
     * Any exception from reaching those nested bindings is logged at debug level and swallowed, so
     * the dropdown click still goes on to open its sheet.
     */
    private fun clearInputFocus() {
        try {
            binding.incomeEditText.binding.editText.clearFocus()
            binding.companyTextview.binding.editText.clearFocus()
            binding.companyAddressTextview.binding.editText.clearFocus()
            binding.mobileNumberTextview.binding.mobileNumberInput.clearFocus()
        } catch (ex: Exception) {
            LeveledLog.d(ex)
        }
    }

    private fun resetScrollPosition() {
        binding.scrollView.N(0, 0)
        // Also expands the app bar, which makes the expanded header fully visible again and,
        // through the state listener, hides the scroll button once EXPANDED is reported.
        binding.appbarLayout.setExpanded(true)
    }

    private fun showPostcodeSheet(item: List<NdidBottomSheetItemModel>) {
        val postcodeArray = item.toTypedArray()
        val selectedItem = viewModel.getSelectedPostcode()
        val args = PostcodeSheetArgs(postcodeArray, selectedItem).toBundle()
        navController.navigate(R.id.postcodeBottomSheet, args)
    }

    private fun showProvinceSheet(item: List<NdidBottomSheetItemModel>) {
        val provinceArray = item.toTypedArray()
        val selectedItem = viewModel.getSelectedProvince()
        val args = ProvinceSheetArgs(provinceArray, selectedItem).toBundle()
        navController.navigate(R.id.provinceBottomSheet, args)
    }

    private fun showSubdistrictSheet(item: List<NdidBottomSheetItemModel>) {
        val subdistrictArray = item.toTypedArray()
        val selectedItem = viewModel.getSelectedSubDistrict()
        val args = SubdistrictSheetArgs(subdistrictArray, selectedItem).toBundle()
        navController.navigate(R.id.subdistrictBottomSheet, args)
    }

    private fun setupAppBarStateListener() {
        // Keeps isAppBarExpanded in step with the app bar for the keyboard listener and drives the
        // scroll button directly. EXPANDED and IDLE hide it; only COLLAPSED shows it. A null state
        // does nothing.
        binding.appbarLayout.b(object : AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State?) {
                when (state) {
                    State.EXPANDED -> {
                        isAppBarExpanded = true
                        binding.imageButtonScroll.setShown(false)
                    }

                    State.COLLAPSED -> {
                        isAppBarExpanded = false
                        binding.imageButtonScroll.setShown(true)
                    }

                    State.IDLE -> {
                        binding.imageButtonScroll.setShown(false)
                    }

                    else -> {}
                }
            }
        })
    }
}
