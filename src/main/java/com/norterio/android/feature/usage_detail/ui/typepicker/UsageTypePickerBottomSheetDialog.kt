/*
 * Shows a bottom sheet of usage types and hands the chosen one back to the screen that opened it.
 * The view model comes from the injected factory. It receives the navigation arguments in
 * onCreateView and loads the types in onViewCreated. Its selectionLiveData then feeds
 * updateAdapter with an optional selected position and the item list. A click records the group in
 * the view model, writes it to the previous back stack entry's saved state under
 * "pre_paid_detail_group" and closes the sheet; cancelling without a choice writes null under the
 * same key.
 */
package com.norterio.android.feature.usage_detail.ui.typepicker

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norterio.android.feature.usage_detail.domain.model.UsageGroupUI
import norterio.BaseBottomSheetDialog
import norterio.UsageTypeAdapter
import norterio.UsageTypePickerBinding
import norterio.UsageTypePickerBottomSheetDialogArgs
import norterio.UsageTypePickerViewModel

class UsageTypePickerBottomSheetDialog : BaseBottomSheetDialog<UsageTypePickerViewModel>() {

    private val args: UsageTypePickerBottomSheetDialogArgs by navArgs()
    private lateinit var binding: UsageTypePickerBinding
    private lateinit var pickerViewModel: UsageTypePickerViewModel
    private val adapter: UsageTypeAdapter by lazy {
        UsageTypeAdapter(::onUsageTypeClicked)
    }

    /*** BaseBottomSheetDialog functions ***/
    override fun initViewModel() {
        pickerViewModel = ViewModelProvider(this, viewModelFactory)[UsageTypePickerViewModel::class.java]
    }

    override fun getTheme(): Int = com.norterio.designsystem.R.style.UsageTypePickerTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme)

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Only a cancel with nothing chosen writes null; the detail screen's reader skips a null
        // value, so its current group stays as it was.
        if (pickerViewModel.selectedUsageGroup == null) {
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "pre_paid_detail_group", null
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = UsageTypePickerBinding.inflate(inflater)

        // The view model gets the navigation arguments here, before it is bound to the layout and
        // before loadUsageTypes runs in onViewCreated.
        pickerViewModel.setArgs(args)

        binding.viewModel = pickerViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pickerViewModel.loadUsageTypes()
    }

    /*** Observer functions ***/

    override fun observeViewModel() {
        super.observeViewModel()
        pickerViewModel.selectionLiveData.observe(viewLifecycleOwner, ::updateAdapter)
    }

    /**
     * The position is applied before the items are set; for Pair(2, items) row 2 is marked, while
     * a null first leaves the adapter's selection untouched.
     */
    private fun updateAdapter(selection: Pair<Int?, List<UsageGroupUI>>) {
        selection.first?.let { position -> adapter.selectPosition(position) }
        adapter.setItems(items = selection.second)
    }

    /*** Click listeners ***/
    fun onUsageTypeClicked(usageGroupUI: UsageGroupUI) {
        // Update viewModel
        pickerViewModel.selectUsageGroup(usageGroupUI)
        // Pass the result to the previous back stack entry
        navController.previousBackStackEntry?.savedStateHandle?.set(
            "pre_paid_detail_group", usageGroupUI
        )
        // The result is stored before this pop so the detail screen can find it when it resumes.
        navController.navigateUp()
    }
}
