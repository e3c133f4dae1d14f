/*
 * Shows an alert dialog built from navigation arguments. In onCreate the arguments go to a view
 * model that is scoped to the activity. The view then binds that view model and the title. The
 * optional message, background and text colour are applied only when they are given. When the view
 * model sends its dismiss event, the dialog closes. The window is made full width and its
 * background is transparent, so the layout draws its own background.
 */
package com.zalvemex.android.library_base.ui.dialog.alert

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import norterio.AlertDialogArgs
import norterio.AlertDialogBinding
import norterio.AlertDialogFragmentViewModel
import norterio.BaseDialogFragment
import norterio.observeEvent

class AlertDialogFragment : BaseDialogFragment<AlertDialogFragmentViewModel>() {

    lateinit var binding: AlertDialogBinding

    /**
     * Read lazily from the fragment's arguments, so it can't be used before the arguments are
     * attached.
     */
    val args: AlertDialogArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViewModel scopes the view model to the activity, so these arguments replace any set
        // by an earlier alert in the same activity.
        viewModel.setArgs(args)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = AlertDialogBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.title = args.title
        // Without a lifecycle owner, LiveData used in the layout's bindings would not update the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null or empty message leaves the binding's message as it was.
        if (!args.message.isNullOrEmpty()) {
            binding.message = args.message
        }
        // Zero is read as "not given", since Android never assigns 0 as a resource id.
        if (args.backgroundRes != 0) {
            binding.messageView.setBackgroundResource(args.backgroundRes)
        }
        if (args.textColorRes != 0) {
            // A colour state list resource accepts either a selector or a plain colour.
            val colorStates =
                ContextCompat.getColorStateList(requireContext(), args.textColorRes)
            binding.messageView.setTextColor(colorStates)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observeEvent(viewModel.dismissEvent) {
            dismiss()
        }
    }

    override fun initViewModel() {
        // The activity scope lets the view model outlive this dialog and be shared with other
        // screens.
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(AlertDialogFragmentViewModel::class.java)
    }
}
