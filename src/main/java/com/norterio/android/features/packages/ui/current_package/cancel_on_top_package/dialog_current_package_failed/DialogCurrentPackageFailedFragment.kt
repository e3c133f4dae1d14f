/*
 * Shows the failed current-package dialog at full screen width over a transparent window, backed
 * by a view model shared across the activity. onCreate gives the parsed navigation arguments to
 * the view model. onCreateView inflates the data-binding layout against that view model, and
 * onViewCreated sets the title and message from string resources. A close event from the view
 * model pops this dialog off the navigation back stack.
 */
package com.norterio.android.features.packages.ui.current_package.cancel_on_top_package.dialog_current_package_failed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController

import norterio.BaseDialogFragment
import norterio.CurrentPackageFailedViewModel
import norterio.DialogCurrentPackageFailedBinding
import norterio.DialogCurrentPackageFailedViewModel
import norterio.R

class DialogCurrentPackageFailedFragment :
    BaseDialogFragment<DialogCurrentPackageFailedViewModel>() {

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding : DialogCurrentPackageFailedBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The transparent background leaves only the inflated layout's own background visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Full screen width, content height. Set here, once the content view has installed the
        // window decor, which resets a floating window to wrap its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    // Navigation arguments passed to this dialog
    private val failedViewModel : CurrentPackageFailedViewModel by NavArgsLazy(CurrentPackageFailedViewModel::class) {
        // The arguments are parsed on first access, which is in onCreate. A fragment shown without
        // arguments fails at that point with this exception.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding runs before any view exists, so the view model already holds the arguments when
        // the layout binds to it in onCreateView.
        viewModel.bind(failedViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogCurrentPackageFailedBinding.inflate(inflater)
        binding.viewModel = viewModel
        // Ties the layout's LiveData observation to the view's lifecycle, so updates stop once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title = getString(R.string.title)
        binding.message = getString(R.string.text_message)
    }

    override fun initViewModel() {
        // The view model is scoped to the activity, not this fragment. It outlives each dismissal,
        // and each new showing rebinds it in onCreate.
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[DialogCurrentPackageFailedViewModel::class.java]
    }


    override fun observeEvents() {
        super.observeEvents()
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not stack a second observer.
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            this.findNavController().navigateUp()
        }
    }

}
