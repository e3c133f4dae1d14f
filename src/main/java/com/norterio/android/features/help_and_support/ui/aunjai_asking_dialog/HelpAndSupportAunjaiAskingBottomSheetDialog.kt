/*
 * Shows a bottom sheet that asks one question with two answer options, all three texts taken from
 * the navigation arguments. The options behave as a mutually exclusive toggle pair, and the
 * confirm button is enabled only while one of them is selected. Every outcome is reported to an
 * activity-scoped shared view model that other screens of the same activity observe. Confirming
 * the first option keeps the sheet open and swaps to a thank-you layout. Confirming the second
 * option, or tapping the close icon, dismisses the sheet.
 */
package com.norterio.android.features.help_and_support.ui.aunjai_asking_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import norterio.AunjaiAskingArgs
import norterio.BaseBottomSheetDialog
import norterio.HelpAndSupportAunjaiAskingBinding
import norterio.HelpAndSupportAunjaiAskingViewModel
import norterio.HelpAndSupportSharedViewModel
import norterio.ViewModelProvider

class HelpAndSupportAunjaiAskingBottomSheetDialog : BaseBottomSheetDialog<HelpAndSupportAunjaiAskingViewModel>() {

    /**
     * Holds the navigation arguments (question, first option, second option), not a view model.
     */
    private val aunjaiAskingViewModel: AunjaiAskingArgs by navArgs()

    /**
     * Scoped to the activity so the fragment that opened this sheet gets the same instance and
     * receives the submit or cancel calls.
     */
    private val sharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HelpAndSupportSharedViewModel::class.java)
    }

    private lateinit var binding: HelpAndSupportAunjaiAskingBinding

    override fun initViewModel() {
        // Scoped to the activity rather than to this sheet, so the instance outlives the dialog.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
                .get(HelpAndSupportAunjaiAskingViewModel::class.java)
    }

    private fun bindContent() {
        binding.apply {
            tvQuestion.text = aunjaiAskingViewModel.question
            tvFirstOption.text = aunjaiAskingViewModel.firstOption
            tvSecondOption.text = aunjaiAskingViewModel.secondOption

            // Tapping an option toggles it. Selecting it clears the other one and enables confirm,
            // while deselecting it disables confirm. Example: tap first gives first selected,
            // second cleared and confirm enabled; tapping first again leaves nothing selected and
            // confirm disabled.
            tvFirstOption.setOnClickListener {
                tvFirstOption.isSelected = !tvFirstOption.isSelected
                if (tvFirstOption.isSelected) {
                    tvSecondOption.isSelected = false
                    btnConfirm.isEnabled = true
                } else {
                    btnConfirm.isEnabled = false
                }
            }
            tvSecondOption.setOnClickListener {
                tvSecondOption.isSelected = !tvSecondOption.isSelected
                if (tvSecondOption.isSelected) {
                    tvFirstOption.isSelected = false
                    btnConfirm.isEnabled = true
                } else {
                    btnConfirm.isEnabled = false
                }
            }
            btnConfirm.setOnClickListener {
                // If neither option is selected, no branch matches and nothing is submitted.
                when {
                    tvFirstOption.isSelected -> {
                        // The sheet stays open here, showing the thank-you layout in place of the
                        // options.
                        layoutOption.visibility = View.GONE
                        layoutThankYou.visibility = View.VISIBLE
                        sharedViewModel.submitFirstOption()
                    }
                    tvSecondOption.isSelected -> {
                        // The sheet is dismissed before the choice is reported to the shared view
                        // model.
                        dismiss()
                        sharedViewModel.submitSecondOption()
                    }
                }
            }

            // Closing reports a cancel instead of a choice, so observers can tell it apart from
            // either answer.
            ivCloseDialog.setOnClickListener {
                dismiss()
                sharedViewModel.cancelAsking()
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = HelpAndSupportAunjaiAskingBinding.inflate(inflater)
        // Lets data-bound expressions in the layout follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot dismiss the sheet, so it closes only through the
        // confirm or close handlers, each of which reports to the shared view model.
        isCancelable = false

        bindContent()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {

        }
    }
}
