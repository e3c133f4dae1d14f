/*
 * Shows a confirmation dialog for removing a saved payment card. It binds an activity-scoped
 * RemoveCardViewModel into the layout and fills the title and a masked card label from the
 * navigation arguments. It closes by popping the back stack once the view model reports the
 * removal. Window styling is split between onCreateDialog, which sets the background, and onStart,
 * which sets the size.
 */
package com.norterio.android.features.payment.ui.method.remove_dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import norterio.BaseDialogFragment
import norterio.DialogRemoveCardBinding
import norterio.RemoveCardArgs
import norterio.RemoveCardViewModel
import norterio.StringResources

class RemoveCardDialogFragment : BaseDialogFragment<RemoveCardViewModel>() {

    /**
     * Read lazily from the fragment's arguments bundle on first access, which here is in
     * onViewCreated.
     */
    private val args: RemoveCardArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent background, so only the layout's own background is drawn instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Full screen width, content height. Set here, once the content view has installed the window decor, which
        // resets a floating window to wrap its content.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    /**
     * Assigned in onCreateView, so any access before the view is created throws.
     */
    private lateinit var binding: DialogRemoveCardBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRemoveCardBinding.inflate(inflater)

        binding.viewModel = viewModel
        // Lets binding expressions observe the view model's LiveData only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.text = requireActivity().getString(StringResources.removeCardTitle)

        // Show payment card
        if (args.number.length > 12) {
            val cardDigits = args.number.substring(12)
            binding.cardNumber.text = "${args.name}  *$cardDigits"
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Tied to the view lifecycle, so a removal event does not reach this fragment after its
        // view is destroyed.
        viewModel.removedEvent().observe(viewLifecycleOwner, Observer(::onRemoved))
    }

    private fun onRemoved(unit: Unit) {
        this.findNavController().popBackStack()
    }

    override fun initViewModel() {
        // Scoped to the activity, so this dialog shares one view model instance with other
        // fragments of the same activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(RemoveCardViewModel::class.java)
    }
}
