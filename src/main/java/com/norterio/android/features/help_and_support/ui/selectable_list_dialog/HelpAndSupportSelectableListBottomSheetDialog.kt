/*
 * Shows a bottom sheet of selectable items taken from the fragment's navigation arguments, and
 * hands the confirmed choice to an activity-scoped view model. onCreateView passes the argument
 * models and selected tag to the list view model. onViewCreated then submits that model's current
 * list to the adapter, and the items observer submits it again on each change. A row click goes to
 * viewModel.selectItem, and the confirm button sends the selected item and tag onward, then
 * closes.
 */
package com.norterio.android.features.help_and_support.ui.selectable_list_dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norterio.android.features.help_and_support.ui.selectable_list_dialog.model.HelpAndSupportSelectableListModel

import norterio.BaseBottomSheetDialogFragment
import norterio.HelpAndSupportSelectableListActivityViewModel
import norterio.HelpAndSupportSelectableListArgsViewModel
import norterio.HelpAndSupportSelectableListBinding
import norterio.HelpAndSupportSelectableListViewModel
import norterio.MaterialIds
import norterio.NavArgsLazy
import norterio.SelectableListAdapter
import norterio.ViewModelProvider
import norterio.observe

class HelpAndSupportSelectableListBottomSheetDialog : BaseBottomSheetDialogFragment<HelpAndSupportSelectableListViewModel>() {

	override fun initViewModel() {
		// This is scoped to the activity with the injected factory, so its list and selection
		// state outlive a single dialog instance.
		viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(HelpAndSupportSelectableListViewModel::class.java)
	}

	private lateinit var binding: HelpAndSupportSelectableListBinding

	/**
	 * This is resolved lazily on first access, which fails with IllegalStateException if the
	 * fragment was created without arguments.
	 */
	private val argsViewModel: HelpAndSupportSelectableListArgsViewModel by NavArgsLazy(
		HelpAndSupportSelectableListArgsViewModel::class,
		ArgumentsProvider(this)
	)
	/**
	 * Unlike viewModel, this uses the provider's default factory. It is activity-scoped, so the
	 * submitted result stays available after this dialog closes.
	 */
	private val activityViewModel: HelpAndSupportSelectableListActivityViewModel by lazy {
		ViewModelProvider(requireActivity()).get(HelpAndSupportSelectableListActivityViewModel::class.java)
	}

	private fun expandBottomSheet(dialog: BottomSheetDialog, di: DialogInterface) {
		val bottomSheet = dialog.findViewById<FrameLayout>(MaterialIds.bottomSheet)
		// The non-null assertion throws if the dialog has no view with the bottomSheet id.
		val behaviour = BottomSheetBehavior.from(bottomSheet!!)
		behaviour.i0(BottomSheetBehavior.STATE_EXPANDED)
	}

	private fun onConfirmClick(view: View) {
		// The selection is read from the view model rather than the adapter, so it reflects
		// whatever selectItem last recorded.
		activityViewModel.submitSelection(viewModel.getSelectedItem(), viewModel.getSelectedTag())
		navigator.close()
	}

	private fun onItemSelected(model: HelpAndSupportSelectableListModel, index: Int) {
		viewModel.selectItem(model, index)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
		// expand bottom sheet when dialog opens
		dialog.setOnShowListener { di -> expandBottomSheet(dialog, di) }
		return dialog
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = HelpAndSupportSelectableListBinding.inflate(inflater).apply {
			viewModel = argsViewModel.header
			adapter = SelectableListAdapter(::onItemSelected)
			lifecycleOwner = viewLifecycleOwner
		}

		// Null models fall back to an empty array. Because the view model is activity-scoped, this
		// replaces any items left from an earlier showing.
		viewModel.setItems(argsViewModel.models ?: emptyArray(), argsViewModel.selectedTag)

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.adapter?.submitList(viewModel.getItemList())

		binding.confirmButton.setOnClickListener(::onConfirmClick)
	}

	override fun observeViewModel() {
		super.observeViewModel()
		observe(viewModel.items) {
			binding.adapter?.submitList(it)
		}
	}
}
