/*
 * Bottom sheet that asks the user to confirm a partner point operation, with its content taken
 * entirely from navigation arguments. onViewCreated fills the title, optional message, point and
 * amount. It picks the redeem or other variant by comparing args.redeemType with
 * PartnerPointRedeemFragment.redeemType. Confirm invokes the onConfirm callback held by an
 * activity-scoped EventPartnerPointBottomViewModel and then calls C() on the nav controller, while
 * cancel only calls C().
 */
package com.norterio.android.features.loyalty.ui.partner_point.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.norterio.android.features.loyalty.ui.partner_point.redeem.PartnerPointRedeemFragment
import norterio.BaseBottomSheetFragment
import norterio.ConfirmDialogArgs
import norterio.EventPartnerPointBottomViewModel
import norterio.PartnerPointConfirmBinding
import norterio.R
import norterio.formatNumber

class PartnerPointConfirmBottomSheetDialog : BaseBottomSheetFragment() {

    private lateinit var binding: PartnerPointConfirmBinding

    /**
     * Activity scope lets the confirm callback set elsewhere in the same activity be reached from
     * this sheet.
     */
    private val eventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EventPartnerPointBottomViewModel::class.java)
    }

    private val args: ConfirmDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PartnerPointConfirmBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.isCardOnly = args.isCardOnly

        // In card-only mode the title is blanked. Otherwise it is chosen by the same redeem-type
        // comparison used for the button below.
        if (!args.isCardOnly) {
            binding.title = if (args.redeemType == PartnerPointRedeemFragment.redeemType) {
                getString(R.string.partner_point_confirm_title_redeem)
            } else {
                getString(R.string.partner_point_confirm_title_other)
            }
        } else {
            binding.title = ""
        }

        // A null or blank message hides the message area, and the text is reset to empty so no
        // earlier value stays bound.
        if (!args.partnerMessage.isNullOrBlank()) {
            binding.showMessage = true
            binding.message = args.partnerMessage
        } else {
            binding.showMessage = false
            binding.message = ""
        }

        binding.point = args.point
        // The raw pointAmount is formatted first and then inserted into the amount string
        // resource.
        binding.amount = getString(R.string.partner_point_confirm_amount, formatNumber(args.pointAmount))

        // The redeem variant sets a fixed drawable on both images and never uses args.partnerLogo.
        // Only the other variant binds the partner logo.
        if (args.redeemType == PartnerPointRedeemFragment.redeemType) {
            binding.confirmLabel.text =
                getString(R.string.partner_point_confirm_button_redeem)
            binding.logoImage.setImageResource(R.drawable.ic_partner_point_logo)
            binding.partnerImage.setImageResource(R.drawable.ic_partner_point_logo)

        } else {
            binding.partnerLogo = args.partnerLogo
            binding.confirmLabel.text =
                getString(R.string.partner_point_confirm_button_other)
        }

        binding.cancelButton.setOnClickListener { onCancelButtonClick(it) }
        binding.confirmButton.setOnClickListener { onConfirmButtonClick(it) }
    }


    private fun onConfirmButtonClick(view: View) {
        // The callback fires before C() is called, so it runs while this sheet is still attached.
        eventViewModel.onConfirm.invoke()
        findNavController().C()
    }

    private fun onCancelButtonClick(view: View) {
        findNavController().C()
    }

}
