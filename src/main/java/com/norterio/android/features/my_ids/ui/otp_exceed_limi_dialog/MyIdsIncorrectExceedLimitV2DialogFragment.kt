/*
 * Shows a blocking dialog whose title and message come from navigation arguments, each passed
 * through TextFormatter before display. onCreateDialog and onStart both size the window to full
 * width and content height, and onCreateDialog also clears the window background. initViewModel
 * takes the view model from the activity's ViewModelProvider, and the layout binding receives that
 * same instance, so the host can observe what the dialog's controls emit. Because isCancelable is
 * false, the only way out is through whatever the bound layout triggers.
 */
package com.norterio.android.features.my_ids.ui.otp_exceed_limi_dialog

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
import norterio.DialogArgsBuilder
import norterio.DialogFragmentBinding
import norterio.MyIdsIncorrectExceedLimitV2SharedEventViewModel
import norterio.TextFormatter

internal class MyIdsIncorrectExceedLimitV2DialogFragment : BaseDialogFragment<MyIdsIncorrectExceedLimitV2SharedEventViewModel>() {

    private lateinit var binding: DialogFragmentBinding
    private val sharedViewModel: DialogArgsBuilder by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A transparent window background lets the inflated layout's own background set the
            // visible shape, instead of the default dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentBinding.inflate(inflater).apply {
            // Binding the activity-scoped model lets layout expressions reach it, so initViewModel
            // must already have assigned it when the view is created.
            viewModel = this@MyIdsIncorrectExceedLimitV2DialogFragment.viewModel
            titleText.text =
                TextFormatter().format(sharedViewModel.title)
            messageText.text =
                TextFormatter().format(sharedViewModel.message)
            // Tying bindings to the view lifecycle keeps observed values updating only while this
            // view exists.
            lifecycleOwner = viewLifecycleOwner
        }
        // Back presses and outside touches will not dismiss the dialog.
        isCancelable = false

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The full-width layout is applied again once the dialog is started and its window is
        // showing.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun initViewModel() {
        // Scoped to the activity so the host can receive this dialog's events
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(MyIdsIncorrectExceedLimitV2SharedEventViewModel::class.java)
    }
}
