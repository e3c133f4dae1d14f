/*
 * Runs a confirmation screen whose text fields are locked and whose address is chosen with four
 * cascading spinners: province, amphur, tumbol and zip code. The view model holds the lists and
 * fires events. The fragment rebuilds a spinner when its list is loaded, and each spinner's
 * listener writes the chosen name back to the view model and enables or rebuilds the spinners
 * below it. A non-empty filter value in the view model preselects the matching entry by name and
 * is then cleared. Dialog answers come back through activity-scoped shared view models and are
 * told apart by the request codes 501, 502 and 505.
 */
package com.norterio.android.features.iot

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import norterio.AlertErrorDialogFragment
import norterio.AlertErrorDialogFragmentSharedViewModel
import norterio.BaseFragment2
import norterio.CommonErrorDialogSharedViewModel
import norterio.IotConfirmationBinding
import norterio.IotConfirmationFragmentArgs
import norterio.IotConfirmationFragmentDirections
import norterio.IotConfirmationViewModel
import norterio.SpinnerItem
import norterio.YesNoDialogFragmentArgs
import norterio.YesNoDialogFragmentViewModel
import norterio.formatPhoneNumber
import norterio.getLanguage
import norterio.observe
import norterio.observeEvent

/**
 * Relies on BaseFragment2 for viewModel, viewModelFactory and navController, and overrides its
 * initViewModel and initObservers hooks.
 */
class IotConfirmationFragment : BaseFragment2<IotConfirmationViewModel>() {

    private lateinit var binding: IotConfirmationBinding

    /**
     * Resolved on first read, which is in onCreateView, through ArgumentsProvider, so missing
     * fragment arguments fail there with IllegalStateException.
     */
    private val args: IotConfirmationFragmentArgs by NavArgsLazy(
        IotConfirmationFragmentArgs::class,
        ArgumentsProvider(this)
    )
    /**
     * Scoped to the activity so that the error dialog and this fragment share one instance; lazy
     * because requireActivity throws until the fragment is attached.
     */
    private val sharedViewModelLazy: Lazy<CommonErrorDialogSharedViewModel> = lazy {
        ViewModelProvider(requireActivity()).get(CommonErrorDialogSharedViewModel::class.java)
    }
    /**
     * Also activity-scoped, so yes and no clicks from any yes/no dialog in the activity reach the
     * observers in initObservers, not only the ones from this fragment's dialog.
     */
    private val yesNoViewModelLazy: Lazy<YesNoDialogFragmentViewModel> = lazy {
        obtainYesNoViewModel()
    }
    private val alertErrorSharedViewModelLazy: Lazy<AlertErrorDialogFragmentSharedViewModel> =
        lazy {
            ViewModelProvider(requireActivity()).get(AlertErrorDialogFragmentSharedViewModel::class.java)
        }

    companion object

    private fun getAlertErrorSharedViewModel(): AlertErrorDialogFragmentSharedViewModel {
        return alertErrorSharedViewModelLazy.value
    }

    private fun getSharedViewModel(): CommonErrorDialogSharedViewModel {
        return sharedViewModelLazy.value
    }

    private fun getYesNoViewModel(): YesNoDialogFragmentViewModel {
        return yesNoViewModelLazy.value
    }

    /**
     * Rebuilds the amphur spinner from viewModel.amphurList and replaces its listener. The list
     * index is also the SpinnerItem id, so spinner position i is amphurItems[i].
     */
    private fun setupAmphurSpinner() {
        val amphurItems =
            viewModel.amphurList.mapIndexed { index, item -> SpinnerItem(index, item) }

        binding.amphurSpinner.setItems(amphurItems)
        binding.amphurSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ) {
                // A callback without a selected view is ignored, and no state changes.
                if (parent?.selectedView != null) {
                    // A pending amphurFilter takes priority over position i. Each item whose name
                    // equals the filter, ignoring case, is selected and stored. If the items at 2
                    // and 5 both match, setSelection(5) runs last and amphur holds item 5's name.
                    // If nothing matches, amphur keeps its old value, but the lower spinners are
                    // still enabled and rebuilt.
                    if (viewModel.amphurFilter.isNotEmpty()) {
                        (parent.selectedView as TextView).setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.iot_selected
                            )
                        )
                        binding.tumbolSpinner.isEnabled = true
                        binding.zipCodeSpinner.isEnabled = true
                        var  d: Int = 0
                        amphurItems.forEach {
                            if (it.name.equals(viewModel.amphurFilter,true)){
                                binding.amphurSpinner.setSelection(d)
                                viewModel.amphur = it.name
                            }
                            d += 1
                        }
                        // Cleared before the rebuild, so later callbacks take the position-based
                        // branch below.
                        viewModel.amphurFilter = ""
                        setupTumbolSpinner()
                        setupZipCodeSpinner()
                    } else {
                        // Position 0 is the placeholder. It clears amphur and both values below it
                        // and locks the lower spinners, so no tumbol or zip code from an earlier
                        // amphur stays selected.
                        if (i == 0) {
                            (parent.selectedView as TextView).setTextColor(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.iot_unselected
                                )
                            )
                            viewModel.amphur = null
                            viewModel.tumbol = null
                            viewModel.zipCode = null

                            binding.tumbolSpinner.isEnabled = false
                            binding.zipCodeSpinner.isEnabled = false

                        } else {
                            // an entry was selected
                            (parent.selectedView as TextView).setTextColor(
                                ContextCompat.getColor(binding.root.context, R.color.iot_selected)
                            )
                            binding.tumbolSpinner.isEnabled = true
                            binding.zipCodeSpinner.isEnabled = true

                            // The lower spinners are rebuilt from tumbolList and zipCodeList as
                            // the view model holds them at this moment.
                            viewModel.amphur = amphurItems[i].name
                            setupTumbolSpinner()
                            setupZipCodeSpinner()
                        }
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
                // do nothing
            }
        })
    }

    /**
     * Follows the amphur pattern one level down. Only the zip code spinner depends on the tumbol,
     * and amphur is never touched here.
     */
    private fun setupTumbolSpinner() {
        val tumbolItems = viewModel.tumbolList.mapIndexed { index, item -> SpinnerItem(index, item) }

        binding.tumbolSpinner.setItems(tumbolItems)
        binding.tumbolSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ) {
                if (parent?.selectedView != null) {
                    // A pending tumbolFilter selects by name, ignoring case, and the last match
                    // wins. The filter is cleared and the zip code spinner is rebuilt whether or
                    // not anything matched.
                    if (viewModel.tumbolFilter.isNotEmpty()) {
                        (parent.selectedView as TextView).setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.iot_selected
                            )
                        )
                        binding.zipCodeSpinner.isEnabled = true

                        var  d: Int = 0
                        tumbolItems.forEach {
                            if (it.name.equals(viewModel.tumbolFilter,true)){
                                binding.tumbolSpinner.setSelection(d)
                                viewModel.tumbol = it.name
                            }
                            d += 1
                        }
                        viewModel.tumbolFilter = ""
                        setupZipCodeSpinner()
                    } else {
                        // Placeholder at position 0: it clears tumbol and zip code and locks the
                        // zip code spinner.
                        if (i == 0) {
                            (parent.selectedView as TextView).setTextColor(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.iot_unselected
                                )
                            )
                            viewModel.tumbol = null
                            viewModel.zipCode = null

                            binding.zipCodeSpinner.isEnabled = false

                        } else {
                            // an entry was selected
                            (parent.selectedView as TextView).setTextColor(
                                ContextCompat.getColor(binding.root.context, R.color.iot_selected)
                            )
                            binding.zipCodeSpinner.isEnabled = true

                            viewModel.tumbol = tumbolItems[i].name
                            setupZipCodeSpinner()
                        }
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
                // do nothing
            }
        })
    }


    /**
     * The end of the chain. Its listener only stores or clears zipCode, and it enables or rebuilds
     * nothing.
     */
    private fun setupZipCodeSpinner() {
        val zipCodeItems = viewModel.zipCodeList.mapIndexed { index, item -> SpinnerItem(index, item) }

        binding.zipCodeSpinner.setItems(zipCodeItems)
        binding.zipCodeSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ) {
                if (parent?.selectedView != null) {
                    // A pending zipCodeFilter selects by name, ignoring case. The last match wins,
                    // and the filter is cleared afterwards even if nothing matched.
                    if (viewModel.zipCodeFilter.isNotEmpty()) {
                        (parent.selectedView as TextView).setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.iot_selected
                            )
                        )

                        var  d: Int = 0
                        zipCodeItems.forEach {
                            if (it.name.equals(viewModel.zipCodeFilter,true)){
                                binding.zipCodeSpinner.setSelection(d)
                                viewModel.zipCode = it.name
                            }
                            d += 1
                        }

                        viewModel.zipCodeFilter = ""
                    } else {
                        // Placeholder at position 0 only clears zipCode. The spinner itself stays
                        // enabled.
                        if (i == 0) {
                            (parent.selectedView as TextView).setTextColor(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.iot_unselected
                                )
                            )
                            viewModel.zipCode = null

                        } else {
                            // an entry was selected
                            (parent.selectedView as TextView).setTextColor(
                                ContextCompat.getColor(binding.root.context, R.color.iot_selected)
                            )

                            viewModel.zipCode = zipCodeItems[i].name
                        }
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
                // do nothing
            }
        })
    }

    /**
     * Top of the chain, built when provinceListLoaded fires. Unlike the lower levels, a province
     * choice does not rebuild the spinners below directly. It calls loadAmphurs, and the rebuild
     * happens when amphurListLoaded fires.
     */
    private fun setupProvinceSpinner() {
        val provinceItems =
            viewModel.provinceList.mapIndexed { index, item -> SpinnerItem(index, item) }

        binding.provinceSpinner.setItems(provinceItems)
        binding.provinceSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ) {
                if (adapterView?.selectedView != null) {
                    // Filter path. The counter d is the spinner position and provinceResponses has
                    // no placeholder, so a match at position 4 loads amphurs for
                    // provinceResponses[3]. Unlike the lower spinners, the filter is cleared only
                    // inside a match.
                    if (viewModel.provinceFilter.isNotEmpty()) {
                        (adapterView.selectedView as TextView).setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.iot_selected
                            )
                        )
                        binding.amphurSpinner.isEnabled = true
                        var  d: Int = 0
                        provinceItems.forEach {
                            if (it.name.equals(viewModel.provinceFilter,true)){
                                binding.provinceSpinner.setSelection(d)
                                viewModel.provinceFilter = ""
                                viewModel.province = it.name
                                viewModel.loadAmphurs(viewModel.provinceResponses[d - 1].province_id)
                            }
                            d += 1
                        }
                    } else {
                        // Placeholder clears all four address values and locks all three lower
                        // spinners.
                        if (i == 0) {
                            (adapterView.selectedView as TextView).setTextColor(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.iot_unselected
                                )
                            )

                            viewModel.province = null
                            viewModel.amphur = null
                            viewModel.tumbol = null
                            viewModel.zipCode = null

                            binding.amphurSpinner.isEnabled = false
                            binding.tumbolSpinner.isEnabled = false
                            binding.zipCodeSpinner.isEnabled = false
                        } else {
                            // an entry was selected
                            (adapterView.selectedView as TextView).setTextColor(
                                ContextCompat.getColor(binding.root.context, R.color.iot_selected)
                            )
                            binding.amphurSpinner.isEnabled = true
                            // Amphur values are not reset here. The amphurListLoaded observer
                            // rebuilds the amphur, tumbol and zip code spinners once loadAmphurs
                            // reports back.
                            // A callback for the province already chosen does not load its amphurs again.
                            if (!provinceItems[i].name.equals(viewModel.province)) {
                                viewModel.province = provinceItems[i].name
                                // the first spinner item is a placeholder, so responses are shifted by one
                                viewModel.loadAmphurs(viewModel.provinceResponses[i - 1].province_id)
                            }
                        }
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
                // do nothing
            }
        })
    }

    /**
     * The view model is scoped to this fragment and built with the factory from BaseFragment2.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(IotConfirmationViewModel::class.java)
    }

    /**
     * Wires view-model events to dialogs, navigation and spinner rebuilds, and routes dialog
     * results back by request code.
     */
    override fun initObservers() {
        super.initObservers()
        val vh = viewModel
        // Shown with request code 505, which the common-dialog result handler below skips.
        observe(vh.fillWarningEvent) {
            showErrorMessage(getString(R.string.iot_warning_fill))
        }
        observe(vh.navigateNextEvent) {
            navigateToNextScreen()
        }
        // Only the province spinner is built when the provinces arrive. The lower levels wait for
        // amphurListLoaded.
        observe(vh.provinceListLoaded) {
            setupProvinceSpinner()
        }
        // Rebuilds amphur, tumbol and zip code together, each from the list the view model holds
        // at that point.
        observe(vh.amphurListLoaded) {
            setupAllSpinners()
        }
        observe(vh.cancelEvent) {
            // Asks for confirmation with request code 501. The answer comes back through
            // yesClicked or noClicked.
            navigate_To_Confirm_Dialog(getString(R.string.iot_warning_cancel), getString(R.string.iot_btn_ok), getString(R.string.iot_btn_back))
        }
        observe(vh.requestAccountEvent) {
            // The event payload is cast to String, so any other type throws ClassCastException
            // here.
            showAccountRequestDialog(it as String, getString(R.string.iot_btn_request_acc))
        }
        // Worked cases: result 505 comes from the fill warning and does nothing, result -1 runs
        // tryAgainLogic, and any other value does nothing.
        observeEvent(getSharedViewModel().dialogResult) {
            if (it != 505) {
                if (it == -1) {
                    viewModel.tryAgainLogic()
                }
            }
        }
        val yesNo = getYesNoViewModel()
        // C is called for every request code, and a second time when the code is 501, the code of
        // the cancel confirmation.
        observe(yesNo.yesClicked) { integer: Int? ->
            navController.C()
            when (integer) {
                501 -> {
                    navController.C()
                }
            }
        }
        // C is called once, whatever the request code.
        observe(yesNo.noClicked) { _: Int? ->
            navController.C()
        }
        // 502 is the account-request dialog's code. Its result retries through tryAgainLogic, and
        // other codes are ignored.
        observeEvent(getAlertErrorSharedViewModel().dialogResult) {
            when (it){
                502 ->{
                    viewModel.tryAgainLogic()
                }

            }
        }

    }
    /**
     * Reads viewModel, so initViewModel must already have run. args and language are set on the
     * view model before binding.viewModel, so the layout's bindings see them from the start.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IotConfirmationBinding.inflate(inflater)
        val vh = viewModel
        vh.args = args
        val p1 = requireContext()
        vh.language = p1.getLanguage()
        binding.viewModel = vh
        // Ties binding updates to the view's lifecycle rather than the fragment's, so they stop
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * loadData runs before the field setup. bindContactInfo then reads iotModel, and a null value
     * at that moment leaves both contact fields as they were.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadData()
        resetFieldStates()
        setupScrollListener()
        bindContactInfo()
    }

    private fun setupScrollListener() {
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the toolbar
        // keeps its layout visibility. Example: scrollY 140 after 100 shows the toolbar, and 120
        // after 140 hides it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                binding.toolbarActivate.visibility = if (scrollY > oldScrollY) View.VISIBLE else View.GONE
            })
        }
    }

    /**
     * A null mobile or email leaves that field unchanged. The mobile number goes through
     * formatPhoneNumber, and the email is shown as is.
     */
    private fun bindContactInfo() {
        viewModel.iotModel?.mobile?.let {
            binding.mobileField.binding.value=it.formatPhoneNumber()
        }
        viewModel.iotModel?.emailContact?.let {
            binding.emailField.binding.value=it
        }
    }

    /**
     * Disables all six edit texts and removes their compound drawables, so the values are shown
     * read-only and without icons.
     */
    private fun resetFieldStates() {
        binding.field1.binding.editText.isEnabled = false
        binding.field2.binding.editText.isEnabled = false
        binding.field3.binding.editText.isEnabled = false
        binding.field4.binding.editText.isEnabled = false
        binding.mobileField.binding.editText.isEnabled = false
        binding.emailField.binding.editText.isEnabled = false

        binding.field1.binding.editText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
        binding.field2.binding.editText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
        binding.field3.binding.editText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
        binding.field4.binding.editText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
        binding.mobileField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
        binding.emailField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
    }


    /**
     * Used after amphurs load. The order is amphur, then tumbol, then zip code, and each reads its
     * own list from the view model.
     */
    private fun setupAllSpinners() {
        this.setupAmphurSpinner()
        this.setupTumbolSpinner()
        this.setupZipCodeSpinner()
    }

    private fun navigateToNextScreen() {
        navController.navigate(IotConfirmationFragmentDirections.actionToNextScreen())
    }

    /**
     * Request code 502 links this dialog's result to the tryAgainLogic branch in initObservers.
     */
    private fun showAccountRequestDialog(s1: String, s2: String) {
        val fDialog = AlertErrorDialogFragment.newInstance(502, null, s1, s2)
        fDialog.show(childFragmentManager, AlertErrorDialogFragment::class.java.simpleName)
    }

    /**
     * Request code 505 marks this dialog's result so the common-dialog handler ignores it.
     */
    private fun showErrorMessage(s1: String) {
        CommonErrorDialogFragment.newInstance(505, s1).show(
            childFragmentManager,
            CommonErrorDialogFragment::class.java.simpleName
        )
    }

    /**
     * Scoped to the activity, like the other shared dialog view models.
     */
    private fun obtainYesNoViewModel(): YesNoDialogFragmentViewModel {
        return ViewModelProvider(requireActivity()).get(YesNoDialogFragmentViewModel::class.java)
    }

    /**
     * Builds the yes/no dialog arguments with request code 501 and opens the dialog through
     * navigation. The answer arrives through the activity-scoped yes/no view model, not as a
     * return value.
     */
    private fun navigate_To_Confirm_Dialog(title: String, btn_ok: String, btn_back: String) {
        val arg = YesNoDialogFragmentArgs(
            title = title,
            message = null,
            color_Text_Btn_Ok = btn_ok,
            color_Text_Btn_Cancel = btn_back,
            request_Code = 501
        )
        navController.navigate(R.id.action_confirm, arg.toBundle())
    }

    /**
     * Supplies the Bundle that NavArgsLazy parses into IotConfirmationFragmentArgs. It is invoked
     * only when args is first read.
     */
    class ArgumentsProvider(
        private val fragment: Fragment
    ) : () -> Bundle {
        override fun invoke(): Bundle {
            // No arguments means the navigation args cannot be built, so this fails at once with
            // the fragment named in the message.
            return fragment.arguments ?: throw IllegalStateException(
                "Fragment $fragment has null arguments"
            )
        }
    }
}
