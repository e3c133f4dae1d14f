/*
 * Shows a non-cancelable set-up-PIN dialog that binds its layout to the navigation arguments and
 * to a view model scoped to the activity. It sizes its window the same way as the forgot-PIN
 * dialog. The view model is fetched from the activity's ViewModelProvider, so any screen in that
 * activity asking for this class shares the same instance.
 */
package com.norterio.android.features.my_ids.ui.has_set_up_pin_dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import norterio.BaseDialogFragment
import norterio.BaseViewModel
import norterio.HasSetUpPinViewModel
import norterio.MyIdsHasSetUpPinDialogBinding
import norterio.NavArgsLazy
import norterio.SetPinArgs
import norterio.ViewModelProvider

class MyIdsHasSetUpPinDialogFragment : BaseDialogFragment<HasSetUpPinViewModel>() {
    /**
     * Parsed lazily when onCreateView first reads module. It throws IllegalStateException if the
     * fragment was created without an arguments bundle.
     */
    private val args: SetPinArgs by NavArgsLazy(SetPinArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    lateinit var binding: MyIdsHasSetUpPinDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Sets a full-width, wrap-height window with a transparent background, so only the
            // layout's own drawing shows.
            window?.run {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyIdsHasSetUpPinDialogBinding.inflate(inflater).apply {
            vm = requireViewModel()
            lifecycleOwner = viewLifecycleOwner
            setPinModule = args.module
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog cannot be cancelled, so back presses and outside taps leave it open. This
        // runs after the view exists, unlike the forgot-PIN dialog, which sets it during
        // onCreateView.
        setCancelable(false)
    }

    override fun createViewModel() {
        val vm = ViewModelProvider(requireActivity(), getViewModelFactory()).get(HasSetUpPinViewModel::class.java)
        setViewModel(vm as BaseViewModel)
    }
}
