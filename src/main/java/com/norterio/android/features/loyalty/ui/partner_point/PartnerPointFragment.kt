/*
 * Shows a three-column grid of loyalty partners and connects the screen's view model to dialogs,
 * navigation and the adapter. The view model's streams drive adapter items, delete mode, error and
 * info dialogs, and navigation to the partner list. Dialog results come back through view models
 * scoped to the activity. A delete tap stores the partner, then opens a yes/no dialog with request
 * code 400, and only that code's positive click deletes. A selected partner can arrive from the
 * navigation arguments or from the back stack entry's saved state under "dataPartner"; both are
 * turned into a PartnerItem and loaded.
 */
package com.norterio.android.features.loyalty.ui.partner_point

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.norterio.common.core.domain.loyalty.model.ConfirmAddPartnerResponse
import com.norterio.common.core.domain.loyalty.model.GetListPartnerResponse
import com.norterio.common.core.domain.loyalty.model.PartnerItem
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import norterio.BaseFragment2
import norterio.CommonErrorDialogFragmentSharedViewModel
import norterio.FragmentPartnerPointBinding
import norterio.PartnerAdapter
import norterio.PartnerListViewModel
import norterio.PartnerPointFragmentArgs
import norterio.PartnerPointFragmentDirections
import norterio.PartnerPointInfoDialogFragment
import norterio.PartnerPointInfoDialogFragmentSharedViewModel
import norterio.PartnerPointViewModel
import norterio.R
import norterio.YesNoDialogFragmentArgs
import norterio.YesNoDialogFragmentViewModel
import norterio.observe
import norterio.observeEvent

class PartnerPointFragment : BaseFragment2<PartnerPointViewModel>() {

    private lateinit var binding: FragmentPartnerPointBinding
    private val args: PartnerPointFragmentArgs by navArgs()

    /**
     * Makes openPartner run once per fragment instance, even though onViewCreated runs again
     * whenever the view is recreated after returning from the back stack.
     */
    private var isFirstLoad: Boolean = true

  private val sharedViewModel: PartnerPointInfoDialogFragmentSharedViewModel by lazy {
    ViewModelProvider(requireActivity()).get(PartnerPointInfoDialogFragmentSharedViewModel::class.java)
  }

  companion object {
    /**
     * Kept in the companion object, so the flag is shared by every instance; a
     * requestRefresh(true) call from anywhere is used up on the next onResume.
     */
    private var shouldRefresh = false

    fun requestRefresh(refresh: Boolean) {
      shouldRefresh = refresh
    }
  }

  /**
   * Scoped to the activity, so the yes/no dialog and this fragment read the same instance and its
   * click results.
   */
  private val yesNoViewModel: YesNoDialogFragmentViewModel by lazy {
    createYesNoViewModel()
  }

  override fun initObservers() {
    super.initObservers()

    viewModel.apply {
      observe(partnerItems) { adapter.setItems(it) }

      // Each edit click flips delete mode: on becomes off, and off becomes on.
      observe(editClickEvent) {
            if (adapter.isDeleteMode()) {
              adapter.setDeleteMode(false)
            } else {
              adapter.setDeleteMode(true)
            }
          }

      observe(partnerList) {
            partnerListViewModel.setPartners(it)
          }

      observe(loadErrorMessage) {
            // Code 500 marks this error as retryable: the errorSharedViewModel handler below
            // reloads when the dialog reports 500, while errorMessage uses -1, which matches no
            // branch there.
            val dialog = CommonErrorDialogFragment.Factory.create(500, it)
            dialog.show(childFragmentManager, CommonErrorDialogFragment::class.java.simpleName)
        }

      observe(errorMessage) {
            val dialog = CommonErrorDialogFragment.Factory.create(-1, it)
            dialog.show(childFragmentManager, CommonErrorDialogFragment::class.java.simpleName)
        }

      observe(termsClickEvent) {
          // If termsAndConditions holds no value, the click does nothing.
          termsAndConditions.value?.let { selectedName ->
            showInfoDialog(getString(R.string.partner_point_terms_amp_conditions), selectedName)
          }
        }

      observe(infoClickEvent) {
          showInfoDialog(getString(R.string.partner_point_title_info), getString(R.string.partner_point_des_info))
        }

      observe(addPartnerEvent) {
          // Delete mode is turned off before leaving, so the grid is not left in that mode on
          // return.
          adapter.setDeleteMode(false)
          navigateWithPartners(it)
        }
    }

    yesNoViewModel.apply {
      observe(positiveClick) {
          /* Close dialog first */
          navController.popBackStack()

          // Only request code 400, set by onPartnerClickedDelete, acts here; any other code just
          // closes the dialog.
          it?.let {
            when (it) {
              400 -> {
                adapter.setDeleteMode(false)
                // Deletes whatever partnerToDelete was set to when the dialog opened.
                viewModel.deletePartner()
              }
            }
          }
        }

      observe(negativeClick) {
          /* Close dialog first */
          navController.popBackStack()

          adapter.setDeleteMode(false)
        }
    }

    // Observed with viewLifecycleOwner, so results stop arriving once the view is destroyed.
    errorSharedViewModel.dialogResult.observe(viewLifecycleOwner) {
      when (it) {
        500 -> viewModel.reload()
      }
    }

    observeEvent(sharedViewModel.dialogResult) {

    }
  }

  override fun initViewModel() {
    viewModel = ViewModelProvider(this, viewModelFactory)[PartnerPointViewModel::class.java]
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflated without a parent container, so the layout root is not attached here.
    binding = FragmentPartnerPointBinding.inflate(inflater)

    binding.apply {
      setPartnerAdapter(adapter)

      setPartnerList(partnerListViewModel)

      setLayoutManager(GridLayoutManager(binding.root.context,3))

      setPartnerViewModel(this@PartnerPointFragment.viewModel)

      // Without a lifecycle owner, data-bound LiveData in the layout would not update the views.
      setLifecycleOwner(viewLifecycleOwner)
    }

    return binding.root
  }

  override fun onDestroy() {
    super.onDestroy()

    // Cleared in onDestroy rather than onDestroyView, so data survives while only the view is torn
    // down on the back stack.
    viewModel.clearData()
  }

  override fun onResume() {
    super.onResume()

    if (shouldRefresh) {
      // The flag is reset before the refresh runs, so one request produces exactly one refresh.
      shouldRefresh = false
      viewModel.refreshAction.invoke()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    args?.let {
      // Both transactionId and logo are required; every other field of the response is filled with
      // an empty string.
      if (it.transactionId != null && it.logo != null) {
        // Select the partner passed in the arguments
        publishSelectedPartner(ConfirmAddPartnerResponse(
                it.transactionId ?: "",
                "",
                "",
                "",
                it.logo,
                "",
                "",
                "",
                ""
        ))
      }

      if (it.partnerId != null && isFirstLoad) {
        isFirstLoad = false
        viewModel.openPartner(it.partnerId!!)
      }
    }

    // This entry's saved state outlives the view, so it can receive a partner that another
    // destination hands back.
    val backStackEntry = navController.getBackStackEntry(R.id.partnerPointFragment)
    // Picks up a partner handed back through the saved state of this entry
    val observer = LifecycleEventObserver { _, event ->
      if (event == Lifecycle.Event.ON_RESUME && backStackEntry.savedStateHandle.contains("dataPartner")) {
        val data = backStackEntry.savedStateHandle.get<ConfirmAddPartnerResponse>("dataPartner")
        data?.let { x ->
          publishSelectedPartner(x)
          // The key is removed after use so a later resume does not publish the same partner
          // again.
          backStackEntry.savedStateHandle.remove<ConfirmAddPartnerResponse>("dataPartner")
        }
      }
    }
    backStackEntry.lifecycle.addObserver(observer)
    // The back stack entry lives longer than the view. Without this removal, each view recreation
    // would stack another observer, and one result would be published several times.
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
      if (event == Lifecycle.Event.ON_DESTROY) {
        backStackEntry.lifecycle.removeObserver(observer)
      }
    })
  }

  /**
   * Sets the given partner as the selected one
   */
  private fun publishSelectedPartner(it: ConfirmAddPartnerResponse) {
    // A null balancePoints becomes an empty string; the other fields are copied as given.
    viewModel.selectedPartner.value = PartnerItem(
            transactionId = it.transactionId,
            name = it.name,
            partnerName = it.partnerName,
            icon = it.icon,
            logo = it.logo,
            expireDate = it.expireDate,
            currentDate = it.currentDate,
            partNumber = it.partNumber,
            balancePoints = it.balancePoints ?: ""
    )

    // Runs after selectedPartner is assigned, so loading works on the new partner.
    viewModel.loadSelectedPartner()
  }

  /* ------------------------ *
   * UI
   * ------------------------ */

  private fun showInfoDialog(title: String, desc: String) {
    PartnerPointInfoDialogFragment.newInstance(
            101,
            title,
            desc
    ).show(
            childFragmentManager,
            PartnerPointInfoDialogFragment::class.java.simpleName
    )
  }

  private fun navigateWithPartners(partners: List<GetListPartnerResponse>) {
    val action = PartnerPointFragmentDirections.Companion
    // The list is turned into an array for the navigation argument.
    navController.navigate(action.actionToPartnerList(true, partners.toTypedArray()))
  }

  /**
   * Asks the user to confirm deleting the partner
   */
  private fun onPartnerClickedDelete(partner: PartnerItem) {
    // Set before the dialog opens so deletePartner can act on it after the positive click.
    viewModel.partnerToDelete.value = partner

    val params = YesNoDialogFragmentArgs(
            title = getString(R.string.partner_point_title_delete),
            desc = getString(R.string.partner_point_des_delete, partner.name),
            btOk = getString(R.string.partner_point_bt_delete),
            imgBtOk = R.drawable.bg_button_confirm,
            imgBtCancel = R.drawable.bg_button_cancel,
            btCancel = getString(R.string.partner_point_bt_cancel),
            resImage = R.drawable.img_delete_partner,
            requestCode = 400
    )
    val action = params.toBundle()

    navController.navigate(R.id.yesNoDialogFragment, action)
  }

  private fun createYesNoViewModel(): YesNoDialogFragmentViewModel =
          ViewModelProvider(requireActivity()).get(YesNoDialogFragmentViewModel::class.java)

  private val adapter by lazy {
    // Created on first use and given onPartnerClickedDelete as the delete callback for each item.
    PartnerAdapter(::onPartnerClickedDelete)
  }

  /**
   * Built directly rather than through ViewModelProvider, so it lives only as long as this
   * fragment instance.
   */
  private val partnerListViewModel by lazy { PartnerListViewModel() }

  private val errorSharedViewModel by lazy {
    // Scoped to the activity so the error dialog can report its result back to this fragment.
    ViewModelProvider(requireActivity()).get(CommonErrorDialogFragmentSharedViewModel::class.java)
  }
}
