/*
 * Bottom sheet for picking channels from a list that arrives in its navigation arguments, with a
 * search box and reset, submit, cancel and done buttons. The sheet is forced fully open each time
 * it is shown. An activity-scoped view model, built with the injected factory, receives the
 * channels, search text, taps and button actions. It publishes the channel list, the reset
 * button's colour state and a clear-search signal, which the sheet observes. Done hands the view
 * model's selected channels to a second activity-scoped view model and navigates up, while cancel
 * navigates up without handing anything over.
 */
package com.norterio.android.features.help_and_support.ui.channel_select_dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norterio.android.R
import com.norterio.android.features.help_and_support.ui.channel_select_dialog.model.HelpAndSupportChannelSelectModel
import norterio.BaseBottomSheetDialog
import norterio.HelpAndSupportChannelSelectActivityViewModel
import norterio.HelpAndSupportChannelSelectAdapter
import norterio.HelpAndSupportChannelSelectBinding
import norterio.HelpAndSupportChannelSelectBottomSheetDialogArgs
import norterio.HelpAndSupportChannelSelectViewModel
import norterio.observe

class HelpAndSupportChannelSelectBottomSheetDialog :
    BaseBottomSheetDialog<HelpAndSupportChannelSelectViewModel>() {

    private lateinit var binding: HelpAndSupportChannelSelectBinding

    /**
     * navArgs reads this fragment's arguments lazily, on the first access of args.
     */
    private val args: HelpAndSupportChannelSelectBottomSheetDialogArgs by navArgs()

    private val activityViewModel: HelpAndSupportChannelSelectActivityViewModel by lazy {
        // Resolved on first use from the activity's provider, so other users of the activity's
        // store for this class share the same instance.
        requireActivity().let { ViewModelProvider(it).get(HelpAndSupportChannelSelectActivityViewModel::class.java) }
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(HelpAndSupportChannelSelectViewModel::class.java)
    }

    private fun onItemSelected(item: HelpAndSupportChannelSelectModel, position: Int) {
        viewModel.selectChannel(item, position)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast needs the base class to create a BottomSheetDialog; any other dialog type
        // throws ClassCastException here.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also { dialog ->
            // Disables bottomsheet partial opened mode.
            dialog.setOnShowListener {
                // design_bottom_sheet is the Material library's id for the container that holds
                // the sheet content.
                val bottomSheet = dialog.findViewById<View>(
                    com.google.android.material.R.id.design_bottom_sheet
                ) as FrameLayout
                BottomSheetBehavior.from(bottomSheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HelpAndSupportChannelSelectBinding.inflate(inflater).also {
            it.adapter = HelpAndSupportChannelSelectAdapter(::onItemSelected)
            it.lifecycleOwner = viewLifecycleOwner

            // A null channels argument becomes an empty array, so setChannels receives an array
            // either way.
            viewModel.setChannels(args.channels ?: emptyArray())

            it.btnReset.setOnClickListener { viewModel.reset() }
            it.btnSubmit.setOnClickListener { viewModel.submit() }
            it.editTextSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each text change sends the whole current text, not just the changed range.
                    viewModel.search(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // Navigates up without touching the activity view model, so the selection is dropped.
            it.btnCancel.setOnClickListener { findNavController().navigateUp() }
            it.btnDone.setOnClickListener {
                // The selection is passed on before navigateUp, so the activity view model already
                // holds it when the previous destination returns.
                activityViewModel.applySelection(viewModel.getSelectedChannels())
                navController.navigateUp()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the adapter with a new ArrayList built from the selected channels, so the adapter
        // gets its own list instance; the channelList observer replaces it when that list emits.
        binding.adapter?.submitList(ArrayList(viewModel.getSelectedChannels()))
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.run {
            observe(channelList) { binding.adapter?.submitList(it) }
            observe(searchTextColor) {
                // true picks the active colour and false the inactive one; the value only sets the
                // reset button's text colour.
                val color = when (it) {
                    true -> ContextCompat.getColor(requireContext(), R.color.search_text_active)
                    false -> ContextCompat.getColor(requireContext(), R.color.search_text_inactive)
                    null -> throw NoWhenBranchMatchedException()
                }
                binding.btnReset.setTextColor(color)
            }
            // Clearing the field also runs the TextWatcher above, so the view model then receives
            // a search for an empty string.
            observe(clearSearch) { binding.editTextSearch.setText("") }
        }
    }
}
