/*
 * Shows a full-width dialog with a transparent window background for switching the
 * terms-and-conditions language. It writes the language from the navigation arguments into an
 * activity-scoped view model, then binds that model to the inflated layout.
 */
package com.norterio.android.features.terms_and_conditions.ui.switch_language_dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import norterio.BaseDialogFragment
import norterio.SwitchLanguageInTermsConditionsDialogArgs
import norterio.SwitchLanguageInTermsConditionsDialogBinding
import norterio.SwitchLanguageInTermsConditionsViewModel

class SwitchLanguageInTermsConditionsDialogFragment : BaseDialogFragment<SwitchLanguageInTermsConditionsViewModel>() {
    lateinit var binding: SwitchLanguageInTermsConditionsDialogBinding
    /**
     * Read lazily from the fragment's arguments on first access, so it is only usable once the
     * fragment has been given its arguments.
     */
    private val args: SwitchLanguageInTermsConditionsDialogArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // Stretches the window to the screen width while its height follows the content.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Clears the default window background so only the inflated layout's own drawing shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SwitchLanguageInTermsConditionsDialogBinding.inflate(inflater)

        val viewModel = vm()
        // The model is shared across the activity, so this overwrites any language left from an
        // earlier showing before the layout first binds.
        viewModel.languageType.value = args.argLanguageTypeValue
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onStart() {
        // Applies the same width and height again once the dialog has started and its window is
        // being shown.
        super.onStart()
        dialog?.let {
            it.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
    }

    override fun initViewModel() {
        // Scoped to the host activity, so every fragment there asking for this class gets the same
        // instance, and its state outlives this dialog.
        val viewModel = ViewModelProvider(requireActivity()).get(SwitchLanguageInTermsConditionsViewModel::class.java)
        setViewModel(viewModel)
    }
}
