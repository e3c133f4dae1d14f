/*
 * Shows a non-cancelable confirmation dialog for a coupon point redemption. The data it shows
 * comes from navigation arguments. onCreateView copies the argument's confirmation object into an
 * activity-scoped view model and then binds that view model to the layout. observeViewModel closes
 * the dialog by navigating up when the view model emits a dismiss signal. Because the view model
 * lives at activity scope, whatever the dialog's buttons change stays readable after the dialog
 * closes.
 */
package com.norterio.android.features.privilege_detail.ui.couponpointrredeemconfirmationdialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import norterio.BaseDialogFragment
import norterio.CouponPointArgs
import norterio.CouponPointConfirmationBinding
import norterio.CouponPointConfirmationDialogFragmentViewModel
import norterio.ViewModelProvider
import norterio.navArgs
import norterio.observe

class CouponPointConfirmationDialogFragment : BaseDialogFragment<CouponPointConfirmationDialogFragmentViewModel>() {
    private lateinit var binding: CouponPointConfirmationBinding
    /**
     * The CouponPointArgs are read lazily, on first access in onCreateView.
     */
    private val argsLazy by navArgs<CouponPointArgs>()
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onStart() {
        super.onStart()
        // Full screen width, content height. Set here, once the content view has installed the window decor, which
        // resets a floating window to wrap its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isCancelable = false
        binding = CouponPointConfirmationBinding.inflate(inflater)
        // The value is set before the view model is attached to the binding, so the layout binds
        // with this dialog's data. Since the view model is shared, each opening overwrites the
        // value left by the previous one.
        viewModel.getConfirmationBindingObject().value = argsLazy.confirmationBindingObject
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The observe helper subscribes the dismiss LiveData, and each emission pops this dialog.
        observe(viewModel.getDismiss()) {
            navigator.navigateUp()
        }
    }

    override fun initViewModel() {
        // No factory is passed, so the view model is built by the default provider factory. It is
        // scoped to the activity rather than to this dialog.
        viewModel =
            ViewModelProvider(requireActivity()).get(CouponPointConfirmationDialogFragmentViewModel::class.java)
    }
}
