/*
 * Shows a success dialog after a coupon is collected. The dialog cannot be cancelled, and its view
 * model is shared at activity scope. initViewModel gets the view model from the activity with the
 * injected factory, and onCreateView binds it to the inflated layout. observeViewModel turns the
 * view model's two LiveData signals into navigation: the dismiss signal goes up one step, and the
 * account signal opens the MyCoupon URI.
 */
package com.norterio.android.features.privilege_detail.ui.coupon_collect_success

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import norterio.BaseDialogFragment
import norterio.CouponCollectSuccessBinding
import norterio.CouponCollectSuccessDialogFragmentViewModel
import norterio.ViewModelProviders

class CouponCollectSuccessDialogFragment : BaseDialogFragment<CouponCollectSuccessDialogFragmentViewModel>() {
    private lateinit var binding: CouponCollectSuccessBinding
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A transparent window background removes the default dialog frame, so only the inflated
        // layout shows.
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back press and outside taps do not close the dialog, so the navigation in
        // observeViewModel is what takes the user away from it.
        isCancelable = false
        binding = CouponCollectSuccessBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }


    override fun observeViewModel() {
        super.observeViewModel()
        // These observers are tied to viewLifecycleOwner, so they stop delivering once the
        // dialog's view is destroyed.
        viewModel.getDismiss().observe(viewLifecycleOwner) {
            navigator.navigateUp()
        }
        viewModel.getMyAccount().observe(viewLifecycleOwner) {
            navigateToMyCoupon()
        }
    }

    override fun initViewModel() {
        // The view model is scoped to the activity, so it outlives this dialog, and other
        // components that ask the activity for this type get the same instance.
        viewModel =
            ViewModelProviders.of(requireActivity(), viewModelFactory)
                .get(CouponCollectSuccessDialogFragmentViewModel::class.java)
    }

    private fun navigateToMyCoupon() {
        navigator.navigate(Uri.parse("norterio://MyCoupon"))
    }
}
