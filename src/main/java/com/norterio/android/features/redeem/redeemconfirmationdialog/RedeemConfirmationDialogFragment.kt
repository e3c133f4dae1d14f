/*
 * Shows a non-cancelable confirmation dialog for a redeem, passes its navigation args and
 * privilege to the view model, then reacts to the view model's events. A redeem-code event opens
 * the primary redeem-code screen. A parking redeem-code event opens the parking screen. A
 * shared-data event is posted to an activity-scoped view model. Both navigation paths build their
 * argument bundle from the dialog args plus values held by the view model. Both pop the back stack
 * to the same destination given by popUpDestinationId.
 */
package com.norterio.android.features.redeem.redeemconfirmationdialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import com.norterio.common.core.domain.loyalty.model.PrivilegeType
import com.norterio.common.core.domain.shared.model.Language
import norterio.BaseDialogFragment
import norterio.NavActions
import norterio.PrimaryRedeemParams
import norterio.RedeemCodePakingFragmentArgs
import norterio.RedeemConfirmSharedViewModel
import norterio.RedeemConfirmationDialogBinding
import norterio.RedeemConfirmationDialogFragmentArgs
import norterio.RedeemConfirmationDialogFragmentViewModel
import norterio.currentDateTime
import norterio.currentLanguage
import norterio.formatDate
import norterio.observe
import norterio.popUpDestinationId

class RedeemConfirmationDialogFragment : BaseDialogFragment<RedeemConfirmationDialogFragmentViewModel>() {

    private val args: RedeemConfirmationDialogFragmentArgs by navArgs()
    /**
     * Scoped to the activity rather than this fragment, so a posted result outlives the dialog and
     * other fragments of the same activity can read it. It is lazy, so requireActivity is called
     * only on first use, when the fragment is attached.
     */
    private val sharedViewModel: RedeemConfirmSharedViewModel by lazy { ViewModelProvider(requireActivity()).get(RedeemConfirmSharedViewModel::class.java) }
    private lateinit var binding: RedeemConfirmationDialogBinding
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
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
        // Back presses and outside taps do not dismiss the dialog, so it closes only through the
        // view model's events.
        isCancelable = false
        binding = RedeemConfirmationDialogBinding.inflate(inflater)
        binding.run {
            // The view model gets the args and privilege before it is bound, so the layout's first
            // binding pass already sees those values.
            vm = viewModel.apply {
                setDialogArgs(args)
                setPrivilege(args.privilege)
            }
            // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            observe(redeemCodeEvent) { code ->
                navigateToPrimary(code)
            }
            observe(closeEvent) {
                navController.C()
            }
            // The payload is cast to String, so the event must carry a String. postValue may be
            // called from any thread and delivers the value later on the main thread.
            observe(sharedDataEvent) { data ->
                sharedViewModel.redeemResult.postValue(data as String)
            }
            observe(parkingRedeemCodeEvent) { code ->
                navigateToSecondary(code)
            }
        }
    }

    private fun navigateToSecondary(redeemCode: String) {
        val txnDate = viewModel.txnDate ?: ""
        // [month, year] taken from the "MMM yyyy" form of the transaction date
        val date = if (txnDate.isBlank()) {
            listOf(" ", " ")
        } else {
            formatDate(
                txnDate,
                "dd/MM/yyyy HH:mm:ss",
                "MMM yyyy",
                "MMM yyyy",
                requireContext().currentLanguage() == Language.TH
            ).toString().split(" ")
        }
        val isSerenadeGold = viewModel.privilegeType == PrivilegeType.SERENADE_GOLD
        // Both timestamps come from the same instant, so they are equal.
        val dateTime = currentDateTime()
        val redeemTimestamp = dateTime.toMillis()
        val displayTimestamp = dateTime.toMillis()
        // orderId falls back to an empty string when the LiveData holds null.
        val redeemArgs = RedeemCodePakingFragmentArgs(
            orderId = viewModel.orderId.value.orEmpty(),
            orderNumber = args.orderNumber,
            txnAmount = viewModel.txnAmount,
            platinum = args.platinum,
            redeemCode = redeemCode,
            redeemTimestamp = redeemTimestamp,
            displayTimestamp = displayTimestamp,
            year = date[1],
            month = date[0],
            isSerenadeGold = isSerenadeGold
        )
        navController.navigate(
            NavActions.actionToRedeemCodeParking,
            redeemArgs.toBundle(),
            navOptions {
                applyNavOptions()
            }
        )
    }

    private fun navigateToPrimary(redeemCode: String) {
        val dateTime = currentDateTime()
        val redeemTimestamp = dateTime.toMillis()
        val displayTimestamp = dateTime.toMillis()
        val redeemArgs = PrimaryRedeemParams(
            orderId = viewModel.orderId.value.orEmpty(),
            orderNumber = args.orderNumber,
            txnAmount = viewModel.txnAmount,
            platinum = args.platinum,
            redeemCode = redeemCode,
            redeemTimestamp = redeemTimestamp,
            displayTimestamp = displayTimestamp,
            overviewImageUrl = viewModel.overviewImageUrl,
            sapMaterialNumber = viewModel.sapMaterialNumber,
            isSpecialRedeem = args.isSpecialRedeem
        )
        navController.navigate(
            NavActions.actionToRedeemCode,
            redeemArgs.toBundle(),
            navOptions {
                applyNavOptions()
            }
        )
    }

    /**
     * The popUpTo setter is non-inclusive, so the target destination stays and every entry above
     * it, this dialog included, is removed when the next screen opens.
     */
    private fun NavOptionsBuilder.applyNavOptions() {
        popUpTo = popUpDestinationId()
    }

    /**
     * The factory-built view model is scoped to this fragment, so it is cleared along with the
     * fragment.
     */
    override fun createViewModel() {
        val viewModel: RedeemConfirmationDialogFragmentViewModel =
            ViewModelProvider(
                this,
                viewModelFactory
            ).get(
                RedeemConfirmationDialogFragmentViewModel::class.java
            )
        this.viewModel = viewModel
    }
}
