/*
 * Shows the partner entries passed in through navigation arguments and sends a tap on one to a
 * partner-specific flow. The adapter is filled from args.partners when the view is created, and
 * its click callback goes to onClickPartner, which branches on partnerName. The Bangchak branch
 * does not navigate. It only calls selectPartner, and navigation to the partner form happens
 * later, when verifyIdCardResult emits a CITIZEN_ID result in observeData. Every navigation passes
 * args.isNewCard on, and view-model error messages open a common error dialog.
 */
package com.norterio.android.features.loyalty.ui.partner_point.add_partner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.norterio.common.core.domain.loyalty.model.GetListPartnerResponse
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import norterio.BaseFragment2
import norterio.CommonErrorDialogSharedViewModel
import norterio.PartnerPointAddListAdapter
import norterio.PartnerPointAddListBinding
import norterio.PartnerPointAddListFragmentArgs
import norterio.PartnerPointAddListFragmentDirections
import norterio.PartnerPointAddListViewModel
import norterio.observe
import norterio.observeEvent

class PartnerPointAddListFragment : BaseFragment2<PartnerPointAddListViewModel>() {

    /**
     * Values that onClickPartner compares against partner.partnerName. Because that when has no
     * else branch, a partner whose name matches none of these does nothing when tapped.
     */
    companion object {
        const val CITIBANK_NAME = "citibank"
        const val BANGCHAK_NAME = "bangchak"
        const val KBANK_NAME = "kbank"
    }

    /**
     * Created lazily once per fragment instance, so the same adapter is reused if the view is
     * recreated. Taps reach onClickPartner through the function reference.
     */
    private val adapter by lazy { PartnerPointAddListAdapter(::onClickPartner) }
    /**
     * Scoped to the activity rather than this fragment, so it is the same instance that other
     * fragments in the activity obtain.
     */
    private val errorViewModel by lazy {
        ViewModelProvider(
            requireActivity()
        ).get(CommonErrorDialogSharedViewModel::class.java)
    }
    private val args: PartnerPointAddListFragmentArgs by navArgs()

    private lateinit var binding: PartnerPointAddListBinding

    override fun observeData() {
        super.observeData()
        with(viewModel) {
            observe(verifyIdCardResult) { result ->
                val cardType = result?.cardType.orEmpty()
                val cardNumber = result?.cardNumber.orEmpty()
                // Read from the view model each time a result arrives, not captured when
                // observation starts.
                val givenNameTh = viewModel.givenNameTh

                when (cardType) {
                    "CITIZEN_ID" -> {
                        navigateToPartnerForm(cardNumber, givenNameTh)
                    }
                    "PASSPORT" -> {
                    }
                    else -> {
                    }
                }
            }
            observe(errorMessage) {
                // Shown on the child fragment manager and tagged with the dialog's simple class
                // name.
                CommonErrorDialogFragment.newInstance(501, it)
                    .show(childFragmentManager, CommonErrorDialogFragment::class.java.simpleName)
            }
        }
        observeEvent(errorViewModel.errorCode) {

        }
    }

    /**
     * Scoped to this fragment and built with the factory supplied by the base class.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(PartnerPointAddListViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PartnerPointAddListBinding.inflate(inflater)
        binding.adapter = adapter
        // The list is submitted as a side effect of this assignment, and it relies on viewModel
        // having already been assigned by initViewModel.
        binding.viewModel = viewModel.also {
            adapter.submitList(args.partners.toList())
        }
        // Uses the view's lifecycle so binding updates stop when the view is destroyed, even if
        // the fragment itself survives.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Each generated action takes its arguments in a different order, and these calls must match
     * those signatures.
     */
    private fun navigateToCitibankPartner(partnerName: String, name: String, logo: String) {
        val controller = navController
        controller.navigate(
            PartnerPointAddListFragmentDirections.actionToCitibankPartner(
                args.isNewCard,
                partnerName,
                name,
                logo
            )
        )
    }

    private fun navigateToPartnerForm(idNumber: String, name: String) {
        val controller = navController
        controller.navigate(
            PartnerPointAddListFragmentDirections.actionToPartnerForm(
                args.isNewCard,
                idNumber,
                name
            )
        )
    }

    private fun navigateToKbankPartner(logo: String, name: String) {
        navController.navigate(
            PartnerPointAddListFragmentDirections.actionToKbankPartner(
                logo,
                name,
                args.isNewCard
            )
        )
    }

    /**
     * For Kbank, the view model is notified before navigating, so that call runs even though the
     * screen then changes.
     */
    private fun onClickPartner(partner: GetListPartnerResponse) {
        when (partner.partnerName) {
            CITIBANK_NAME -> {
                navigateToCitibankPartner(partner.partnerName, partner.name, partner.logo)
            }
            BANGCHAK_NAME -> {
                viewModel.selectPartner(partner.partnerName)
            }
            KBANK_NAME -> {
                viewModel.onKbankSelected()
                navigateToKbankPartner(partner.logo, partner.name)
            }
        }
    }
}
