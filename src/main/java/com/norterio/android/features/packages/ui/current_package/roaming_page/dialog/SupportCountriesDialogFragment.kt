/*
 * Shows a dialog with a title, a list of countries and an optional note, all taken from its
 * navigation arguments. It uses the DialogTheme style over a transparent window. The arguments are
 * parsed lazily and bound to an activity-scoped view model in onCreate. onViewCreated copies them
 * into the layout binding, and the view model's close event navigates up.
 */
package com.norterio.android.features.packages.ui.current_package.roaming_page.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController

import norterio.BaseDialogFragment
import norterio.R
import norterio.SupportCountriesDialogBinding
import norterio.SupportCountriesDialogFragmentViewModel
import norterio.SupportCountriesViewModel

class SupportCountriesDialogFragment : BaseDialogFragment<SupportCountriesDialogFragmentViewModel>() {

    private lateinit var binding: SupportCountriesDialogBinding

    // Navigation arguments passed to this dialog
    private val supportViewModel: SupportCountriesViewModel by NavArgsLazy(SupportCountriesViewModel::class) {
        // Parsed on first access in onCreate. A missing arguments bundle fails at that point with
        // this exception.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects a dialog created after the call, so it has to run here, before the
        // dialog exists.
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
        viewModel.bind(supportViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The safe calls skip this when the fragment has no dialog, for example when it is not
        // shown as one.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = SupportCountriesDialogBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the user cancel the dialog, for example with the back button.
        setCancelable(true)
        binding.title = supportViewModel.title
        binding.countries = supportViewModel.countries
        // A null or empty note leaves binding.note unset, so the layout keeps its default for it.
        if (!supportViewModel.note.isNullOrEmpty()) {
            binding.note = supportViewModel.note
        }
    }

    override fun initViewModel() {
        // Scoped to the activity like the other dialog's view model, so the same instance is
        // returned each time this dialog opens.
        viewModel =
            ViewModelProviders.of(requireActivity(), viewModelFactory)[SupportCountriesDialogFragmentViewModel::class.java]
    }

    override fun observeEvents() {
        super.observeEvents()
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            this.findNavController().navigateUp()
        }
    }
}
