/*
 * Shows a full-screen, transparent dialog that routes into the usage detail screen. If the nav
 * args carry no group key, it deep-links to the usage type dialog. The result comes back in this
 * destination's own back stack entry under "pre_paid_detail_group". Otherwise it builds the group
 * from the args, selects it and loads details. Any non-null groupSelected value then navigates to
 * usage detail with the account identifiers from the args. An export request goes out through
 * navigation.navigateForResult, and its result comes back through onActivityResult to the view
 * model. closeRequested pops the dialog.
 */
package com.norterio.android.feature.usage_detail.ui.router

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.norterio.android.feature.usage_detail.R
import com.norterio.android.feature.usage_detail.domain.model.UsageDetailArg
import com.norterio.android.feature.usage_detail.domain.model.UsageDetailHeaderType
import com.norterio.android.feature.usage_detail.domain.model.UsageGroupUI
import com.norterio.common.core.domain.login.model.OtpModule
import com.norterio.common.core.domain.usage.model.usage_detail.UsageDetailGroup
import javax.inject.Inject
import norterio.BaseDialogFragment
import norterio.FragmentUsageDetailRouterBinding
import norterio.Navigation
import norterio.PickerOptions
import norterio.UsageDetailArgsViewModel
import norterio.UsageDetailRouterDialogFragmentDirections
import norterio.UsageDetailRouterViewModel
import norterio.navigateDeepLink

class UsageDetailRouterDialogFragment :
    BaseDialogFragment<UsageDetailRouterViewModel>() {

    private val args: UsageDetailArgsViewModel by navArgs()

    private lateinit var routerViewModel: UsageDetailRouterViewModel

    @Inject
    lateinit var navigation: Navigation

    private lateinit var binding: FragmentUsageDetailRouterBinding

    override fun initViewModel() {
        routerViewModel = ViewModelProvider(this, viewModelFactory)
            .get(UsageDetailRouterViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The window size and background are changed on the dialog that the base class builds, so
        // any setup done there is kept.
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The transparent window background lets only the inflated layout show over the screen
            // behind it.
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        return dialog
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from the export launch made with request code 1009 reach the view model here.
        routerViewModel.handleActivityResult(requestCode, resultCode, data)
    }

    override fun applyWindowAnimations() {
        dialog?.window?.attributes?.windowAnimations = R.style.usage_detail_dialog_animations
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.usage_detail_router_theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUsageDetailRouterBinding.inflate(inflater)
        binding.viewModel = routerViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeBackStack()
        // A null and an empty group key both send the user to pick a usage type first.
        if (args.getGroupKey().isNullOrEmpty()) {
            navigateToUsageTypeDialog()
        } else {
            routerViewModel.selectGroup(
                UsageGroupUI(
                    args.getName(),
                    UsageDetailGroup.from(args.getGroupKey()!!)
                )
            )
            // Details are loaded only after the group from the args has been selected.
            routerViewModel.loadDetails()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        routerViewModel.run {
            groupSelected.observe(viewLifecycleOwner) {
                // Null group values are ignored, so no navigation happens for them.
                it?.let {
                    navigateToUsageDetail(it)
                }
            }
            exportRequested.observe(viewLifecycleOwner) {
                navigateToExportDialog()
            }
            closeRequested.observe(viewLifecycleOwner) {
                navController.popBackStack()
            }
        }
    }

    private fun navigateToUsageTypeDialog() {
        navController.navigateDeepLink(Uri.parse("norterio://usageTypeDialog"))
    }

    private fun navigateToUsageDetail(group: UsageGroupUI) {
        // If the header type from the args has no matching UsageDetailHeaderType, from returns
        // null and nothing is navigated.
        UsageDetailHeaderType.from(args.getHeaderType())?.let {
            val action = UsageDetailRouterDialogFragmentDirections.toUsageDetailAction(
                UsageDetailArg(
                    group,
                    it,
                    args.getProductId(),
                    args.getAccountId(),
                    args.getBillingAccountId(),
                    args.getSubscriberId(),
                    args.getPeriodId()
                )
            )
            navController.navigate(action)
        }
    }

    private fun navigateToExportDialog() {
        // 1009 is the request code delivered back through onActivityResult
        navigation.navigateForResult(
            requireActivity(),
            this,
            1009,
            PickerOptions.Options(
                titleRes = R.string.export_title, otpModule = OtpModule.CDR_EXPORT
            )
        )
    }

    private fun observeBackStack() {
        // getBackStackEntry throws if this destination is not on the back stack.
        val navBackStackEntry = navController.getBackStackEntry(R.id.usageDetailRouterDialogFragment)
        val usageTypeObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME &&
                navBackStackEntry.savedStateHandle.contains("pre_paid_detail_group")
            ) {
                navBackStackEntry.savedStateHandle.get<UsageGroupUI>("pre_paid_detail_group")?.let {
                    // The key is removed after use so that a later resume does not select the same
                    // group again.
                    routerViewModel.selectGroup(it)
                    navBackStackEntry.savedStateHandle.remove<UsageGroupUI>("pre_paid_detail_group")
                } ?: run {
                    // If the key is present but holds no group, the router removes itself from the
                    // back stack.
                    navController.popBackStack()
                }
            }
        }
        navBackStackEntry.lifecycle.addObserver(usageTypeObserver)
        // observeBackStack runs on every onViewCreated, and the back stack entry can outlive the
        // view. Removing the observer on ON_DESTROY keeps a recreated view from adding a second
        // observer to the same entry.
        viewLifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    navBackStackEntry.lifecycle.removeObserver(usageTypeObserver)
                }
            }
        )
    }
}
