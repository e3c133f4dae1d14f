/*
 * Runs a personal-details and address form whose data comes from ActivateSimViewModel, and mirrors
 * the user's choices back into that view model. observeViewModel subscribes to the view model's
 * events, and each handler fills fields, shows or hides layouts, opens a localized dialog or
 * navigates. The province, amphur, tumbol and zip-code spinners form a chain in which each
 * selection updates the view model and then re-runs validateAddressFields, which switches the
 * required-field markers on or off. The pending values in the view model are shared state:
 * restoreFormData copies the current selections into them, and the next spinner setup consumes
 * them to reselect the same entries. The needsRefresh flag ties forward navigation to onResume,
 * which rebuilds the whole form and reapplies the language labels once the user comes back.
 */
package com.norterio.android.features.ekyc.ui.activate_sim

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import com.norterio.common.core.domain.ekyc.model.CheckResultResponse
import com.norterio.common.core.domain.ekyc.model.LanguageEkyc
import com.norterio.common.core.domain.utility.model.getCondition.ConditionResponse
import norterio.ActivateSimBinding
import norterio.ActivateSimViewModel
import norterio.AlertDialogArgs
import norterio.AlertErrorDialogFragmentSharedViewModel
import norterio.AppNavigator
import norterio.BaseFragment2
import norterio.EkycErrorDialogFragmentSharedViewModel
import norterio.EkycNavDirections
import norterio.ErrorDialogFragment
import norterio.MobileFormatter
import norterio.ObserveExtensions
import norterio.OwnErrorDialogFragment
import norterio.R
import norterio.ShareCloseConfirmDialogViewModel
import norterio.SpinnerItem
import norterio.bj0
import java.util.ArrayList

/**
 * Uses viewModel, viewModelFactory and navigator from BaseFragment2, and only reads or writes
 * views through the generated ActivateSimBinding.
 */
class ActivateSimFragment : BaseFragment2<ActivateSimViewModel>() {

    lateinit var router: AppNavigator

    /**
     * Assigned in onCreateView. Any method here that touches binding before that point throws
     * UninitializedPropertyAccessException, so the setup and handler methods depend on running
     * after the view exists.
     */
    lateinit var binding: ActivateSimBinding

    /**
     * Scoped to the activity, so a dialog shown by this fragment and the fragment itself get the
     * same instance. The lazy delegate delays requireActivity until first use, which is in
     * observeViewModel after the fragment is attached.
     */
    val alertDialogViewModel: EkycErrorDialogFragmentSharedViewModel by lazy {
        ViewModelProvider(requireActivity())[EkycErrorDialogFragmentSharedViewModel::class.java]
    }

    /**
     * Activity-scoped for the same reason as alertDialogViewModel. Its result event is routed to
     * AlertCode506Handler in observeViewModel.
     */
    val errorDialogViewModel: AlertErrorDialogFragmentSharedViewModel by lazy {
        ViewModelProvider(requireActivity())[AlertErrorDialogFragmentSharedViewModel::class.java]
    }

    /**
     * Activity-scoped so the close-confirmation dialog can report confirm and dismiss back here.
     * Those two events drive onRefreshRequested and onRetryRequested.
     */
    val shareCloseViewModel: ShareCloseConfirmDialogViewModel by lazy {
        ViewModelProvider(requireActivity())[ShareCloseConfirmDialogViewModel::class.java]
    }

    /**
     * Set to true just before the navigate-next action. onResume consumes it once, so returning
     * from that screen rebuilds the form, while ordinary resumes do nothing.
     */
    private var needsRefresh = false

    companion object

    //region UI Setup

    fun setupProvinceSpinner() {
        // Each SpinnerItem keeps its index in the province name list, so an item's spinner
        // position equals its list index. Per the comment below, position 0 is the placeholder,
        // and real provinces start at position 1.
        val items = ArrayList<SpinnerItem>(viewModel.getProvinceList().size)
        viewModel.getProvinceList().forEachIndexed { index, value ->
            items.add(SpinnerItem(index, value))
        }
        // Replaces any items from an earlier call. The listener set below also replaces the
        // previous one, so calling this function again is how the province spinner is rebuilt.
        binding.provinceSpinner.setItems(items)

        // Each callback takes one of three paths: restore a pending province from a saved state,
        // reset everything for the placeholder, or record a normal user pick.
        binding.provinceSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // selectedView can be null while the spinner has no rendered selection. In that
                // case no branch runs, but the validation call at the end still does.
                if (parent?.selectedView != null) {
                    // A non-empty pending province means restoreFormData stored the previous
                    // selection and the spinner should jump back to it instead of treating this
                    // position as a user choice.
                    val province = viewModel.getPendingProvince()

                    if (province.isNotEmpty()) {
                        // The restored entry gets the primary text color, unlike the placeholder
                        // color the position-0 branch uses.
                        val textView: TextView = parent.selectedView as TextView
                        textView.setTextColor(resources.getColor(R.color.text_primary))

                        binding.amphurSpinner.setEnabled(true)


                        // getPendingProvince is read again on each iteration and cleared on the
                        // first match, so later items compare against the cleared value and only
                        // that first case-insensitive match is applied.
                        items.forEachIndexed { index, value ->
                            if (value.name.equals(viewModel.getPendingProvince(), ignoreCase = true)) {
                                binding.provinceSpinner.setSelection(index)
                                viewModel.setPendingProvince("")
                                // The stored name comes from the spinner item rather than the
                                // pending value, so a saved "BANGKOK" matching an item "Bangkok"
                                // is stored as "Bangkok".
                                viewModel.setSelectedProvince(value.name)
                                // Item 0 of the spinner is the placeholder, so the responses are offset by one
                                viewModel.setProvinceId(viewModel.getProvinceResponseList()[index - 1].province_id)
                            }
                        }

                    } else if (position == 0) {
                        // The placeholder at position 0 means no province, so all four selections
                        // are cleared together. Disabling the downstream spinners stops them from
                        // keeping an amphur, tumbol or zip code from the previous province.
                        val textView: TextView = parent.selectedView as TextView
                        textView.setTextColor(resources.getColor(R.color.text_placeholder))

                        viewModel.setSelectedProvince(null)
                        viewModel.setSelectedAmphur(null)
                        viewModel.setSelectedTumbol(null)
                        viewModel.setSelectedZipCode(null)

                        // Only the amphur spinner is re-enabled by the other two branches; the
                        // tumbol and zip-code spinners come back only when an amphur is chosen.
                        binding.amphurSpinner.setEnabled(false)
                        binding.tumbolSpinner.setEnabled(false)
                        binding.zipCodeSpinner.setEnabled(false)

                    } else {
                        // A normal pick at position n > 0 stores items[n].name and the id of
                        // response n − 1. For example, position 3 stores the third response's
                        // province_id, at index 2. The province listener never rebuilds the amphur
                        // spinner itself; downstream lists are rebuilt by loadSpinners when the
                        // address-loaded event fires.
                        val textView: TextView = parent.selectedView as TextView
                        textView.setTextColor(resources.getColor(R.color.text_primary))

                        binding.amphurSpinner.setEnabled(true)

                        viewModel.setSelectedProvince(items[position].name)
                        viewModel.setProvinceId(viewModel.getProvinceResponseList()[position - 1].province_id)

                    }
                }

                // Runs on every callback, including the null-selectedView case, so the required
                // markers always follow the latest selection state.
                validateAddressFields(
                    binding.homeNoField.binding.editText.text.toString(),
                    binding.firstNameField.binding.editText.text.toString(),
                    binding.lastNameField.binding.editText.text.toString()
                )
            }

            // Nothing is cleared here, so the view model keeps its last selection if the spinner
            // reports no selection.
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        })
    }

    fun setupAmphurSpinner() {
        // Same structure as the province spinner, but no id is stored for an amphur; only its name
        // goes to the view model.
        val items = ArrayList<SpinnerItem>(viewModel.getAmphurList().size)
        viewModel.getAmphurList().forEachIndexed { index, value ->
            items.add(SpinnerItem(index, value))
        }
        binding.amphurSpinner.setItems(items)

        binding.amphurSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The same null guard as the province spinner; validation still runs below.
                if (parent?.selectedView != null) {
                    // Restore path. The tumbol and zip-code spinners are enabled here because a
                    // restored amphur implies those lists are meaningful.
                    if (viewModel.getPendingAmphur().isNotEmpty()) {
                        val textView: TextView = parent.selectedView as TextView
                        textView.setTextColor(resources.getColor(R.color.text_primary))

                        binding.tumbolSpinner.setEnabled(true)
                        binding.zipCodeSpinner.setEnabled(true)

                        // Unlike the province loop, the pending value is cleared after the loop,
                        // so every item whose name matches case-insensitively calls setSelection
                        // in turn and the last match wins.
                        items.forEachIndexed { index, value ->
                            if (value.name.equals(viewModel.getPendingAmphur(), ignoreCase = true)) {
                                binding.amphurSpinner.setSelection(index)
                                viewModel.setSelectedAmphur(value.name)
                            }
                        }

                        // Cleared so the next callback from this spinner takes the normal or
                        // placeholder path instead of restoring again.
                        viewModel.setPendingAmphur("")

                        // Rebuilding the downstream spinners while their own pending values are
                        // still set lets the tumbol and zip listeners restore their saved entries
                        // in turn.
                        setupTumbolSpinner()
                        setupZipCodeSpinner()

                    } else if (position == 0) {
                        // Clearing the amphur also clears the two levels below it, but the
                        // province selection is kept.
                        val textView: TextView = parent.selectedView as TextView
                        textView.setTextColor(resources.getColor(R.color.text_placeholder))

                        viewModel.setSelectedAmphur(null)
                        viewModel.setSelectedTumbol(null)
                        viewModel.setSelectedZipCode(null)

                        binding.tumbolSpinner.setEnabled(false)
                        binding.zipCodeSpinner.setEnabled(false)

                    } else {
                        // A normal amphur pick enables both lower spinners and rebuilds them from
                        // the view model's current tumbol and zip-code lists.
                        val textView: TextView = parent.selectedView as TextView
                        textView.setTextColor(resources.getColor(R.color.text_primary))

                        binding.tumbolSpinner.setEnabled(true)
                        binding.zipCodeSpinner.setEnabled(true)

                        // items[position].name is used directly; the placeholder case is already
                        // handled by the branch above.
                        viewModel.setSelectedAmphur(items[position].name)

                        // Rebuilding resets both spinners' items and listeners, so a zip code or
                        // tumbol picked under the old amphur no longer appears as selected.
                        setupTumbolSpinner()
                        setupZipCodeSpinner()

                    }
                }

                validateAddressFields(
                    binding.homeNoField.binding.editText.text.toString(),
                    binding.firstNameField.binding.editText.text.toString(),
                    binding.lastNameField.binding.editText.text.toString()
                )

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        })

    }

    /**
     * Mirrors the amphur spinner one level down: a tumbol selection controls only the zip-code
     * spinner.
     */
    fun setupTumbolSpinner() {
        val items = ArrayList<SpinnerItem>(viewModel.getTumbolList().size)
        viewModel.getTumbolList().forEachIndexed { index, value ->
            items.add(SpinnerItem(index, value))
        }
        binding.tumbolSpinner.setItems(items)

        binding.tumbolSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (parent?.selectedView != null) {
                    // Restore path for a tumbol saved by restoreFormData; the zip-code spinner is
                    // enabled before it is rebuilt.
                    if (viewModel.getPendingTumbol().isNotEmpty()) {
                        val textView: TextView = parent.selectedView as TextView
                        textView.setTextColor(resources.getColor(R.color.text_primary))

                        binding.zipCodeSpinner.setEnabled(true)

                        items.forEachIndexed { index, value ->
                            if (value.name.equals(viewModel.getPendingTumbol(), ignoreCase = true)) {
                                binding.tumbolSpinner.setSelection(index)
                                viewModel.setSelectedTumbol(value.name)
                            }
                        }

                        // Cleared after the loop, so if several items match the pending name, the
                        // last one ends up selected.
                        viewModel.setPendingTumbol("")

                        // Rebuilt while the pending zip code is still set, so the zip-code
                        // listener can restore it.
                        setupZipCodeSpinner()

                    } else if (position == 0) {
                        // The placeholder tumbol clears the tumbol and zip code, keeps the
                        // province and amphur, and disables only the zip-code spinner.
                        val textView: TextView = parent.selectedView as TextView
                        textView.setTextColor(resources.getColor(R.color.text_placeholder))

                        viewModel.setSelectedTumbol(null)
                        viewModel.setSelectedZipCode(null)

                        binding.zipCodeSpinner.setEnabled(false)

                    } else {
                        val textView: TextView = parent.selectedView as TextView
                        textView.setTextColor(resources.getColor(R.color.text_primary))

                        binding.zipCodeSpinner.setEnabled(true)

                        // A normal pick records the name and rebuilds the zip-code list for it.
                        viewModel.setSelectedTumbol(items[position].name)

                        setupZipCodeSpinner()

                    }
                }

                validateAddressFields(
                    binding.homeNoField.binding.editText.text.toString(),
                    binding.firstNameField.binding.editText.text.toString(),
                    binding.lastNameField.binding.editText.text.toString()
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        })

    }

    /**
     * The last spinner in the chain: it rebuilds nothing and only records a name.
     */
    fun setupZipCodeSpinner() {
        val items = ArrayList<SpinnerItem>(viewModel.getZipCodeList().size)
        viewModel.getZipCodeList().forEachIndexed { index, value ->
            items.add(SpinnerItem(index, value))
        }
        binding.zipCodeSpinner.setItems(items)

        binding.zipCodeSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (parent?.selectedView != null) {
                    // Restore path for the zip code saved by restoreFormData, matched
                    // case-insensitively like the other levels.
                    if (viewModel.getPendingZipCode().isNotEmpty()) {
                        val textView: TextView = parent.selectedView as TextView
                        textView.setTextColor(resources.getColor(R.color.text_primary))

                        items.forEachIndexed { index, value ->
                            if (value.name.equals(viewModel.getPendingZipCode(), ignoreCase = true)) {
                                binding.zipCodeSpinner.setSelection(index)
                                viewModel.setSelectedZipCode(value.name)
                            }
                        }

                        // Cleared so later picks on this spinner are treated as user choices.
                        viewModel.setPendingZipCode("")

                    } else if (position == 0) {
                        // The placeholder clears only the zip-code selection; the levels above are
                        // unaffected.
                        val textView: TextView = parent.selectedView as TextView
                        textView.setTextColor(resources.getColor(R.color.text_placeholder))

                        viewModel.setSelectedZipCode(null)

                    } else {
                        val textView: TextView = parent.selectedView as TextView
                        textView.setTextColor(resources.getColor(R.color.text_primary))

                        // Position n stores items[n].name; no id is kept for zip codes.
                        viewModel.setSelectedZipCode(items[position].name)

                    }
                }

                // As with the other spinners, this runs after each callback so the required
                // markers follow the final state.
                validateAddressFields(
                    binding.homeNoField.binding.editText.text.toString(),
                    binding.firstNameField.binding.editText.text.toString(),
                    binding.lastNameField.binding.editText.text.toString()
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        })
    }

    //endregion

    //region Privated View

    fun applyLabelStyle() {
        // TextView.setTextAppearance(int) exists only from API 23. Older devices go through
        // TextViewCompat, which applies the same style resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.toolbarText.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Large)
            binding.titleText.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium)
            binding.subtitleText.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium)
        } else {
            TextViewCompat.setTextAppearance(binding.toolbarText, android.R.style.TextAppearance_DeviceDefault_Large)
            TextViewCompat.setTextAppearance(binding.titleText, android.R.style.TextAppearance_DeviceDefault_Medium)
            TextViewCompat.setTextAppearance(binding.subtitleText, android.R.style.TextAppearance_DeviceDefault_Medium)
        }

        // Colors are set after the appearance because a text appearance can carry its own color,
        // which would otherwise override these.
        binding.toolbarText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_primary))
        binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_primary))
        binding.subtitleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_hint))

        // All three sizes are scaled to 87.5% of the dimension. For example, a text_large of 24px
        // becomes 21px. The toolbar and subtitle both use text_large, and the title uses
        // text_medium.
        val labelSize = resources.getDimension(R.dimen.text_large) * 0.875f
        val labelMediumSize = resources.getDimension(R.dimen.text_medium) * 0.875f
        val labelLargeSize = resources.getDimension(R.dimen.text_large) * 0.875f
        // COMPLEX_UNIT_PX is required because getDimension already returns pixels; passing the
        // value as sp would scale it a second time.
        binding.toolbarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize)
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelMediumSize)
        binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelLargeSize)
    }

    /**
     * TH, ZH, KM and MY each get their own label setup; any other value, including EN, falls
     * through to the English setup.
     */
    fun applyLanguageLayout() {
        when (viewModel.getLanguage()) {
            LanguageEkyc.TH -> setupThaiLabels()
            LanguageEkyc.ZH -> setupChineseLabels()
            LanguageEkyc.KM -> setupKhmerLabels()
            LanguageEkyc.MY -> setupBurmeseLabels()
            else -> setupEnglishLabels()
        }
    }

    /**
     * Fills the personal fields from a check result; a null response or null property leaves the
     * matching field unchanged. The ID field's title depends on the card type and the language.
     */
    fun fillCheckResult(response: CheckResultResponse?) {

        // With a null cardType the title set by the language setup stays. With a non-null value,
        // only "idcard" (any letter case) gets the ID-card title, and every other value gets the
        // passport title.
        if (response?.cardType != null) {
            if (response.cardType.equals("idcard", ignoreCase = true)) {

                when (viewModel.getLanguage()) {
                    LanguageEkyc.TH -> {
                        binding.idCardField.setTitle(getString(R.string.id_card_th))
                    }
                    LanguageEkyc.ZH -> {
                        binding.idCardField.setTitle(getString(R.string.id_card_zh))
                    }
                    LanguageEkyc.KM -> {
                        binding.idCardField.setTitle(getString(R.string.id_card_km))
                    }
                    LanguageEkyc.MY -> {
                        binding.idCardField.setTitle(getString(R.string.id_card_my))
                    }
                    else -> {
                        binding.idCardField.setTitle(getString(R.string.id_card_en))
                    }
                }
            } else {

                when (viewModel.getLanguage()) {
                    LanguageEkyc.TH -> {
                        binding.idCardField.setTitle(getString(R.string.passport_th))
                    }
                    LanguageEkyc.ZH -> {
                        binding.idCardField.setTitle(getString(R.string.passport_zh))
                    }
                    LanguageEkyc.KM -> {
                        binding.idCardField.setTitle(getString(R.string.passport_km))
                    }
                    LanguageEkyc.MY -> {
                        binding.idCardField.setTitle(getString(R.string.passport_my))
                    }
                    else -> {
                        binding.idCardField.setTitle(getString(R.string.passport_en))
                    }
                }
            }
        }

        // Only a non-null mobile number is formatted and shown; otherwise the field keeps its
        // current text.
        val formatData = if (response?.mobile != null) MobileFormatter.format(response.mobile) else null

        if (formatData != null) {
            binding.mobileField.setText(formatData)
        }

        // Each value is applied only when present, so partial results leave the other fields as
        // they were.
        response?.firstName?.let { binding.firstNameField.setText(it) }
        response?.lastName?.let { binding.lastNameField.setText(it) }
        response?.cardNo?.let { binding.idCardField.setText(it) }
        response?.birthDate?.let { binding.birthdayField.setText(it) }


        // Names are editable when either one is missing
        if (response?.firstName.isNullOrBlank() || response?.lastName.isNullOrBlank()) {
            // These fields were disabled by disableEditableFields in onViewCreated. Enabling them
            // here lets the user supply a first or last name that is blank or missing. A null
            // response also takes this path, because both names then count as blank.
            binding.firstNameField.binding.editText.setEnabled(true)
            binding.lastNameField.binding.editText.setEnabled(true)

            // Set required
            binding.firstNameField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_required,
                0
            )
            // The required icon sits in the right-hand compound drawable slot; the other three
            // slots are cleared by passing 0.
            binding.lastNameField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_required,
                0
            )
            // This replaces any localized titles set earlier with the hard-coded ones in
            // setRequiredNameTitles, which offer only English or Thai.
            setRequiredNameTitles()
        }

        // Address handling is skipped entirely unless the view model asks for it, so in that case
        // the address fields keep their layout defaults.
        if (viewModel.shouldFillAddress()) {
            fillAddressFields(response)
        }

    }

    /**
     * Marks every address text field as required, fills whatever the response provides, and builds
     * the province spinner if the province data is already there.
     */
    fun fillAddressFields(response: CheckResultResponse?) {

        // Set required
        binding.homeNoField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_required, 0)
        binding.mooField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_required, 0)
        binding.mooBanField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_required, 0)
        binding.roomField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_required, 0)
        binding.floorField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_required, 0)
        binding.buildingField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_required, 0)
        binding.soiField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_required, 0)
        binding.streetField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_required, 0)


        // As with the names, a null response or property leaves the existing text in place.
        response?.homeNo?.let { binding.homeNoField.setText(it) }
        response?.moo?.let { binding.mooField.setText(it) }
        response?.mooBan?.let { binding.mooBanField.setText(it) }
        response?.room?.let { binding.roomField.setText(it) }
        response?.floor?.let { binding.floorField.setText(it) }
        response?.buildingName?.let { binding.buildingField.setText(it) }
        response?.soi?.let { binding.soiField.setText(it) }
        response?.street?.let { binding.streetField.setText(it) }

        // Load address

        if (viewModel.getProvinceResponseList().isNotEmpty()) {
            // If the province list has not arrived yet, the spinner is built later by
            // onLoadProvinces when the province-loaded event fires.
            setupProvinceSpinner()
        }
    }

    /**
     * Shows the empty layout in place of the form and also hides the bottom buttons.
     */
    fun hideContent() {
        binding.contentLayout.setVisibility(View.GONE)
        binding.emptyLayout.setVisibility(View.VISIBLE)
        binding.bottomLayout.setVisibility(View.GONE)
    }

    /**
     * The reverse of hideContent. It is driven by the show-form event.
     */
    fun showFormContent() {
        binding.contentLayout.setVisibility(View.VISIBLE)
        binding.bottomLayout.setVisibility(View.VISIBLE)
        binding.emptyLayout.setVisibility(View.GONE)

    }

    /**
     * Rebuilds the form from the view model after returning from the next screen. Names are always
     * editable here; the ID and birthday fields stay locked and lose their icons.
     */
    fun restoreFormData() {
        binding.firstNameField.binding.editText.setEnabled(true)
        binding.lastNameField.binding.editText.setEnabled(true)
        binding.idCardField.binding.editText.setEnabled(false)
        binding.birthdayField.binding.editText.setEnabled(false)
        binding.idCardField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        binding.birthdayField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

        binding.firstNameField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_required, 0)
        binding.lastNameField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_required, 0)
        binding.homeNoField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_required, 0)
        binding.mooField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_required, 0)
        binding.mooBanField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_required, 0)
        binding.roomField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_required, 0)
        binding.floorField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_required, 0)
        binding.buildingField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_required, 0)
        binding.soiField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_required, 0)
        binding.streetField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_required, 0)

        // Reads through binding.viewModel, which onCreateView set to the same instance as
        // viewModel. The !! throws if that assignment has not happened.
        binding.viewModel!!.getMobile().value?.let { MobileFormatter.format(it) }?.let { binding.mobileField.setText(it) }
        // Each field is written only when its LiveData value is non-null.
        binding.viewModel!!.getFirstName().value?.let { binding.firstNameField.setText(it) }
        binding.viewModel!!.getLastName().value?.let { binding.lastNameField.setText(it) }
        binding.viewModel!!.getCardNo().value?.let { binding.idCardField.setText(it) }
        binding.viewModel!!.getBirthDate().value?.let { binding.birthdayField.setText(it) }
        binding.viewModel!!.getHomeNo().value?.let { binding.homeNoField.setText(it) }
        binding.viewModel!!.getMoo().value?.let { binding.mooField.setText(it) }
        binding.viewModel!!.getMooBan().value?.let { binding.mooBanField.setText(it) }
        binding.viewModel!!.getRoom().value?.let { binding.roomField.setText(it) }
        binding.viewModel!!.getFloor().value?.let { binding.floorField.setText(it) }
        binding.viewModel!!.getBuildingName().value?.let { binding.buildingField.setText(it) }
        binding.viewModel!!.getSoi().value?.let { binding.soiField.setText(it) }
        binding.viewModel!!.getStreet().value?.let { binding.streetField.setText(it) }

        // Copying the current selections into the pending slots makes the next spinner setup
        // reselect them, because each listener's first branch restores from a pending value.
        binding.viewModel!!.getSelectedProvince()?.let { binding.viewModel!!.setPendingProvince(it) }
        binding.viewModel!!.getSelectedAmphur()?.let { binding.viewModel!!.setPendingAmphur(it) }
        binding.viewModel!!.getSelectedTumbol()?.let { binding.viewModel!!.setPendingTumbol(it) }
        binding.viewModel!!.getSelectedZipCode()?.let { binding.viewModel!!.setPendingZipCode(it) }

        // Both calls run last, so they set the name titles and house-number markers. onResume then
        // reapplies the language layout on top of them.
        setRequiredNameTitles()
        showHouseNumberFields()
    }

    /**
     * Only EN gets the English labels; every other language, including ZH, KM and MY, gets the
     * Thai text. The trailing " *" marks the field as required.
     */
    fun setRequiredNameTitles() {
        val firstNameLabel = if (viewModel.getLanguage() == LanguageEkyc.EN) "Name *" else "ชื่อ *"
        binding.firstNameField.setTitle(firstNameLabel)

        val lastNameLabel = if (viewModel.getLanguage() == LanguageEkyc.EN) "Surname *" else "นามสกุล *"
        binding.lastNameField.setTitle(lastNameLabel)
    }

    /**
     * Called once every address part and both names are filled: the house-number title loses its
     * asterisk, and the four spinner asterisk views are hidden.
     */
    fun hideHouseNumberFields() {
        val houseTitle = if (viewModel.getLanguage() == LanguageEkyc.EN) "House number" else "บ้านเลขที่"
        binding.homeNoField.setTitle(houseTitle)
        binding.provinceAsterisk.setVisibility(View.GONE)
        binding.amphurAsterisk.setVisibility(View.GONE)
        binding.tumbolAsterisk.setVisibility(View.GONE)
        binding.zipCodeAsterisk.setVisibility(View.GONE)

    }

    /**
     * Puts the asterisk back on the house-number title and shows all four spinner asterisks.
     * Validation failure and several warning handlers call it.
     */
    fun showHouseNumberFields() {
        val houseTitle = if (viewModel.getLanguage() == LanguageEkyc.EN) "House number *" else "บ้านเลขที่ *"
        binding.homeNoField.setTitle(houseTitle)
        binding.provinceAsterisk.setVisibility(View.VISIBLE)
        binding.amphurAsterisk.setVisibility(View.VISIBLE)
        binding.tumbolAsterisk.setVisibility(View.VISIBLE)
        binding.zipCodeAsterisk.setVisibility(View.VISIBLE)

    }

    /**
     * The same English-or-Thai choice as setRequiredNameTitles, without the asterisk; it is used
     * once the form validates.
     */
    fun setNameTitles() {
        val firstNameLabel = if (viewModel.getLanguage() == LanguageEkyc.EN) "Name" else "ชื่อ"
        binding.firstNameField.setTitle(firstNameLabel)

        val lastNameLabel = if (viewModel.getLanguage() == LanguageEkyc.EN) "Surname" else "นามสกุล"
        binding.lastNameField.setTitle(lastNameLabel)
    }

    /**
     * Locks the four personal fields and removes their icons. fillCheckResult later re-enables the
     * names when either is missing.
     */
    fun disableEditableFields() {
        binding.firstNameField.binding.editText.setEnabled(false)
        binding.lastNameField.binding.editText.setEnabled(false)
        binding.idCardField.binding.editText.setEnabled(false)
        binding.birthdayField.binding.editText.setEnabled(false)

        // Remove required asterisk from non-editable fields
        binding.firstNameField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        binding.lastNameField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        binding.idCardField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        binding.birthdayField.binding.editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

        // The address markers are shown from the start, so an empty form shows which parts are
        // required.
        showHouseNumberFields()

    }


    /**
     * Used by the Thai and English layouts. It applies the app's own heading styles at full
     * dimension size, unlike the 87.5% scaling in applyLabelStyle.
     */
    fun applyHeadingStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.toolbarText.setTextAppearance(R.style.TextHeading)
            binding.titleText.setTextAppearance(R.style.TextSubheading)
            binding.subtitleText.setTextAppearance(R.style.TextLabel)
        } else {
            TextViewCompat.setTextAppearance(binding.toolbarText, R.style.TextHeading)
            TextViewCompat.setTextAppearance(binding.titleText, R.style.TextSubheading)
            TextViewCompat.setTextAppearance(binding.subtitleText, R.style.TextLabel)
        }

        // Both the toolbar and the subtitle use text_large, so the subtitle shows larger than the
        // medium-sized title.
        val headingSize = resources.getDimension(R.dimen.text_large)
        val headingMediumSize = resources.getDimension(R.dimen.text_medium)
        val headingLargeSize = resources.getDimension(R.dimen.text_large)
        binding.toolbarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, headingSize)
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, headingMediumSize)
        binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, headingLargeSize)
    }

    /**
     * Sets only the header, buttons and personal fields; the address labels, hints and spinner
     * dialog texts keep whatever they already showed.
     */
    fun setupChineseLabels() {

        applyLabelStyle()

        // The toolbar repeats the heading because onScrollChanged shows it only while the user
        // scrolls down past the title.
        binding.toolbarText.setText(getString(R.string.zh_heading))
        binding.titleText.setText(getString(R.string.zh_heading))
        binding.subtitleText.setText(getString(R.string.zh_subheading))
        binding.termsText.setText(getString(R.string.terms_and_condition_zh))
        binding.submitButton.setText(getString(R.string.zh_button))
        binding.backButton.setText(getString(R.string.zh_back))
        binding.clearButton.setText(getString(R.string.zh_clear))
        binding.bottomSubmitButton.setText(getString(R.string.zh_button))

        binding.firstNameField.setTitle(getString(R.string.first_name_zh))
        binding.lastNameField.setTitle(getString(R.string.last_name_zh))
        binding.idCardField.setTitle(getString(R.string.id_card_zh))
        binding.birthdayField.setTitle(getString(R.string.birthday_zh))


        binding.firstNameField.setHint(getString(R.string.first_name_zh))
        binding.lastNameField.setHint(getString(R.string.last_name_zh))
        binding.idCardField.setHint(getString(R.string.id_card_format_zh))
        binding.birthdayField.setHint(getString(R.string.format_birthday_zh))


    }

    /**
     * The English setup covers more than the ZH, KM and MY variants: address header, spinner
     * labels, address titles and hints, and the spinner dialog texts.
     */
    fun setupEnglishLabels() {
        applyHeadingStyle()

        binding.toolbarText.setText(getString(R.string.en_heading))
        binding.titleText.setText(getString(R.string.en_heading))
        binding.subtitleText.setText(getString(R.string.en_subheading))
        // The address header and description are set only in the English and Thai setups.
        binding.addressHeaderText.setText(getString(R.string.en_label_a))
        binding.addressDescriptionText.setText(getString(R.string.en_label_b))
        binding.provinceLabel.setText(getString(R.string.address_province_en))
        binding.amphurLabel.setText(getString(R.string.address_amphur_en))
        binding.tumbolLabel.setText(getString(R.string.address_tumbol_en))
        binding.zipCodeLabel.setText(getString(R.string.address_zip_code_en))
        binding.termsText.setText(getString(R.string.terms_and_condition_en))
        binding.submitButton.setText(getString(R.string.en_button))
        binding.backButton.setText(getString(R.string.en_back))
        binding.clearButton.setText(getString(R.string.en_clear))
        binding.bottomSubmitButton.setText(getString(R.string.en_button))

        // The house-number title is not set here; setRequiredNameTitles, showHouseNumberFields and
        // hideHouseNumberFields own it, while only its hint is set below.
        binding.firstNameField.setTitle(getString(R.string.first_name_en))
        binding.lastNameField.setTitle(getString(R.string.last_name_en))
        binding.idCardField.setTitle(getString(R.string.id_card_en))
        binding.birthdayField.setTitle(getString(R.string.birthday_en))


        binding.mooField.setTitle(getString(R.string.address_moo_en))
        binding.mooBanField.setTitle(getString(R.string.address_mooBan_en))
        binding.roomField.setTitle(getString(R.string.address_room_en))
        binding.floorField.setTitle(getString(R.string.address_floor_en))
        binding.buildingField.setTitle(getString(R.string.address_building_en))
        binding.soiField.setTitle(getString(R.string.address_soi_en))
        binding.streetField.setTitle(getString(R.string.address_street_en))


        binding.firstNameField.setHint(getString(R.string.first_name_en))
        binding.lastNameField.setHint(getString(R.string.last_name_en))
        binding.idCardField.setHint(getString(R.string.id_card_format_en))
        binding.birthdayField.setHint(getString(R.string.format_birthday_en))
        binding.homeNoField.setHint(getString(R.string.address_homeNo_en))
        binding.mooField.setHint(getString(R.string.address_moo_en))
        binding.mooBanField.setHint(getString(R.string.address_mooBan_en))
        binding.roomField.setHint(getString(R.string.address_room_en))
        binding.floorField.setHint(getString(R.string.address_floor_en))
        binding.buildingField.setHint(getString(R.string.address_building_en))
        binding.soiField.setHint(getString(R.string.address_soi_en))
        binding.streetField.setHint(getString(R.string.address_street_en))


        // These texts belong to the selection dialog each spinner opens, separate from the label
        // views above.
        binding.provinceSpinner.setDialogTitle(getString(R.string.address_province_en))
        binding.amphurSpinner.setDialogTitle(getString(R.string.address_amphur_en))
        binding.tumbolSpinner.setDialogTitle(getString(R.string.address_tumbol_en))
        binding.zipCodeSpinner.setDialogTitle(getString(R.string.address_zip_code_en))

        binding.provinceSpinner.setDialogCancelButtonText(getString(R.string.btn_close_en))
        binding.amphurSpinner.setDialogCancelButtonText(getString(R.string.btn_close_en))
        binding.tumbolSpinner.setDialogCancelButtonText(getString(R.string.btn_close_en))
        binding.zipCodeSpinner.setDialogCancelButtonText(getString(R.string.btn_close_en))
    }

    /**
     * Same coverage as the Chinese setup, with Khmer strings; the address parts are not
     * relabelled.
     */
    fun setupKhmerLabels() {

        applyLabelStyle()

        binding.toolbarText.setText(getString(R.string.km_heading))
        binding.titleText.setText(getString(R.string.km_heading))
        binding.subtitleText.setText(getString(R.string.km_subheading))
        binding.termsText.setText(getString(R.string.terms_and_condition_km))
        binding.submitButton.setText(getString(R.string.km_button))
        binding.backButton.setText(getString(R.string.km_back))
        binding.clearButton.setText(getString(R.string.km_clear))
        binding.bottomSubmitButton.setText(getString(R.string.km_button))

        binding.firstNameField.setTitle(getString(R.string.first_name_km))
        binding.lastNameField.setTitle(getString(R.string.last_name_km))
        binding.idCardField.setTitle(getString(R.string.id_card_km))
        binding.birthdayField.setTitle(getString(R.string.birthday_km))


        binding.firstNameField.setHint(getString(R.string.first_name_km))
        binding.lastNameField.setHint(getString(R.string.last_name_km))
        binding.idCardField.setHint(getString(R.string.id_card_format_km))
        binding.birthdayField.setHint(getString(R.string.format_birthday_km))


    }

    /**
     * Uses the smaller label style, then adds top padding before setting the Burmese strings.
     */
    fun setupBurmeseLabels() {

        applyLabelStyle()

        // View.setPadding takes raw pixels, so 8 here is 8px at any screen density, not 8dp.
        binding.toolbarText.setPadding(0, 8, 0, 0)
        binding.titleText.setPadding(0, 8, 0, 0)
        binding.subtitleText.setPadding(0, 8, 0, 0)

        // Pads each personal field's inner container; the address fields are left unpadded.
        binding.firstNameField.binding.container.setPadding(0, 8, 0, 0)
        binding.lastNameField.binding.container.setPadding(0, 8, 0, 0)
        binding.idCardField.binding.container.setPadding(0, 8, 0, 0)
        binding.birthdayField.binding.container.setPadding(0, 8, 0, 0)


        binding.toolbarText.setText(getString(R.string.my_heading))
        binding.titleText.setText(getString(R.string.my_heading))
        binding.subtitleText.setText(getString(R.string.my_subheading))
        binding.termsText.setText(getString(R.string.terms_and_condition_my))
        binding.submitButton.setText(getString(R.string.my_button))
        binding.backButton.setText(getString(R.string.my_back))
        binding.clearButton.setText(getString(R.string.my_clear))
        binding.bottomSubmitButton.setText(getString(R.string.my_button))

        binding.firstNameField.setTitle(getString(R.string.first_name_my))
        binding.lastNameField.setTitle(getString(R.string.last_name_my))
        binding.idCardField.setTitle(getString(R.string.id_card_my))
        binding.birthdayField.setTitle(getString(R.string.birthday_my))


        binding.firstNameField.setHint(getString(R.string.first_name_my))
        binding.lastNameField.setHint(getString(R.string.last_name_my))
        binding.idCardField.setHint(getString(R.string.id_card_format_my))
        binding.birthdayField.setHint(getString(R.string.format_birthday_my))



    }


    /**
     * The Thai counterpart of setupEnglishLabels, covering the same set of views with Thai
     * strings.
     */
    fun setupThaiLabels() {
        applyHeadingStyle()

        binding.toolbarText.setText(getString(R.string.th_heading))
        binding.titleText.setText(getString(R.string.th_heading))
        binding.subtitleText.setText(getString(R.string.th_subheading))
        binding.addressHeaderText.setText(getString(R.string.th_label_a))
        binding.addressDescriptionText.setText(getString(R.string.th_label_b))
        binding.provinceLabel.setText(getString(R.string.address_province_th))
        binding.amphurLabel.setText(getString(R.string.address_amphur_th))
        binding.tumbolLabel.setText(getString(R.string.address_tumbol_th))
        binding.zipCodeLabel.setText(getString(R.string.address_zip_code_th))
        binding.termsText.setText(getString(R.string.terms_and_condition_th))
        binding.submitButton.setText(getString(R.string.th_button))
        binding.backButton.setText(getString(R.string.th_back))
        binding.clearButton.setText(getString(R.string.th_clear))
        binding.bottomSubmitButton.setText(getString(R.string.th_button))

        binding.firstNameField.setTitle(getString(R.string.first_name_th))
        binding.lastNameField.setTitle(getString(R.string.last_name_th))
        binding.idCardField.setTitle(getString(R.string.id_card_th))
        binding.birthdayField.setTitle(getString(R.string.birthday_th))

        binding.mooField.setTitle(getString(R.string.address_moo_th))
        binding.mooBanField.setTitle(getString(R.string.address_mooBan_th))
        binding.roomField.setTitle(getString(R.string.address_room_th))
        binding.floorField.setTitle(getString(R.string.address_floor_th))
        binding.buildingField.setTitle(getString(R.string.address_building_th))
        binding.soiField.setTitle(getString(R.string.address_soi_th))
        binding.streetField.setTitle(getString(R.string.address_street_th))

        binding.firstNameField.setHint(getString(R.string.first_name_th))
        binding.lastNameField.setHint(getString(R.string.last_name_th))
        binding.idCardField.setHint(getString(R.string.id_card_format_th))
        binding.birthdayField.setHint(getString(R.string.format_birthday_th))

        binding.homeNoField.setHint(getString(R.string.address_homeNo_th))
        binding.mooField.setHint(getString(R.string.address_moo_th))
        binding.mooBanField.setHint(getString(R.string.address_mooBan_th))
        binding.roomField.setHint(getString(R.string.address_room_th))
        binding.floorField.setHint(getString(R.string.address_floor_th))
        binding.buildingField.setHint(getString(R.string.address_building_th))
        binding.soiField.setHint(getString(R.string.address_soi_th))
        binding.streetField.setHint(getString(R.string.address_street_th))

        binding.provinceSpinner.setDialogTitle(getString(R.string.address_province_th))
        binding.amphurSpinner.setDialogTitle(getString(R.string.address_amphur_th))
        binding.tumbolSpinner.setDialogTitle(getString(R.string.address_tumbol_th))
        binding.zipCodeSpinner.setDialogTitle(getString(R.string.address_zip_code_th))

        binding.provinceSpinner.setDialogCancelButtonText(getString(R.string.btn_close_th))
        binding.amphurSpinner.setDialogCancelButtonText(getString(R.string.btn_close_th))
        binding.tumbolSpinner.setDialogCancelButtonText(getString(R.string.btn_close_th))
        binding.zipCodeSpinner.setDialogCancelButtonText(getString(R.string.btn_close_th))
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23, so older devices get no listener and
     * the toolbar text keeps its current visibility.
     */
    fun setupScrollListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollChanged(
                    v,
                    scrollX,
                    scrollY,
                    oldScrollX,
                    oldScrollY
                )
            }
        }
    }

    //endregion

    //region Abstracted

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment manager attaches the returned root itself.
        binding = ActivateSimBinding.inflate(inflater)
        // Gives the layout's data-binding expressions the same view model, and restoreFormData
        // also reads it back through this property.
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in binding expressions would not update the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Order matters here: fields are locked first, then validation sets the markers from whatever
     * text is present, and applyLanguageLayout runs last so its localized titles replace any
     * English or Thai titles that validation set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disableEditableFields()
        // The arguments go in as house number, first name, last name, matching
        // validateAddressFields' parameter order.
        validateAddressFields(
            binding.homeNoField.binding.editText.text.toString(),
            binding.firstNameField.binding.editText.text.toString(),
            binding.lastNameField.binding.editText.text.toString()
        )
        setupScrollListener()
        applyLanguageLayout()
    }

    /**
     * Runs on every resume but rebuilds only after the navigate-next action set needsRefresh.
     */
    override fun onResume() {
        super.onResume()
        // Coming back from the screen opened by the navigate-next event
        if (needsRefresh) {
            // Reset first, so a second resume does not rebuild the form again.
            needsRefresh = false
            // Both view model calls run before restoreFormData, which reads the view model's
            // LiveData values and current selections into the views.
            viewModel.restoreFormState()
            viewModel.refreshFormState()
            restoreFormData()
            // Reapplied last because restoreFormData overwrote the name and house-number titles
            // with the English-or-Thai versions.
            applyLanguageLayout()
        }
    }

    /**
     * The provider is keyed to this fragment, so the view model lasts as long as the fragment, not
     * the activity as with the dialog view models.
     */
    override fun initViewModel() {
        val viewModel = ViewModelProvider(this, viewModelFactory)[ActivateSimViewModel::class.java]
        setViewModel(viewModel)
    }

    /**
     * The direct observe calls use viewLifecycleOwner, so each subscription ends when the view is
     * destroyed and is made again by the next call to this method.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        with(viewModel) {
            // Each payload is passed on as Any?; handlers that need it cast it, and the others
            // only use the event as a trigger.
            getCloseDialogEvent().observe(viewLifecycleOwner) { showCloseDialog(it) }

            getFirstNameWarningEvent().observe(viewLifecycleOwner) { showFirstNameWarning(it) }
            getLastNameWarningEvent().observe(viewLifecycleOwner) { showLastNameWarning(it) }
            getHomeNumberWarningEvent().observe(viewLifecycleOwner) { showHomeNumberWarning(it) }
            getProvinceWarningEvent().observe(viewLifecycleOwner) { showProvinceWarning(it) }
            getAmphurWarningEvent().observe(viewLifecycleOwner) { showAmphurWarning(it) }
            getTumbolWarningEvent().observe(viewLifecycleOwner) { showTumbolWarning(it) }
            getZipCodeWarningEvent().observe(viewLifecycleOwner) { showZipCodeWarning(it) }

            // Check result event
            getCheckResultEvent().observe(viewLifecycleOwner) { onCheckResult(it) }
            getShowFormEvent().observe(viewLifecycleOwner) { onShowForm(it) }
            getHideContentEvent().observe(viewLifecycleOwner) { onHideContent(it) }

            // Observe navigation event
            getNavigateNextEvent().observe(viewLifecycleOwner) { navigateWithRequestB(it) }
            getNavigateBackEvent().observe(viewLifecycleOwner) { navigateWithRequestA(it) }

            // Observe activate SIM error
            getActivateFailEvent().observe(viewLifecycleOwner) { showActivateFailDialog(it) }

            // Observe overlay events
            getShowOverlayEvent().observe(viewLifecycleOwner) { onShowOverlay(it) }
            getHideOverlayEvent().observe(viewLifecycleOwner) { onHideOverlay(it) }

            getTermsEvent().observe(viewLifecycleOwner) { showTermsDialog(it) }
            getProvinceLoadedEvent().observe(viewLifecycleOwner) { onLoadProvinces(it) }
            getAddressLoadedEvent().observe(viewLifecycleOwner) { onLoadAddressLists(it) }
            getCancelEvent().observe(viewLifecycleOwner) { showCancelDialog(it) }

            // These two calls pass the fragment itself rather than viewLifecycleOwner, and route
            // results from the activity-scoped dialog view models to handler objects built with
            // those same view models.
            ObserveExtensions.observe(
                this@ActivateSimFragment,
                alertDialogViewModel.getResultEvent(),
                EkycCode506Handler(alertDialogViewModel)
            )

            ObserveExtensions.observe(
                this@ActivateSimFragment,
                errorDialogViewModel.getResultEvent(),
                AlertCode506Handler(errorDialogViewModel)
            )

            // Confirm and dismiss from the shared close dialog map to leaving the screen and
            // staying on it.
            shareCloseViewModel.getConfirmEvent().observe(viewLifecycleOwner) { onRefreshRequested(it) }
            shareCloseViewModel.getDismissEvent().observe(viewLifecycleOwner) { onRetryRequested(it) }
        }
    }

    //endregion

    //region Event Handler

    private fun showCloseDialog(message: Any?) {

        when (viewModel.getLanguage()) {
            LanguageEkyc.TH -> {
                showAlertDialog(
                    message = message as String,
                    buttonText = getString(R.string.btn_close_th)
                )
            }
            LanguageEkyc.ZH -> {
                showAlertDialog(
                    message = message as String,
                    buttonText = getString(R.string.btn_close_zh)
                )
            }
            LanguageEkyc.KM -> {
                showAlertDialog(
                    message = message as String,
                    buttonText = getString(R.string.btn_close_km)
                )
            }
            LanguageEkyc.MY -> {
                showAlertDialog(
                    message = message as String,
                    buttonText = getString(R.string.btn_close_my)
                )
            }
            else -> {
                showAlertDialog(
                    message = message as String,
                    buttonText = getString(R.string.btn_close_en)
                )
            }
        }
    }

    /**
     * Puts the required-marked name titles back before warning, so the missing field is visibly
     * flagged. Only TH gets a Thai button text; other languages use the English one.
     */
    private fun showFirstNameWarning(it: Any?) {
        setRequiredNameTitles()

        when (viewModel.getLanguage()) {
            LanguageEkyc.TH -> {
                showWarningDialog(
                    getString(R.string.warning_fill_firstname_th),
                    getString(R.string.btn_cancel_yes_th)
                )
            }
            LanguageEkyc.ZH -> {
                showWarningDialog(
                    getString(R.string.warning_fill_firstname_zh),
                    getString(R.string.btn_cancel_yes_en)
                )
            }
            LanguageEkyc.KM -> {
                showWarningDialog(
                    getString(R.string.warning_fill_firstname_km),
                    getString(R.string.btn_cancel_yes_en)
                )
            }
            LanguageEkyc.MY -> {
                showWarningDialog(
                    getString(R.string.warning_fill_firstname_my),
                    getString(R.string.btn_cancel_yes_en)
                )
            }
            else -> {
                showWarningDialog(
                    getString(R.string.warning_fill_firstname_en),
                    getString(R.string.btn_cancel_yes_en)
                )
            }
        }
    }

    /**
     * Only TH gets a localized message; ZH, KM, MY and English all get the English last-name
     * message, unlike the first-name warning.
     */
    private fun showLastNameWarning(it: Any?) {
        setRequiredNameTitles()

        when (viewModel.getLanguage()) {
            LanguageEkyc.TH -> {
                showWarningDialog(
                    getString(R.string.warning_fill_lastname_th),
                    getString(R.string.btn_cancel_yes_th)
                )
            }
            LanguageEkyc.ZH -> {
                showWarningDialog(
                    getString(R.string.warning_fill_lastname_en),
                    getString(R.string.btn_cancel_yes_en)
                )
            }
            LanguageEkyc.KM -> {
                showWarningDialog(
                    getString(R.string.warning_fill_lastname_en),
                    getString(R.string.btn_cancel_yes_en)
                )
            }
            LanguageEkyc.MY -> {
                showWarningDialog(
                    getString(R.string.warning_fill_lastname_en),
                    getString(R.string.btn_cancel_yes_en)
                )
            }
            else -> {
                showWarningDialog(
                    getString(R.string.warning_fill_lastname_en),
                    getString(R.string.btn_cancel_yes_en)
                )
            }
        }
    }

    /**
     * Shows the house-number and spinner asterisks before warning, since a successful validation
     * may have hidden them.
     */
    private fun showHomeNumberWarning(it: Any?) {

        showHouseNumberFields()

        when (viewModel.getLanguage()) {
            LanguageEkyc.TH -> {
                showWarningDialog(
                    getString(R.string.warning_fill_home_number_th),
                    getString(R.string.btn_cancel_yes_th)
                )
            }
            else -> {
                showWarningDialog(
                    getString(R.string.warning_fill_home_number_en),
                    getString(R.string.btn_cancel_yes_en)
                )
            }
        }
    }

    /**
     * The address warnings only distinguish Thai from everything else.
     */
    private fun showProvinceWarning(it: Any?) {
        when (viewModel.getLanguage()) {
            LanguageEkyc.TH -> {
                showWarningDialog(
                    getString(R.string.warning_fill_province_th),
                    getString(R.string.btn_cancel_yes_th)
                )
            }
            else -> {
                showWarningDialog(
                    getString(R.string.warning_fill_province_en),
                    getString(R.string.btn_cancel_yes_en)
                )
            }
        }
    }

    private fun showAmphurWarning(it: Any?) {
        when (viewModel.getLanguage()) {
            LanguageEkyc.TH -> {
                showWarningDialog(
                    getString(R.string.warning_fill_amphur_th),
                    getString(R.string.btn_cancel_yes_th)
                )
            }
            else -> {
                showWarningDialog(
                    getString(R.string.warning_fill_amphur_en),
                    getString(R.string.btn_cancel_yes_en)
                )
            }
        }
    }

    private fun showTumbolWarning(it: Any?) {
        when (viewModel.getLanguage()) {
            LanguageEkyc.TH -> {
                showWarningDialog(
                    getString(R.string.warning_fill_tumbol_th),
                    getString(R.string.btn_cancel_yes_th)
                )
            }
            else -> {
                showWarningDialog(
                    getString(R.string.warning_fill_tumbol_en),
                    getString(R.string.btn_cancel_yes_en)
                )
            }
        }
    }

    private fun showZipCodeWarning(it: Any?) {
        when (viewModel.getLanguage()) {
            LanguageEkyc.TH -> {
                showWarningDialog(
                    getString(R.string.warning_fill_zipcode_th),
                    getString(R.string.btn_cancel_yes_th)
                )
            }
            else -> {
                showWarningDialog(
                    getString(R.string.warning_fill_zipcode_en),
                    getString(R.string.btn_cancel_yes_en)
                )
            }
        }
    }

    /**
     * Ignores the event payload and reads the stored result from the view model, so this runs
     * correctly only after the view model has stored the result.
     */
    private fun onCheckResult(it: Any?) {
        fillCheckResult(viewModel.getCheckResult())
    }

    private fun onShowForm(it: Any?) {
        showFormContent()
    }

    private fun onHideContent(it: Any?) {
        hideContent()
    }

    /**
     * The flag must be set before navigating, because onResume checks it when this fragment comes
     * back to the foreground.
     */
    private fun navigateWithRequestB(it: Any?) {
        needsRefresh = true
        val action = EkycNavDirections.actionNext()
        navigator.navigate(action)
    }

    /**
     * No flag is set, so going back does not trigger the onResume rebuild.
     */
    private fun navigateWithRequestA(it: Any?) {
        val action = EkycNavDirections.actionBack()
        navigator.navigate(action)
    }

    /**
     * Unlike showCloseDialog, this uses OwnErrorDialogFragment with a localized title. The message
     * must be a String, or the cast throws.
     */
    private fun showActivateFailDialog(message: Any?) {
        when (viewModel.getLanguage()) {
            LanguageEkyc.TH -> {
                showErrorDialog(
                    title = getString(R.string.norterio_ekyc_activate_sim_fail_title_th),
                    message = message as String,
                    buttonText = getString(R.string.btn_close_th)
                )
            }
            LanguageEkyc.ZH -> {
                showErrorDialog(
                    title = getString(R.string.norterio_ekyc_activate_sim_fail_title_zh),
                    message = message as String,
                    buttonText = getString(R.string.btn_close_zh)
                )
            }
            LanguageEkyc.KM -> {
                showErrorDialog(
                    title = getString(R.string.norterio_ekyc_activate_sim_fail_title_km),
                    message = message as String,
                    buttonText = getString(R.string.btn_close_km)
                )
            }
            LanguageEkyc.MY -> {
                showErrorDialog(
                    title = getString(R.string.norterio_ekyc_activate_sim_fail_title_my),
                    message = message as String,
                    buttonText = getString(R.string.btn_close_my)
                )
            }
            else -> {
                showErrorDialog(
                    title = getString(R.string.norterio_ekyc_activate_sim_fail_title_en),
                    message = message as String,
                    buttonText = getString(R.string.btn_close_en)
                )
            }
        }
    }

    /**
     * The overlay is a layout inside this fragment's view, so toggling it needs no dialog or
     * navigation.
     */
    private fun onHideOverlay(it: Any?) {
        hideOverlay()
    }

    private fun onShowOverlay(it: Any?) {
        showOverlay()
    }

    /**
     * Only Thai gets Thai text; all other languages share the English title and button.
     */
    private fun showTermsDialog(it: Any?) {
        if (viewModel.getLanguage() == LanguageEkyc.TH) {
            // The same list reference is passed on, and showConditionsDialog shows nothing when it
            // is null.
            showConditionsDialog(
                title = getString(R.string.terms_and_condition_th),
                list = viewModel.getConditionList(),
                closeButtonText = getString(R.string.btn_close_th)
            )
        } else {
            showConditionsDialog(
                title = getString(R.string.terms_and_condition_en),
                list = viewModel.getConditionList(),
                closeButtonText = getString(R.string.btn_close_en)
            )
        }
    }

    /**
     * Builds only the province spinner; the three lower spinners are rebuilt by the address-loaded
     * event through loadSpinners.
     */
    private fun onLoadProvinces(it: Any?) {
        setupProvinceSpinner()
    }

    private fun onLoadAddressLists(it: Any?) {
        loadSpinners()
    }

    /**
     * Each branch passes code 502; only the texts change with the language. The dialog is opened
     * through navigation, not the child fragment manager.
     */
    private fun showCancelDialog(it: Any?) {
        when (viewModel.getLanguage()) {
            LanguageEkyc.TH -> {
                showConfirmDialog(
                    title = getString(R.string.btn_cancel_th),
                    confirm = getString(R.string.btn_cancel_yes_th),
                    cancel = getString(R.string.btn_cancel_no_th),
                    code = 502
                )
            }
            LanguageEkyc.ZH -> {
                showConfirmDialog(
                    title = getString(R.string.btn_cancel_zh),
                    confirm = getString(R.string.btn_cancel_yes_zh),
                    cancel = getString(R.string.btn_cancel_no_zh),
                    code = 502
                )
            }
            LanguageEkyc.KM -> {
                showConfirmDialog(
                    title = getString(R.string.btn_cancel_km),
                    confirm = getString(R.string.btn_cancel_yes_km),
                    cancel = getString(R.string.btn_cancel_no_km),
                    code = 502
                )
            }
            LanguageEkyc.MY -> {
                showConfirmDialog(
                    title = getString(R.string.btn_cancel_my),
                    confirm = getString(R.string.btn_cancel_yes_my),
                    cancel = getString(R.string.btn_cancel_no_my),
                    code = 502
                )
            }
            else -> {
                showConfirmDialog(
                    title = getString(R.string.btn_cancel_en),
                    confirm = getString(R.string.btn_cancel_yes_en),
                    cancel = getString(R.string.btn_cancel_no_en),
                    code = 502
                )
            }
        }
    }

    /**
     * The view model is told first, and only then is this screen popped from the back stack.
     */
    private fun onRefreshRequested(it: Int?) {
        viewModel.onCloseConfirmed()
        navigator.popBackStack()
    }

    /**
     * Only notifies the view model; the screen and form stay as they are.
     */
    private fun onRetryRequested(it: Int?) {
        viewModel.onCloseCancelled()
    }

    //endregion

    //region View Handler

    fun showOverlay() {
        binding.overlayLayout.setVisibility(View.VISIBLE)
    }

    fun hideOverlay() {
        binding.overlayLayout.setVisibility(View.GONE)
    }

    /**
     * Every warning uses code 505 with no title. The tag is the class's simple name, so all
     * ErrorDialogFragment instances shown here share one tag.
     */
    fun showWarningDialog(message: String, closeButtonText: String) {
        ErrorDialogFragment.newInstance(505, null, message, closeButtonText)
            .show(childFragmentManager, ErrorDialogFragment::class.java.simpleName)
    }

    /**
     * Uses code 506 like showAlertDialog, but shows a title and uses a different dialog class.
     */
    fun showErrorDialog(title: String, message: String, buttonText: String) {
        OwnErrorDialogFragment.newInstance(506, title, message, buttonText)
            .show(childFragmentManager, OwnErrorDialogFragment::class.java.simpleName)
    }

    fun showAlertDialog(message: String, buttonText: String) {
        ErrorDialogFragment.newInstance(506, null, message, buttonText)
            .show(childFragmentManager, ErrorDialogFragment::class.java.simpleName)
    }

    /**
     * The arguments go in by position. The two zeros and cancelIcon = 0 pass no icon resources,
     * and dismissOnConfirm asks the dialog to close itself when confirmed.
     */
    fun showConfirmDialog(title: String, confirm: String, cancel: String, code: Int) {
        val bundle = AlertDialogArgs(
            title,
            confirm,
            0,
            0,
            cancel,
            cancelIcon = 0,
            code = code,
            dismissOnConfirm = true
        ).toBundle()

        // Shown as a navigation destination, so its result returns through the shared view model
        // rather than through a child fragment.
        navigator.navigate(R.id.alertDialogFragment, bundle)
    }

    /**
     * With a null list nothing is shown. Otherwise the four remark strings are joined with no
     * separator between them and shown as one message.
     */
    fun showConditionsDialog(title: String, list: ArrayList<ConditionResponse>?, closeButtonText: String) {
        val remark = StringBuilder()

        if (list != null) {
            remark.append(bj0.U(list).remarkDisplay1)
            remark.append(bj0.U(list).remarkDisplay2)
            remark.append(bj0.U(list).remarkDisplay3)
            remark.append(bj0.U(list).remarkDisplay4)

            ErrorDialogFragment.newInstance(505, title, remark.toString(), closeButtonText)
                .show(childFragmentManager, ErrorDialogFragment::class.java.simpleName)
        }
    }

    // The toolbar title only shows while scrolling down
    private fun onScrollChanged(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

        // Visible only while the scroll position grows. For example, 100 to 120 shows it, and 120
        // to 100 or a repeat of 120 hides it.
        if (scrollY > oldScrollY) {
            binding.toolbarText.setVisibility(View.VISIBLE)
        } else {
            binding.toolbarText.setVisibility(View.GONE)
        }
    }

    /**
     * All seven values must be present for the form to count as complete. The three text values
     * are trimmed, so a house number of "  " counts as empty. When complete, the asterisks and
     * name markers are removed; otherwise the address asterisks are shown and the name titles are
     * left as they are.
     */
    fun validateAddressFields(addressNumber: String, firstname: String, lastname: String) {

        // The selections are read from the view model, so a spinner choice counts as soon as its
        // listener has stored it, even before the view shows it.
        if (addressNumber.trim().isNullOrEmpty() == false && viewModel.getSelectedProvince().isNullOrEmpty() == false && viewModel.getSelectedAmphur().isNullOrEmpty() == false && viewModel.getSelectedTumbol().isNullOrEmpty() == false && viewModel.getSelectedZipCode().isNullOrEmpty() == false && firstname.trim().isNullOrEmpty() == false && lastname.trim().isNullOrEmpty() == false) {
            hideHouseNumberFields()
            setNameTitles()
        } else {
            showHouseNumberFields()
        }

    }

    /**
     * Rebuilds the three lower spinners in chain order. Each call also replaces that spinner's
     * listener, so any pending values still set are restored during the rebuild.
     */
    fun loadSpinners() {
        setupAmphurSpinner()
        setupTumbolSpinner()
        setupZipCodeSpinner()
    }

    //endregion

}
