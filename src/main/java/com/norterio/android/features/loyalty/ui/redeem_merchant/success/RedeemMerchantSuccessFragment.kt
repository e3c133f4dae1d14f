/*
 * Success screen for a merchant redemption. It feeds the navigation arguments into its view model,
 * asks the view model for store counts, and binds the result image. The count text is filled only
 * when storeCountEvent fires, using pointStoreCount and totalStoreCount as read from the view
 * model at that moment.
 */
package com.norterio.android.features.loyalty.ui.redeem_merchant.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import norterio.BaseFragment2
import norterio.NavigationManager
import norterio.R
import norterio.RedeemMerchantSuccessArgs
import norterio.RedeemMerchantSuccessBinding
import norterio.RedeemMerchantSuccessViewModel
import norterio.observeLiveData

class RedeemMerchantSuccessFragment : BaseFragment2<RedeemMerchantSuccessViewModel>() {

    lateinit var binding: RedeemMerchantSuccessBinding

    private val args by navArgs<RedeemMerchantSuccessArgs>()

    var navigation: NavigationManager? = null

    override fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[RedeemMerchantSuccessViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RedeemMerchantSuccessBinding.inflate(inflater)
        // Arguments reach the view model before the store count is requested and before the view
        // model is bound to the layout.
        viewModel.applyArgs(args)
        viewModel.loadStoreCount()
        binding.viewModel = viewModel
        bindImage()
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
    private fun bindImage() {
        // The literal "ktb_image" selects a bundled drawable. Any other value is handed to the
        // binding as an image URL.
        if (args.image == "ktb_image"){
            binding.ivMerchant.setImageResource(R.drawable.img_redeem_success_promotion)
        } else {
            binding.imageUrl = args.image
        }
    }

    override fun observeData() {
        super.observeData()

        viewModel.apply {
            this@RedeemMerchantSuccessFragment.observeLiveData(storeCountEvent) {

                // The format string takes the point-earning store count first and the total store
                // count second.
                binding.tvStoreCount.text = String.format(resources.getString(R.string.label_count_store_get_point_merchant), pointStoreCount, totalStoreCount)
            }
        }
    }
}
