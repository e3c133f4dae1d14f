package com.norterio.android.features.my_ids.ui.no_set_up_pin_dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import norterio.BaseDialogFragment
import norterio.MyIdsNoSetUpPinDialogBinding
import norterio.MyIdsNoSetUpPinDialogFragmentViewModel
import norterio.ViewModelProvider

/**
 * Dialog for the PIN-not-set case. Its view model is shared through the activity, not owned by
 * this fragment.
 */
class MyIdsNoSetUpPinDialogFragment : BaseDialogFragment<MyIdsNoSetUpPinDialogFragmentViewModel>() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onStart() {
        super.onStart()
        // Full screen width, content height. Set here, once the content view has installed the window decor, which
        // resets a floating window to wrap its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    lateinit var binding: MyIdsNoSetUpPinDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return MyIdsNoSetUpPinDialogBinding.inflate(inflater)
            .apply {
                binding = this
                viewModel = this@MyIdsNoSetUpPinDialogFragment.viewModel
                lifecycleOwner = viewLifecycleOwner
            }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot dismiss the dialog; only code can close it.
        isCancelable = false
    }

    override fun initViewModel() {
        bindViewModel(
            ViewModelProvider(requireActivity(), viewModelFactory).get(
                MyIdsNoSetUpPinDialogFragmentViewModel::class.java
            )
        )
    }
}
