/*
 * Shows a language picker dialog that spans the screen width on a transparent window. It binds the
 * picker to a SwitchLanguageDialogSharedEventViewModel scoped to the activity, so other screens of
 * that activity can read the choice. The language passed in the navigation arguments seeds the
 * selection each time the view is created.
 */
package com.norterio.android.app_settings.ui.switch_language_dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import norterio.BaseDialogFragment
import norterio.LanguageViewModel
import norterio.SwitchLanguageDialogBinding
import norterio.SwitchLanguageDialogSharedEventViewModel

class SwitchLanguageDialogFragment : BaseDialogFragment<SwitchLanguageDialogSharedEventViewModel>() {

    /*region Variables*/
    lateinit var binding: SwitchLanguageDialogBinding

    /**
     * Read lazily from the navigation arguments on first access, which happens in onCreateView.
     */
    val languageViewModel by navArgs<LanguageViewModel>()
    /*endregion*/

    /*region Lifecycle*/
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SwitchLanguageDialogBinding.inflate(inflater)
        // The shared model lives longer than this dialog, so each new view overwrites its
        // selection with the argument language.
        binding.viewModel = viewModel.also { it.selectedLanguage.value = languageViewModel.getLanguage() }
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Sets the width again so it still applies after the dialog has been shown.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun observeViewModel() {
        super.observeViewModel()
    }
    /*endregion*/

    override fun initViewModel() {
        viewModel = ViewModelProvider(requireActivity()).get(SwitchLanguageDialogSharedEventViewModel::class.java)
    }
}
