/*
 * Shows a bottom sheet that lists the numbers passed in through navigation arguments and marks the
 * one already chosen. A tapped number goes to the activity-scoped filter view model, and then the
 * sheet closes. The screen that opened the sheet shares that view model instance, so it sees the
 * choice after the pop.
 */
package com.norterio.android.features.loyalty.ui.redeem_merchant.number_select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.norterio.common.core.domain.my_ais_account.model.MyNumberItemResponse
import norterio.BaseBottomSheetDialog
import norterio.EventRedeemMerchantFilterViewModel
import norterio.MerchantNumberAdapter
import norterio.MerchantNumberSelectBinding
import norterio.RedeemMerchantNumberArgs

class RedeemMerchantNumberSelectionBottomSheetDialog: BaseBottomSheetDialog<ViewModel>() {

    private lateinit var binding: MerchantNumberSelectBinding

    private val args by navArgs<RedeemMerchantNumberArgs>()

    /**
     * Scoped to the activity rather than to this dialog, so the selection outlives the sheet once
     * it is popped.
     */
    private val filterViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EventRedeemMerchantFilterViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MerchantNumberSelectBinding.inflate(inflater)
        binding.adapter = MerchantNumberAdapter(::onNumberSelected)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.adapter?.apply {

            // A null list in the arguments becomes an empty list, so the sheet opens with no rows
            // instead of failing.
            setItems(args.numberList?.toList() ?: emptyList())
            setSelected(args.selectedNumber)
        }
    }

    private fun onNumberSelected(item: MyNumberItemResponse) {

        filterViewModel.selectNumber(item)
        findNavController().popBackStack()
    }
}
