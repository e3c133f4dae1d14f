/*
 * Shows the partners a user can spend points with. The user can pick a partner or delete one, and
 * the screen then moves on to a partner detail, a partner list, a barcode screen or a deep link.
 * onCreateView gives the nav args to the view model and initialises it, and onViewCreated fills
 * the header and starts the first partner load. From then on, the view model's events, collected
 * in observeViewModel, drive navigation and dialogs. Results from the yes/no dialog come back
 * through an activity-scoped view model keyed by request code: 701 opens the deep link and 702
 * reloads the partners. A companion flag set before the barcode screen opens makes the next
 * onResume refresh once.
 */
package com.norterio.android.features.loyalty.ui.partner_point.redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import com.norterio.android.features.loyalty.R
import com.norterio.common.core.domain.loyalty.model.GetListPartnerResponse
import com.norterio.common.core.domain.loyalty.model.PartnerRedeemItem
import com.norterio.common.core.domain.loyalty.model.RequestPrivilegeBarcodeResponse
import norterio.BaseFragment
import norterio.CommonErrorDialogSharedViewModel
import norterio.DialogArgsBuilder
import norterio.EventPartnerPointBottomViewModel
import norterio.InfoDialogFragment
import norterio.PartnerPointInfoDialogSharedViewModel
import norterio.PartnerPointRedeemBinding
import norterio.PartnerPointRedeemViewModel
import norterio.PartnerRedeemAdapter
import norterio.PartnerRedeemArgsViewModel
import norterio.PartnerRedeemNavigation
import norterio.RedeemRequest
import norterio.YesNoDialogFragmentViewModel
import norterio.navigateTo
import norterio.observe
import norterio.observeNullable
import norterio.rootDestinationId
import norterio.systemClock

class PartnerPointRedeemFragment : BaseFragment<PartnerPointRedeemViewModel>() {

    companion object {
        /**
         * Lives in the companion object, so every instance of this fragment shares it.
         * navigateToBarcode sets it and onResume clears it before refreshing, so the refresh runs
         * once per trip to the barcode screen.
         */
        private var shouldRefreshOnResume = false

        val citibankName = "citibank"
        val bangchakName = "bangchak"
        val kbankName = "kbank"
        val aisPointsName = "AIS Points"
        val redeemType = aisPointsName
    }

    private lateinit var binding: PartnerPointRedeemBinding

    /**
     * Read by setPartnerArgs, by setupBinding (pointsBalance, usablePoints) and by
     * navigateToBarcode (title, isRedeemable).
     */
    private val args: PartnerRedeemArgsViewModel by navArgs()

    /**
     * This and the other shared view models are fetched from the activity's ViewModelProvider, so
     * dialogs and bottom sheets that use the same activity get the same instance and their events
     * reach this fragment.
     */
    private val eventBottomViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EventPartnerPointBottomViewModel::class.java)
    }

    private val yesNoViewModel by lazy {
        ViewModelProvider(requireActivity()).get(YesNoDialogFragmentViewModel::class.java)
    }
    private val commonErrorViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CommonErrorDialogSharedViewModel::class.java)
    }

    /**
     * Lazy, so it is first built when onCreateView hands it to the binding; its callbacks run the
     * selection and delete handlers below.
     */
    private val adapter by lazy {
        PartnerRedeemAdapter(
            onItemSelected = ::onPartnerClickedSelect,
            onItemDelete = ::onPartnerClickedDelete
        )
    }
    private val partnerInfoViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PartnerPointInfoDialogSharedViewModel::class.java)
    }

    override fun initViewModel() {
        // Scoped to this fragment, unlike the activity-scoped view models above, and built with
        // viewModelFactory.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(PartnerPointRedeemViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The event carries no data itself; it reads the current selection and point check. If
        // either is null the event is dropped, and a blank selected number is passed to the detail
        // screen as null.
        observe(viewModel.redeemRequests) {
            val item = viewModel.selectedItem.value ?: return@observe
            val enough = viewModel.hasEnoughPoints.value ?: return@observe
            val barcodeNumber = viewModel.selectedNumber.value?.takeIf { it.isNotBlank() }
            navigateToPartnerDetail(
                barcodeNumber,
                item.name,
                item.pointUse,
                item.partnerName,
                item.icon,
                enough
            )
        }
        // A non-empty list shows the recycler; noPartners below only hides it.
        observe(viewModel.partnerList) {
            binding.recyclerView.visibility = View.VISIBLE
            adapter.submitItems(it)
        }
        observe(viewModel.noPartners) {
            binding.recyclerView.visibility = View.GONE
        }
        observe(viewModel.partnerListUpdated) { updated ->
            adapter.submitItems(updated)
        }
        observe(viewModel.infoEvents) {
            showInfoDialog(
                getString(R.string.partner_point_title_info),
                getString(R.string.partner_point_des_info)
            )
        }
        // Marks a selection as active on the accept button and in the adapter.
        observe(viewModel.selectFirstEvent) {
            binding.iconImage.setImageResource(R.drawable.ic_circle)
            binding.acceptButton.setSelected(true)
            adapter.setHasSelection(true)
        }
        observe(viewModel.navigateListEvents) {
            navigateToPartnerList(it)
        }
        observe(viewModel.messageEvents) {
            // The payload is cast to String and shown in the yes/no dialog with request code 701.
            showMessageDialog(it as String)
        }
        observe(viewModel.barcodeEvents) {
            // A barcode result with no selected item is ignored.
            val item = viewModel.selectedItem.value ?: return@observe
            navigateToBarcode(it, item)
        }
        observe(eventBottomViewModel.dismissEvents){
            viewModel.onBottomDismissed()
        }

        observeNullable(partnerInfoViewModel.infoClicks) {
            it?.toInt()
        }
        observe(yesNoViewModel.confirmClicks) {
            // The dialog is popped first, then the request code picks the follow-up: 701 from
            // showMessageDialog opens the deep link, 702 from showDeleteDialog reloads the
            // partners, and any other code only closes the dialog.
            navController.popBackStack()
            when (it) {
                701 -> {
                    navigateToRedoPi()
                }

                702 -> {
                    viewModel.reloadPartners()
                }
            }
        }
        observe(yesNoViewModel.cancelClicks) {
            navController.popBackStack()
        }
        commonErrorViewModel.errorEvents.observe(viewLifecycleOwner) { requestCode ->
            requestCode?.toInt()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // setPartnerArgs runs before init, so args are in place when init runs; the binding gets
        // the view model only after both calls.
        binding = PartnerPointRedeemBinding.inflate(inflater)
        binding.apply {
            adapter = this@PartnerPointRedeemFragment.adapter
            viewModel = this@PartnerPointRedeemFragment.viewModel.apply {
                setPartnerArgs(args)
                init()
            }
            lifecycleOwner = this@PartnerPointRedeemFragment.viewLifecycleOwner
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Example: navigateToBarcode sets the flag to true, and on return onResume resets it to
        // false and then calls the function that onResumeRefresh returns. A later resume without a
        // barcode trip skips the refresh.
        if (shouldRefreshOnResume) {
            shouldRefreshOnResume = false
            viewModel.onResumeRefresh().invoke()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBinding()
    }

    private fun showDeleteDialog(partnerName: String?) {
        // Request code 702 sends a confirm to the reload branch in observeViewModel.
        val dialogArgs = DialogArgsBuilder(
            title = getString(R.string.partner_point_delete_partner_title),
            description = getString(R.string.partner_point_delete_partner_desc, partnerName),
            confirmText = getString(R.string.partner_point_delete_confirm),
            confirmDrawable = R.drawable.bg_button_confirm,
            cancelDrawable = R.drawable.bg_button_cancel,
            cancelText = getString(R.string.partner_point_delete_cancel),
            cancelTextColor = 0,
            requestCode = 702
        ).build()
        navController.navigate(R.id.yesNoDialogFragment, dialogArgs)
    }

    private fun showInfoDialog(title: String, message: String) {
        // Shown through childFragmentManager rather than navController, tagged with the dialog's
        // simple class name.
        InfoDialogFragment.create(700, title, message)
            .show(childFragmentManager, InfoDialogFragment::class.java.simpleName)
    }

    private fun setupBinding() {
        // Any non-blank hint the view model already holds is kept; otherwise the hint is built
        // from pointsBalance.
        val hint = viewModel.pointsHint.value
            ?.takeIf { it.isNotBlank() }
            ?: getString(
                R.string.partner_point_hint,
                viewModel.formatPoints(args.pointsBalance)
            )
        viewModel.pointsHint.value = hint

        binding.pointsText.text = getString(
            R.string.partner_point_balance_your_point_label,
            viewModel.formatPoints(args.usablePoints)
        )

        // Checked selects the accept button and loads partners. Unchecked deselects it, but if
        // checkedState is true the button is selected again and the state stays true; a null or
        // false state is stored as false.
        binding.switchView.setOnCheckedChangeListener { _, isChecked ->
            binding.acceptButton.isSelected = isChecked
            if (isChecked) {
                viewModel.loadPartners()
            } else {
                viewModel.checkedState.value?.takeIf { it }?.apply {
                    binding.acceptButton.isSelected = true
                    viewModel.checkedState.value = true
                } ?: run {
                    viewModel.checkedState.value = false
                }
            }
        }

        // Loads partners once at setup, whatever the switch state.
        viewModel.loadPartners()
    }

    private fun onPartnerClickedSelect(item: PartnerRedeemItem) {
        // Both point values are parsed as Int, and null or non-numeric text counts as 0. Example:
        // balance "50" with pointUse "100" gives 50 < 100, the low-points branch; pointUse "abc"
        // gives 0, so any balance passes.
        val balance = item.balancePoints?.let { it.toIntOrNull() } ?: 0
        val required = item.pointUse.toIntOrNull() ?: 0

        // Both branches clear checkedState and the accept button, set the icon and update the
        // selection. They differ in the notice, the error text and hasEnoughPoints, which the
        // redeemRequests observer later sends as isEnoughPoint.
        if (balance < required) {
            viewModel.apply {
                checkedState.value = false
                binding.acceptButton.isSelected = false
                showInsufficientNotice.value = true
                errorMessage.value = getString(R.string.partner_point_low_points)
                hasEnoughPoints.value = false
                binding.setIcon(item.icon)
                viewModel.updateSelection(item)
            }
        } else {
            viewModel.checkedState.value = false
            binding.acceptButton.isSelected = false
            binding.setIcon(item.icon)
            viewModel.updateSelection(item)
            viewModel.showInsufficientNotice.value = false
            viewModel.errorMessage.value = ""
            viewModel.hasEnoughPoints.value = true
        }
    }

    private fun navigateToPartnerList(list: List<GetListPartnerResponse>) {
        // This route always passes isRedeemable = false; the list is turned into an array for the
        // navigation action.
        navController.navigate(
            PartnerRedeemNavigation.actions.toPartnerList(
                isRedeemable = false,
                list = list.toTypedArray()
            )
        )
    }

    private fun navigateToPartnerDetail(
        barcodeNumber: String?,
        name: String?,
        pointUse: String?,
        partnerName: String?,
        icon: String?,
        hasEnough: Boolean
    ) {
        val action = PartnerRedeemNavigation.actions.toPartnerDetail(
            barcodeNumber,
            name,
            pointUse,
            partnerName,
            icon,
            isEnoughPoint = hasEnough
        )
        navController.navigate(action)
    }

    private fun showMessageDialog(message: String) {
        // Has no title; request code 701 sends a confirm to the deep-link branch.
        val dialogArgs = DialogArgsBuilder(
            title = null,
            description = message,
            confirmText = getString(R.string.promotion_yes),
            cancelText = getString(R.string.promotion_no),
            requestCode = 701
        ).build()
        navController.navigate(R.id.yesNoDialogFragment, dialogArgs)
    }

    private fun navigateToRedoPi() {
        navController.navigateTo("norterio://RedoPI".toUri())
    }

    private fun navigateToBarcode(
        barcodeResponse: RequestPrivilegeBarcodeResponse,
        item: PartnerRedeemItem
    ) {
        // Both times are read back to back from the same clock, so they are equal or only
        // milliseconds apart.
        val clock = systemClock()
        val startTime = clock.currentTimeMillis()
        val endTime = clock.currentTimeMillis()
        val userInfo = viewModel.userInfo()
        val phoneNumber = userInfo?.activeNumber
        // A request is built only when user info and an active number both exist. Otherwise the
        // barcode screen opens with a null argument bundle.
        val redeemRequest = if (userInfo != null && phoneNumber != null) {
            viewModel.run {
                RedeemRequest(
                    number = phoneNumber,
                    partnerType = item.name,
                    privilegeCode = barcodeResponse.msg,
                    name = args.title,
                    message = barcodeResponse.msgBarcode,
                    startTime = startTime,
                    endTime = endTime,
                    barcode = barcodeResponse.extUrl,
                    barcodeType = barcodeResponse.barcodeType,
                    isRedeemable = args.isRedeemable
                )
            }
        } else null
        // Refresh the screen when returning from the barcode page
        shouldRefreshOnResume = true
        // popUpTo the root destination removes the destinations above the root, including this
        // screen, from the back stack.
        navController.navigate(
            R.id.barcodeFragment,
            redeemRequest?.toBundle(),
            navOptions {
                popUpTo(rootDestinationId())
            }

        )
    }

    private fun onPartnerClickedDelete(item: PartnerRedeemItem) {
        // Stores the partner in the view model before the confirmation opens; confirming that
        // dialog (code 702) then calls reloadPartners.
        viewModel.selectedPartner.value = item
        showDeleteDialog(item.name)
    }


}
