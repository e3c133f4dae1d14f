/*
 * Shows the user's current package and a bottom sheet for choosing another one, using a
 * CurrentPackageViewModel shared at activity scope. FIBER users see one page fragment in a
 * container; everyone else sees a pager with named tabs. Choices from the ViewModel fill the
 * sheet's list. A tap sets selectedPackage, Continue commits it to currentSelection, and hiding
 * the sheet rolls selectedPackage back to currentSelection. A refresh event sends Qualtrics
 * properties and evaluates an intercept, and an error event shows a dialog that leaves the screen
 * when dismissed. The binding is made in onCreateView, and setupBottomSheet must run before the
 * sheet is shown or hidden.
 */
package com.norterio.android.features.packages.ui.current_package

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norterio.android.R
import com.norterio.android.features.packages.ui.current_package.current_page.CurrentPackagePageFragment
import com.norterio.common.core.domain.analytic.model.QualtricsPropertiesData
import com.norterio.common.core.domain.base.model.ErrorResponse
import com.norterio.common.core.domain.base.model.HasData
import com.norterio.common.core.domain.base.model.UIState
import com.norterio.common.core.domain.shared.model.UserType
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.TargetingResult
import java.util.Locale
import norterio.BaseFragment
import norterio.ConfigLocales
import norterio.CurrentPackageFragmentArgs
import norterio.CurrentPackagePagerAdapter
import norterio.CurrentPackageViewModel
import norterio.Delayer
import norterio.FragmentCurrentPackageBinding
import norterio.LeveledLog
import norterio.Navigation
import norterio.PackageChoice
import norterio.PackageListAdapter
import norterio.ViewModelProvider
import norterio.asMobileNumberDisplay
import norterio.observeEvent

class CurrentPackageFragment : BaseFragment<CurrentPackageViewModel>() {

    companion object {}

    /**
     * Assigned in onCreateView and read by onViewCreated and the observers, so it must not be
     * touched before the view exists.
     */
    lateinit var binding: FragmentCurrentPackageBinding
    private val args by navArgs<CurrentPackageFragmentArgs>()
    /**
     * On a tap, the tapped choice becomes selectedPackage and every other item is unchecked. With
     * three items, tapping the second leaves only the second checked, and then the whole list
     * redraws.
     */
    private val packageListAdapter: PackageListAdapter by lazy {
        PackageListAdapter { current ->
            viewModel.selectedPackage.value = current
            packageListAdapter.items.onEach {
                it.checked = (current == it)
                updateContinueButton()
            }
            packageListAdapter.notifyDataSetChanged()
        }
    }
    /**
     * Assigned only in setupBottomSheet, so calling showBottomSheet or hideBottomSheet before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Assigned only in setupTabs, so it stays uninitialized for FIBER users.
     */
    lateinit var pagerAdapter: CurrentPackagePagerAdapter

    private var stateHolder: Navigation? = null

    override fun initViewModel() {
        // The instance comes from the activity's store, so it is the same one any other fragment
        // gets when it asks the same activity for CurrentPackageViewModel.
        val androidViewModel = ViewModelProvider(requireActivity(),viewModelFactory).get(
            CurrentPackageViewModel::class.java)
        setViewModel(androidViewModel)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            // Every observer is tied to viewLifecycleOwner and is dropped when the view is
            // destroyed, which keeps callbacks from touching a stale binding.
            uiState.observe(viewLifecycleOwner) { handleUiState(it) }
            choices.observe(viewLifecycleOwner) { onChoicesChanged(it) }
            selectedPackage.observe(viewLifecycleOwner) { onSelectedChanged(it) }
            refreshEvent.observe(viewLifecycleOwner) { onEventObserved(it) }
            errorEvent.observe(viewLifecycleOwner) { onErrorObserved(it) }
            this@CurrentPackageFragment.observeEvent(showSheetEvent) { showBottomSheet() }
            this@CurrentPackageFragment.observeEvent(hideSheetEvent) { hideBottomSheet() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        // Giving the binding the ViewModel and a lifecycle owner lets layout expressions read and
        // follow its LiveData.
        binding = FragmentCurrentPackageBinding.inflate(inflater).apply {
            viewModel = this@CurrentPackageFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the Continue state with selectedPackage, which may have changed while the
        // fragment was paused.
        updateContinueButton()
    }

    override fun onPause() {
        super.onPause()
        // Only a request that is still outstanding is cancelled when the fragment leaves the
        // foreground.
        if (viewModel.pendingRequest != null) {
            viewModel.cancelRequest()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.numberText.text =
            viewModel.userInfo?.activeNumber.asMobileNumberDisplay()

        // If FIBER;
        if (viewModel.userType == UserType.FIBER) {
            // replace puts a single page fragment in the container, so recreating the view does
            // not stack copies.
            binding.container.visibility = View.VISIBLE
            childFragmentManager
                .beginTransaction()
                .replace(binding.container.id, CurrentPackagePageFragment.newInstance())
                .commit()
        } else {
            // Non-FIBER users get the tab pager instead, and the container is removed from layout.
            binding.container.visibility = View.GONE
            setupTabs()
        }

        with(binding.currentChoiceBottomSheet) {
            choiceList.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            choiceList.adapter = packageListAdapter
            continueButton.setOnClickListener { onContinueClicked(it) }
        }

        // setupBottomSheet must come first because it initializes bottomSheetBehavior; the sheet
        // then starts hidden.
        setupBottomSheet()
        hideBottomSheet()
    }


    private fun setupTabs() {
        pagerAdapter = CurrentPackagePagerAdapter(this).also { binding.viewPager.adapter = it }
        val tabNames =
            requireContext().resources.getStringArray(R.array.current_package_tab_names)
        // Each tab takes its title from the string array by position, so the array needs at least
        // as many entries as the pager has pages.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
        ) { tab, position -> configureTab(tabNames, tab, position) }.attach()
        // After 200 ms the pager moves to index 1 when the navigation args ask for the second tab,
        // otherwise to index 0, with a smooth scroll.
        Delayer.post(200) {
            binding.viewPager.setCurrentItem(if (args.isSecondTabSelected()) 1 else 0,
                true)
        }
    }

    private fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.currentChoiceBottomSheet.root)

        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the hidden state is handled. Taps that were not committed are undone: if A
                // was committed, C tapped, and the sheet swiped away, selectedPackage returns to A
                // and only A stays checked.
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        hideBottomSheet()
                        binding.currentChoiceBottomSheet.setHasSelection(false)
                        val current = viewModel.currentSelection.value
                        // Nothing committed yet (null) leaves the selection as it is.
                        current?.let { viewModel.selectedPackage.value = it }
                        packageListAdapter
                            .items
                            .onEach { it.checked = current == it }
                        packageListAdapter.notifyDataSetChanged()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
    }

    private fun configureTab(tabNames: Array<String>, tab: TabLayout.Tab, position: Int) {
        tab.text = tabNames[position]
    }

    private fun updateContinueButton() {
        // Continue is enabled exactly when some package is selected.
        val enabled = viewModel.selectedPackage.value != null
        binding.currentChoiceBottomSheet.setHasSelection(enabled)
    }

    private fun onContinueClicked(view: View) {
        with(viewModel) {
            selectedPackage.value?.apply {
                if (code == "B" || code == "D" || code == "I") {
                    continueAction.call()
                    currentSelection.value = selectedPackage.value
                }
            }
            // Hiding sets the state to hidden, and when the behavior reports that state, the
            // callback above restores currentSelection.
            hideBottomSheet()
        }

    }

    private fun showBottomSheet() {
        binding.setSheetVisible(true)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun hideBottomSheet() {
        binding.setSheetVisible(false)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Loads new choices and picks the initial selection before the screen is marked as having
     * data.
     */
    private fun onChoicesChanged(choices: ArrayList<PackageChoice>) {
        packageListAdapter.submitChoices(choices)
        val isInitiallyActive = choices.any { it.code == "I" }
        if (isInitiallyActive) {
            for (primary in choices) {
                if (primary.code == "I") {
                    primary.checked = true
                    viewModel.selectedPackage.value = primary
                    binding.currentChoiceBottomSheet.setHasSelection(true)
                }
            }
        } else {
            val firstAvailable = choices.firstOrNull { it.isAvailable }
            if (firstAvailable != null) {
                viewModel.selectedPackage.value = firstAvailable
            }
            binding.currentChoiceBottomSheet.setHasSelection(false)
        }
        // This sets the baseline that the sheet's hidden callback rolls back to.
        viewModel.currentSelection.value = viewModel.selectedPackage.value
        // uiState is set to HasData 500 ms after the choices arrive.
        Delayer.post(500) { viewModel.uiState.value = HasData }
    }

    private fun onSelectedChanged(selection: PackageChoice) {
        updateContinueButton()
    }

    private fun onEventObserved(eventData: Any?) {
        trackQualtrics()
    }

    private fun onErrorObserved(errorResponse: ErrorResponse) {
        showError(errorResponse)
    }

    private fun showError(errorResponse: ErrorResponse) {
        // A null description falls back to the generic error string.
        val message = errorResponse.description ?: getString(R.string.error_message_generic)
        val dialog = CommonErrorDialogFragment.create(-1, message)
        // Dismissing the dialog triggers the activity's back press, so the user leaves this
        // screen.
        dialog.setOnDismiss {
            activity?.onBackPressed()
        }
        dialog.show(childFragmentManager, CommonErrorDialogFragment::class.java.simpleName)
    }

    private fun handleUiState(uiState: UIState) {
    }

    private fun trackQualtrics() {

        try {
            // Takes the first configured locale and uppercases its text form, so en_US becomes
            // EN_US.
            val localeRef = ConfigLocales.getLocales(requireContext().resources.configuration)
                .get(0).toString().uppercase(Locale.getDefault())
            // All properties are set before evaluateIntercept, so the evaluation sees this
            // screen's language, network type, event, screen name, private id and segment.
            var qualtrics = Qualtrics.instance()
            qualtrics.properties.setString(QualtricsPropertiesData.LANGUAGE.value,
                localeRef)
            qualtrics.properties.setString(QualtricsPropertiesData.N_TYPE.value,
                viewModel.userInfo?.networkType)
            qualtrics.properties.setString(QualtricsPropertiesData.EVENT.value,
                "view")
            qualtrics.properties.setString(QualtricsPropertiesData.SCREEN_NAME.value,
                "my_package")
            qualtrics.properties.setString(QualtricsPropertiesData.PRIVATE_2.value,
                viewModel.privateId.value?.privateid)
            qualtrics.properties.setString(QualtricsPropertiesData.SEGMENT.value,
                viewModel.segment(requireContext()))

            LeveledLog.log(" ${viewModel.userInfo?.privateId}")
            LeveledLog.log(" ${viewModel.userInfo?.privateId}")
            LeveledLog.log(" ${viewModel.userInfo?.userProfile?.numberData?.privilegeTypeStr}")

            LeveledLog.log("OK :---------- Qualtrics ------------")

            LeveledLog.log("OK : Qualtrics setString ${QualtricsPropertiesData.LANGUAGE.value} : $localeRef")
            LeveledLog.log("OK : Qualtrics setString ${QualtricsPropertiesData.N_TYPE.value} : ${viewModel.userInfo?.networkType}")
            LeveledLog.log("OK : Qualtrics setString ${QualtricsPropertiesData.SCREEN_NAME.value} : my_package")
            LeveledLog.log("OK : Qualtrics setString ${QualtricsPropertiesData.EVENT.value} : view")
            LeveledLog.log("OK : Qualtrics setString ${QualtricsPropertiesData.PRIVATE_2.value} : ${viewModel.privateId.value?.privateid}")
            LeveledLog.log("OK : Qualtrics setString ${QualtricsPropertiesData.SEGMENT.value} :  ${viewModel.segment(requireContext())}")
            LeveledLog.log("OK :---------- Qualtrics ------------")

            // The evaluation result is passed to showSurvey.
            qualtrics.evaluateIntercept("YOUR_INTERCEPT_ID") {
                showSurvey(it)
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showSurvey(result: TargetingResult) {
        LeveledLog.log("OK : evaluateProject ${result.interceptID}: ${result.passed()}")
        // The intercept is shown only when targeting passed.
        if (result.passed()) {
            // If the fragment has been detached by the time the result arrives, nothing is
            // displayed.
            val hostActivity = activity ?: return
            Qualtrics.instance().displayIntercept(hostActivity, result.interceptID)
            LeveledLog.log("OK : evaluateProject ${result.interceptID}: ${result.passed()}")
        }

    }

}
