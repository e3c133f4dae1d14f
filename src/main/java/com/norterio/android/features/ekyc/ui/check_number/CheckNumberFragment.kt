/*
 * Shows a screen where the user enters a mobile number, with its labels, hint and button text
 * chosen by the view model's language. The number is seeded from the navigation arguments into the
 * view model and bound to the layout through data binding. The fragment then reacts to one-shot
 * view model events by showing localized dialogs, posting an error message or navigating onward.
 * Two view models scoped to the host activity carry dialog results back as integer keys. For the
 * serial dialog, its key triggers that view model's confirm callback.
 */
package com.norterio.android.features.ekyc.ui.check_number

import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.norterio.android.R
import com.norterio.common.core.domain.base.model.ServerError
import com.norterio.common.core.domain.ekyc.model.LanguageEkyc
import norterio.BaseFragment
import norterio.CheckNumberBinding
import norterio.CheckNumberDirections
import norterio.CheckNumberFragmentArgs
import norterio.CheckNumberViewModel
import norterio.EkycErrorDialogFragment
import norterio.EkycErrorDialogFragmentSharedViewModel
import norterio.SerialErrorDialogFragment
import norterio.SerialErrorDialogFragmentSharedViewModel
import norterio.observe

class CheckNumberFragment : BaseFragment<CheckNumberViewModel>() {

    /**
     * Each key is handed to the dialog it opens; SerialCodeObserver compares emitted values
     * against KEY_SERIAL_DIALOG, so the two keys must stay distinct.
     */
    companion object {
        private const val KEY_SERIAL_DIALOG = 501
        private const val KEY_ERROR_DIALOG = 502
    }

    private val args: CheckNumberFragmentArgs by navArgs()

    /**
     * Resolved on first read rather than at construction, because requireActivity throws until the
     * fragment is attached to an activity.
     */
    private val errorViewModelLazy: Lazy<EkycErrorDialogFragmentSharedViewModel> =
        lazy(ErrorViewModelInitializer())

    private val serialViewModelLazy: Lazy<SerialErrorDialogFragmentSharedViewModel> =
        lazy(SerialViewModelInitializer())

    lateinit var binding: CheckNumberBinding

    /**
     * Scoped to the host activity, so every caller asking that activity's ViewModelProvider for
     * this class gets the same instance, which is how a dialog result can reach this fragment.
     */
    private inner class ErrorViewModelInitializer :
        () -> EkycErrorDialogFragmentSharedViewModel {
        override fun invoke(): EkycErrorDialogFragmentSharedViewModel =
            ViewModelProvider(requireActivity())
                .get(EkycErrorDialogFragmentSharedViewModel::class.java)
    }

    private inner class SerialViewModelInitializer :
        () -> SerialErrorDialogFragmentSharedViewModel {
        override fun invoke(): SerialErrorDialogFragmentSharedViewModel =
            ViewModelProvider(requireActivity())
                .get(SerialErrorDialogFragmentSharedViewModel::class.java)
    }

    /**
     * Scoped to this fragment and built with the factory from getViewModelFactory; the rest of the
     * fragment reads it back through getViewModel.
     */
    override fun createViewModel() {
        val viewModel =
            ViewModelProvider(this, getViewModelFactory()).get(CheckNumberViewModel::class.java)
        setViewModel(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CheckNumberBinding.inflate(inflater)
        val viewModel = getViewModel().apply {
            // Seeded from the navigation args only while the view model holds no number, so a
            // recreated view keeps the number the view model already held.
            if (mobileNoMld.value == null) mobileNoMld.value = args.mobileNo
        }
        binding.viewModel = viewModel
        // Binding to the view lifecycle, not the fragment's, lets LiveData-backed bindings stop
        // updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }


    /**
     * Order matters: setupPhoneField sets a number input type, and setupLayout then replaces it
     * with a phone input type, so the phone type is what the field ends up with.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPhoneField()
        setupLayout()
    }

    /**
     * Every observer here is tied to viewLifecycleOwner, so this must run while a view exists;
     * reading viewLifecycleOwner without one throws.
     */
    override fun observeData() {
        super.observeData()
        val viewModel = getViewModel()
        viewModel.mobileErrorEvent.observe(viewLifecycleOwner) { showMobileError(viewModel, it) }
        viewModel.cancelConfirmEvent.observe(viewLifecycleOwner) { showCancelConfirm(it) }
        viewModel.openEkycDialogEvent.observe(viewLifecycleOwner) { openEkycDialog(viewModel, it) }
        viewModel.submitEvent.observe(viewLifecycleOwner) { onSubmitClicked(it) }
        viewModel.navigateToStepEvent.observe(viewLifecycleOwner) { navigateToStepPage(it) }
        viewModel.skipEvent.observe(viewLifecycleOwner) { onSkipClicked(it) }
        viewModel.serialErrorEvent.observe(viewLifecycleOwner) { showSerialError(it) }

        val observer: (Int?) -> Unit = {
            it?.let {

            }
        }

        with(getErrorViewModel()) {
            this@CheckNumberFragment.observe(dialogKey, observer)
        }

        // The serial view model is passed into the observer so it can call that same instance's
        // confirm callback.
        with(getSerialViewModel()) {
            this@CheckNumberFragment.observe(dialogKey, SerialCodeObserver(this))
        }
    }

    /**
     * A nested class rather than an inner one, so it holds no fragment reference, only the shared
     * view model. A null code, or any key other than KEY_SERIAL_DIALOG, does nothing; for example,
     * 502 from the cancel dialog is ignored.
     */
    class SerialCodeObserver(
        private val viewModel: SerialErrorDialogFragmentSharedViewModel
    ) : (Int?) -> Unit {
        override fun invoke(code: Int?) {
            code?.let { serialCode ->
                if (serialCode == KEY_SERIAL_DIALOG) {
                    viewModel.onConfirm.invoke()
                }
            }
        }
    }

    /**
     * The message text comes from the event unchanged; only the title and button label are
     * localized. TH, ZH, MY and KM each have a branch, and any other language falls back to the en
     * strings.
     */
    private fun showSerialError(message: String) {
        val title = when(getViewModel().language) {
            LanguageEkyc.TH -> getString(R.string.error_serial_title_th)
            LanguageEkyc.ZH -> getString(R.string.error_serial_title_zh)
            LanguageEkyc.MY -> getString(R.string.error_serial_title_my)
            LanguageEkyc.KM -> getString(R.string.error_serial_title_km)
            else -> getString(R.string.error_serial_title_en)
        }

        val buttonText = when(getViewModel().language) {
            LanguageEkyc.TH -> getString(R.string.btn_ok_th)
            LanguageEkyc.ZH -> getString(R.string.btn_ok_zh)
            LanguageEkyc.MY -> getString(R.string.btn_ok_my)
            LanguageEkyc.KM -> getString(R.string.btn_ok_km)
            else -> getString(R.string.btn_ok_en)
        }
        showInfoDialog(title, message, buttonText)
    }

    private fun getErrorViewModel(): EkycErrorDialogFragmentSharedViewModel {
        return errorViewModelLazy.value
    }


    private fun getSerialViewModel(): SerialErrorDialogFragmentSharedViewModel {
        return serialViewModelLazy.value
    }

    // Dialog for the cancel confirmation
    private fun showErrorDialog(title: String, buttonText: String) {
        // The cancel dialog has no reject button (rejectText is null), and the text it is given is
        // shown as the title, not as a message.
        EkycErrorDialogFragment.newInstance(
            key = KEY_ERROR_DIALOG,
            rejectText = null,
            title = title,
            btnText = buttonText
        ).show(childFragmentManager, EkycErrorDialogFragment::class.java.simpleName)
    }

    // Dialog for the serial code
    private fun showInfoDialog(
        title: String,
        message: String,
        buttonText: String
    ) {
        // Shown on childFragmentManager so the dialog belongs to this fragment; the tag is the
        // dialog's simple class name.
        SerialErrorDialogFragment.newInstance(
            key = KEY_SERIAL_DIALOG,
            title = title,
            message = message,
            btnText = buttonText
        ).show(childFragmentManager, SerialErrorDialogFragment::class.java.simpleName)
    }

    private fun navigateToNextStep() {
        val action = CheckNumberDirections.toNextStep()

        // The generated direction is handed to the navigator from getNavigator, not to
        // findNavController as in navigateToStepPage.
        action.let(getNavigator()::navigate)
    }

    private fun navigateToAlternateStep() {
        val action = CheckNumberDirections.toAlternateStep()

        action.let(getNavigator()::navigate)
    }

    private fun setupLayout() {
        // The input type is set here because this runs after setupPhoneField, so it overrides the
        // number type set there.
        binding.phoneField.binding.inputField.inputType = InputType.TYPE_CLASS_PHONE

        when(getViewModel().language) {
            LanguageEkyc.TH -> setupThaiLayout()
            LanguageEkyc.ZH -> setupChineseLayout()
            LanguageEkyc.MY -> setupMyanmarLayout()
            LanguageEkyc.KM -> setupKhmerLayout()
            else -> setupEnglishLayout()
        }
    }

    private fun setupPhoneField() {
        // Passing null for all four drawables removes any start, top, end or bottom icon the field
        // would otherwise show.
        binding.phoneField.setPhoneBookVisibility(View.GONE)
        binding.phoneField.binding.inputField.inputType = InputType.TYPE_CLASS_NUMBER
        binding.phoneField.binding.inputField.isEnabled = true

        binding.phoneField.binding.inputField.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            null,
            null
        )
    }

    private fun setupChineseLayout() {
        // TextView.setTextAppearance(int) exists only from API 23 (M); older devices go through
        // TextViewCompat instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.titleText.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium)
        } else {
            TextViewCompat.setTextAppearance(
                binding.titleText,
                android.R.style.TextAppearance_DeviceDefault_Medium
            )
        }
        // The colour and size are set after the appearance because applying a text appearance
        // replaces both.
        binding.titleText.setTextColor(ContextCompat.getColor(
            requireContext(),
            R.color.norterio_text_primary
        ))
        // The title is 0.875 times the body dimension, in pixels; for example, a body size that
        // resolves to 16px gives a 14px title.
        binding.titleText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.norterio_text_size_body) * 0.875f
        )
        binding.titleText.text = getString(R.string.norterio_ekyc_header_zh)
        binding.phoneField.setTitle(getString(R.string.norterio_ekyc_enter_mobile_zh))
        // ZH, MY and KM clear the hint, while TH and en set one.
        binding.phoneField.setHint("")
        binding.actionButton.text = getString(R.string.norterio_ekyc_skip_zh)
    }

    /**
     * Unlike the ZH, MY and KM layouts, no text colour is set here, so the colour comes from the
     * applied style.
     */
    private fun setupEnglishLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.titleText.setTextAppearance(R.style.norterio_text_appearance_body)
        } else {
            TextViewCompat.setTextAppearance(binding.titleText, R.style.norterio_text_appearance_body)
        }
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.norterio_text_size_body))
        binding.titleText.text = getString(R.string.norterio_ekyc_header_en)
        binding.phoneField.setTitle(getString(R.string.norterio_ekyc_enter_mobile_en))
        binding.phoneField.setHint(getString(R.string.norterio_ekyc_enter_mobile_hint_en))
        binding.actionButton.text = getString(R.string.norterio_ekyc_skip_en)
    }

    private fun setupKhmerLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.titleText.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium)
        } else {
            TextViewCompat.setTextAppearance(
                binding.titleText,
                android.R.style.TextAppearance_DeviceDefault_Medium
            )
        }
        binding.titleText.setTextColor(ContextCompat.getColor(
            requireContext(),
            R.color.norterio_text_primary
        ))
        binding.titleText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.norterio_text_size_body) * 0.875f
        )
        // These paddings are raw pixels, not dp, so the visual gap changes with screen density;
        // the same values appear in setupMyanmarLayout.
        binding.phoneField.binding.inputContainer.setPadding(0, 8, 0, 0)
        binding.titleText.setPadding(0, 8, 0, 0)
        binding.titleText.text = getString(R.string.norterio_ekyc_header_km)
        binding.phoneField.setTitle(getString(R.string.norterio_ekyc_enter_mobile_km))
        binding.phoneField.setHint("")
        binding.actionButton.text = getString(R.string.norterio_ekyc_skip_km)

    }

    private fun setupMyanmarLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.titleText.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium)
        } else {
            TextViewCompat.setTextAppearance(
                binding.titleText,
                android.R.style.TextAppearance_DeviceDefault_Medium
            )
        }
        binding.titleText.setTextColor(ContextCompat.getColor(
            requireContext(),
            R.color.norterio_text_primary
        ))
        binding.titleText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.norterio_text_size_body) * 0.875f
        )
        binding.phoneField.binding.inputContainer.setPadding(0, 8, 0, 0)
        binding.titleText.setPadding(0, 8, 0, 0)
        binding.titleText.text = getString(R.string.norterio_ekyc_header_my)
        binding.phoneField.setTitle(getString(R.string.norterio_ekyc_enter_mobile_my))
        binding.phoneField.setHint("")
        binding.actionButton.text = getString(R.string.norterio_ekyc_skip_my)
    }

    /**
     * Follows the same steps as setupEnglishLayout, differing only in the string resources.
     */
    private fun setupThaiLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.titleText.setTextAppearance(R.style.norterio_text_appearance_body)
        } else {
            TextViewCompat.setTextAppearance(binding.titleText, R.style.norterio_text_appearance_body)
        }
        binding.titleText
            .setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.norterio_text_size_body))
        binding.titleText.text = getString(R.string.norterio_ekyc_header_th)
        binding.phoneField.setTitle(getString(R.string.norterio_ekyc_enter_mobile_th))
        binding.phoneField.setHint(getString(R.string.norterio_ekyc_enter_mobile_hint_th))
        binding.actionButton.text = getString(R.string.norterio_ekyc_skip_th)
    }

    /**
     * The localized message is written to the view model's server-error LiveData as a ServerError,
     * not shown here; the event value itself is not used.
     */
    private fun showMobileError(viewModel: CheckNumberViewModel, event: Unit?) {
        val mobileError = when(getViewModel().language) {
            LanguageEkyc.TH -> getString(R.string.norterio_ekyc_mobile_error_th)
            LanguageEkyc.ZH -> getString(R.string.norterio_ekyc_mobile_error_zh)
            LanguageEkyc.MY -> getString(R.string.norterio_ekyc_mobile_error_my)
            LanguageEkyc.KM -> getString(R.string.norterio_ekyc_mobile_error_km)
            else -> getString(R.string.norterio_ekyc_mobile_error_en)
        }
        viewModel.serverErrorMld.value = ServerError(mobileError)
    }

    private fun showCancelConfirm(message: String) {
        val cancel = when(getViewModel().language) {
            LanguageEkyc.TH -> getString(R.string.btn_cancel_yes_th)
            LanguageEkyc.ZH -> getString(R.string.btn_cancel_yes_zh)
            LanguageEkyc.MY -> getString(R.string.btn_cancel_yes_my)
            LanguageEkyc.KM -> getString(R.string.btn_cancel_yes_km)
            else -> getString(R.string.btn_cancel_yes_en)
        }
        // The event's message becomes the dialog title, and the localized yes label becomes its
        // only button.
        showErrorDialog(message, cancel)
    }

    private fun openEkycDialog(viewModel: CheckNumberViewModel, event: Unit?) {
        // The activity passed here is the nullable activity property, so it may be null if the
        // fragment is detached.
        viewModel.openEkyc(activity)
    }

    private fun onSubmitClicked(event: Unit?) {
        navigateToNextStep()
    }

    private fun navigateToStepPage(event: Unit?) {
        // Navigates through the NavController using a resource action id, unlike the other two
        // routes, which use generated directions.
        findNavController().navigate(R.id.action_checkNumber_to_step)
    }

    private fun onSkipClicked(event: Unit?) {
        navigateToAlternateStep()
    }
}
