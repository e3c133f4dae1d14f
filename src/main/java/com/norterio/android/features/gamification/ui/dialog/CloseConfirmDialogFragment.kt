/*
 * Shows a two-option confirmation dialog configured by navigation arguments and reports the chosen
 * option through an activity-scoped view model. onCreateView inflates a binding wired to the
 * fragment's own view model, and onViewCreated then applies the cancelability, title, texts,
 * backgrounds and text colors from the arguments. The observers react to that view model's click
 * events. On either click the dialog pops itself off the navigation back stack and posts the
 * clicked value into the matching result LiveData of the shared view model, where other fragments
 * of the same activity can observe it.
 */
package com.norterio.android.features.gamification.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import norterio.BaseDialogFragment
import norterio.CloseConfirmDialogBinding
import norterio.CloseConfirmDialogFragmentArgs
import norterio.CloseConfirmDialogFragmentViewModel
import norterio.ShareCloseConfirmDialogViewModel

class CloseConfirmDialogFragment : BaseDialogFragment<CloseConfirmDialogFragmentViewModel>() {

    /**
     * Read lazily from the fragment's arguments, so it must not be touched before those arguments
     * are attached.
     */
    val args by navArgs<CloseConfirmDialogFragmentArgs>()
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The transparent window lets only the layout's own background show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Full screen width, content height. Set here, once the content view has installed the window decor, which
        // resets a floating window to wrap its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Obtained from the activity rather than the fragment, so the instance outlives this dialog
     * and is the same one other fragments in the activity get; that is how the chosen option
     * reaches the screen that opened the dialog.
     */
    val sharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ShareCloseConfirmDialogViewModel::class.java)
    }

    /**
     * Assigned in onCreateView; onViewCreated depends on that order, and reading it before
     * assignment throws.
     */
    lateinit var binding: CloseConfirmDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The lifecycle owner lets LiveData used in the layout's binding expressions update only
        // while the dialog's view is alive.
        binding = CloseConfirmDialogBinding.inflate(inflater).apply {
            setViewModel(this@CloseConfirmDialogFragment.viewModel)
            setLifecycleOwner(viewLifecycleOwner)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When false, back presses and outside touches do not dismiss the dialog, leaving the two
        // options as the only way out.
        isCancelable = args.cancelable
        binding.setTitle(args.title)

        // Null or empty option texts leave the text supplied by the layout's bindings unchanged.
        if (!args.firstOptionText.isNullOrEmpty()) {
            binding.setFirstOptionText(args.firstOptionText)
        }
        if (!args.secondOptionText.isNullOrEmpty()) {
            binding.setSecondOptionText(args.secondOptionText)
        }

        // Zero means no resource was given, so the layout's own styling stays; for example, a
        // firstOptionBackground of 0 skips this call.
        if (args.firstOptionBackground != 0) {
            binding.firstOptionButton.setBackgroundResource(args.firstOptionBackground)
        }
        if (args.secondOptionBackground != 0) {
            binding.secondOptionButton.setBackgroundResource(args.secondOptionBackground)
        }
        if (args.firstOptionTextColor != 0) {
            // Loaded as a color state list so pressed or disabled states can keep their own
            // colors.
            val states = ContextCompat.getColorStateList(requireContext(), args.firstOptionTextColor)
            binding.firstOptionButton.setTextColor(states)
        }
        if (args.secondOptionTextColor != 0) {
            val states = ContextCompat.getColorStateList(requireContext(), args.secondOptionTextColor)
            binding.secondOptionButton.setTextColor(states)
        }

    }

    override fun setupObservers() {
        super.setupObservers()
        // postValue delivers on a later main-thread pass, so observers of the shared view model
        // get the value after this dialog has been popped.
        viewModel.firstOptionClick.observe(viewLifecycleOwner, { number: Int? ->
            findNavController().popBackStack()
            sharedViewModel.firstOptionResult.postValue(number)
        })
        // Each option writes into its own result LiveData, so the receiver can tell which button
        // was chosen.
        viewModel.secondOptionClick.observe(viewLifecycleOwner, { number: Int? ->
            findNavController().popBackStack()
            sharedViewModel.secondOptionResult.postValue(number)
        })
    }

    override fun initViewModel() {
        // Built through the injected factory and scoped to this fragment, unlike sharedViewModel,
        // so it is released along with the dialog.
        val viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(CloseConfirmDialogFragmentViewModel::class.java)
        this.viewModel = viewModel
    }
}
