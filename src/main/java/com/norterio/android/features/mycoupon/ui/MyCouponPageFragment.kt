/*
 * Shows one coupon state's list and sends taps either to a deep link or to the barcode screen.
 * onCreateView gives the view model the coupon state from the arguments and builds the adapter
 * with that state and two click handlers. onViewCreated then starts the load. Each observed coupon
 * list replaces the adapter items, and an error resource id opens an error dialog in the child
 * fragment manager. A positive dialog result, read from an activity-scoped shared view model,
 * retries the load.
 */
package com.norterio.android.features.mycoupon.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import com.norterio.android.R
import com.norterio.common.core.domain.loyalty.model.Voucher
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import norterio.BarcodeArgs
import norterio.BaseFragment
import norterio.CommonErrorDialogSharedViewModel
import norterio.DeepLinkBuilder
import norterio.MyCouponPageAdapter
import norterio.MyCouponPageArgs
import norterio.MyCouponPageFragmentBinding
import norterio.MyCouponPageViewModel
import norterio.defaultNavAnim
import norterio.localizedText
import norterio.navigateSafe
import norterio.observe
import norterio.observeEvent
import norterio.toDate

class MyCouponPageFragment : BaseFragment<MyCouponPageViewModel>() {

    private lateinit var binding: MyCouponPageFragmentBinding
    lateinit var adapter: MyCouponPageAdapter

    /**
     * Read from the fragment arguments, which newInstance fills from MyCouponPageArgs, so pages
     * created by the pager get their state without navigation.
     */
    private val args by navArgs<MyCouponPageArgs>()

    /**
     * Activity scope shares one instance among the activity's fragments; lazy delays
     * requireActivity until first use, after the fragment is attached.
     */
    private val activityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CommonErrorDialogSharedViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyCouponPageFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        // The state is set here, before loadCoupons runs in onViewCreated.
        binding.viewModel = viewModel.apply {
            setCouponState(args.couponState)
        }
        adapter = MyCouponPageAdapter(args.couponState,
            ::onCouponClicked,
            ::onUsedCouponClicked)
        binding.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadCoupons()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.couponList) {
            // toMutableList hands the adapter a new list instead of the LiveData value itself.
            adapter.setItems(it.toMutableList())
        }

        observe(viewModel.navigateToErrorDialog) {
            // The emitted value is a string resource id, resolved to text here.
            val errorMessage = getString(it)
            CommonErrorDialogFragment.create(2, errorMessage)
                .show(childFragmentManager, CommonErrorDialogFragment::class.java.simpleName)
        }

        // Retry after the positive button of the error dialog was pressed
        observeEvent(activityViewModel.dialogResult) { result ->
            if (result == DialogInterface.BUTTON_POSITIVE) {
                viewModel.retry()
            }
        }

    }

    override fun createViewModel() {
        val factory = (ViewModelProvider(
            this,
            viewModelFactory
        ))
        viewModel = factory.get(MyCouponPageViewModel::class.java)
    }

    private fun onCouponClicked(voucher: Voucher) {
        val url = DeepLinkBuilder.voucherLanding(
            voucher.privilegeInfoId,
            false,
            voucher.voucherID,
            voucher.voucherType,
            voucher.expireDate,
            isUsed = true
        )
        navController.navigateSafe(url.toUri())
    }

    private fun onUsedCouponClicked(voucher: Voucher) {
        // Both language variants go to localizedText, which chooses between them using the
        // context.
        val brandName = requireContext().localizedText(voucher.brandNameEN, voucher.brandNameTH)
        val headLine = requireContext().localizedText(voucher.headLineEN, voucher.headLineTH)

        // A missing prefix code becomes an empty string rather than null.
        val prefixCode = viewModel.prefixCode.value ?: ""
        val memberId = viewModel.memberInfo.getMemberId()
        val bottomText = voucher.msgBarcode
        val imgUrl = voucher.getImageUrl()
        // If usedDate is null or toDate returns null, the barcode screen receives 0L.
        val usedDate = voucher.usedDate?.toDate()?.toMillis() ?: 0L
        val extUrl = voucher.extUrl

        // A null barcode type falls back to "0".
        val barcodeCodeType = voucher.barcodeType ?: "0"

        val barcodeArgs = BarcodeArgs(
            prefixCode = prefixCode,
            brandName = brandName,
            headLine = headLine,
            imgUrl = imgUrl,
            bottomText = bottomText,
            memberId = memberId,
            usedDate = usedDate,
            extUrl = extUrl,
            barcodeType = barcodeCodeType
        )

        // Navigates by destination id with the bundle, unlike onCouponClicked, which goes through
        // navigateSafe with a URI.
        navController.navigate(
            R.id.barcodeFragment,
            barcodeArgs.toBundle(),
            navOptions { anim(defaultNavAnim()) }
        )
    }

    companion object {
        /**
         * Stores the args as the fragment arguments so that navArgs can read them.
         */
        fun newInstance(args: MyCouponPageArgs) =
            MyCouponPageFragment().apply { arguments = args.toBundle() }
    }
}
