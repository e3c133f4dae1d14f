/*
 * Hosts the ndid navigation graph and turns events from NdidViewModel, a cancel view model and a
 * shared error-dialog view model into navigation steps or finishing the activity. onCreate injects
 * dependencies before anything reads the lazy cancel view model, whose factory is injected. It
 * then binds the layout and passes the navigation arguments to the view model before observing. A
 * back event from the cancel dialog closes the dialog, then picks one exit based on whether the
 * flow is the root flow, whether it has a PIN step, and which PIN flow type it is.
 */
package com.norterio.android.features.ndid.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navArgs
import com.norterio.common.core.domain.ndid.model.NdidParam
import javax.inject.Inject
import norterio.BaseActivity
import norterio.CancelDialogArgs
import norterio.CancelViewModel
import norterio.CommonErrorDialogSharedViewModel
import norterio.Ids
import norterio.Injector
import norterio.NavFinder
import norterio.NdidBinding
import norterio.NdidNavigationModel
import norterio.NdidViewModel
import norterio.ObserveExtensions
import norterio.PinFlowType
import norterio.ResetPinFailArgs
import norterio.ServiceArgs
import norterio.Strings
import norterio.Themes
import norterio.ViewModelFactoryHolder

class NdidActivity : BaseActivity<NdidViewModel>() {

    lateinit var binding: NdidBinding

    @Inject
    lateinit var cancelViewModelFactory: ViewModelFactoryHolder<CancelViewModel>

    private val navController by lazy { NavFinder.find(this, Ids.ndidNavHost) }

    private val navigationModel: NdidNavigationModel by navArgs()
    /**
     * Lazy because cancelViewModelFactory is only set by Injector.inject in onCreate; touching
     * this earlier would fail on the uninitialized lateinit field.
     */
    private val cancelViewModel by lazy {
        ViewModelProvider(this, cancelViewModelFactory).get(CancelViewModel::class.java)
    }
    private val dialogViewModel by lazy {
        ViewModelProvider(this).get(CommonErrorDialogSharedViewModel::class.java)
    }

    private fun popBackStackInclusive() {
        // Pops ndidStart and every destination above it.
        navController.popBackStack(Ids.ndidStart, true)
    }

    private fun popBackStackExclusive() {
        // Pops down to the PIN destination and keeps it on top.
        navController.popBackStack(Ids.ndidPin, false)
    }

    private fun navigateResetPinFail() {
        // popBackStack returns false when ndidPin is not on the back stack, so the failure is
        // routed through the service destination instead.
        if (navController.popBackStack(Ids.ndidPin, false)) {
            navController.navigate(
                Ids.ndidPin, ResetPinFailArgs("RESET_PIN_FAIL").toBundle()
            )
        } else {
            navController.navigate(
                Ids.ndidService,
                ServiceArgs("NDID_SERVICE", "RESET_PIN_FAIL")
                    .toBundle()
            )
        }
    }

    private fun showCancelVerification(param: NdidParam) {
        navController.navigate(
            Ids.ndidCancelDialog,
            CancelDialogArgs(title = getString(Strings.ndid_cancel_verification_title),
                message = getString(Strings.ndid_cancel_verification_message, param.rpName, param.refCode))
                .toBundle()
        )
    }

    private fun showCancelOrder() {
        navController.navigate(
            Ids.ndidCancelDialog,
            CancelDialogArgs(title = getString(Strings.ndid_cancel_order_title), message = null).toBundle()
        )
    }

    override fun initViewModel() {
        val viewModel = ViewModelProvider(this, viewModelFactory).get(NdidViewModel::class.java)
        setBaseViewModel(viewModel)
    }

    override fun onBackPressed() {
        // A null current destination falls through to the default back handling.
        when (navController.currentDestination?.id) {
            // Back is ignored on these destinations
            Ids.ndidStart, Ids.ndidNoBackFirst, Ids.ndidNoBackSecond, Ids.ndidNoBackThird,
            Ids.ndidNoBackFourth, Ids.ndidNoBackFifth, Ids.ndidNoBackSixth -> return
            // Back on these closes the whole activity instead of returning to an earlier screen.
            Ids.ndidPin, Ids.ndidFinishOnBack -> finish()
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.inject(this)
        setTheme(Themes.ndidTheme)
        binding = NdidBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        setContentView(binding.root)
        viewModel.setNavigationModel(navigationModel)
        observeViewModels()
    }

    private fun observeViewModels() {
        ObserveExtensions.observe(this, viewModel.cancelOrderEvent) { showCancelOrder() }
        ObserveExtensions.observe(this, viewModel.cancelVerificationEvent) { showCancelVerification(it) }

        ObserveExtensions.observe(this, cancelViewModel.backEvent) {
            // Dismisses the cancel dialog first, so the pops below start from the screen beneath
            // it.
            navController.navigateUp()
            when {
                viewModel.needsReset() -> viewModel.reset()
            }
            when {
                // The checks run in order, so a root flow always pops inclusively, even when it
                // also has a PIN flow.
                viewModel.isRootFlow() -> popBackStackInclusive()
                viewModel.hasPinFlow().not() -> finish()
                else -> when (viewModel.getPinFlowType()) {
                    // Only reset and forgot-PIN flows report a failure; every other PIN flow type
                    // goes back to the PIN screen.
                    PinFlowType.RESET_PIN, PinFlowType.FORGOT_PIN -> navigateResetPinFail()
                    else -> popBackStackExclusive()
                }
            }
        }
        ObserveExtensions.observe(this, cancelViewModel.navigateUpEvent) {
            navController.navigateUp()
        }

        ObserveExtensions.observeNullable(this, dialogViewModel.resultEvent) {
            // Any other code, including null, is ignored.
            when (it) {
                -1 -> finish()
                4 -> navigateResetPinFail()
                7 -> navController.navigateUp()
            }
        }
    }
}
