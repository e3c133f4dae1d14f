/*
 * Hosts the authentication flow's navigation and decides what back and up do on each screen.
 * onCreate fixes the orientation before super.onCreate, copies three data objects from the launch
 * arguments into their view models before the content view is set, and starts a launch deep link
 * only on a fresh creation. A destination listener makes the content background transparent on
 * overlay and popup destinations and uses the screen colour elsewhere. Back presses and up
 * navigation share handleBackNavigation, which chooses by destination id between finishing the
 * flow, going back normally or asking the view model.
 */
package com.norterio.android.features.authentication.ui

import android.app.Activity
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navArgs
import javax.inject.Inject
import kotlinx.coroutines.launch
import norterio.ActivityExtensions
import norterio.AuthenticationColors
import norterio.AuthenticationIds
import norterio.AuthenticationNavHostActivityArgs
import norterio.AuthenticationNavHostBinding
import norterio.AuthenticationStyles
import norterio.AuthenticationViewModel
import norterio.BaseActivity
import norterio.ByPassLoginEventViewModel
import norterio.CommonExtensions
import norterio.EnterPassCodeSharedViewModel
import norterio.SelectOtpMethodViewModel
import norterio.ViewModelFactoryHolder
import norterio.a6
import norterio.k5b
import norterio.rs0
import norterio.z5

/**
 * 認証フロー全体を管理するメインActivity
 */
class AuthenticationNavHostActivity : BaseActivity<AuthenticationViewModel>() {

    override fun setupViewModel() {
        val vmFactory = viewModelFactory
        val vm = k5b(this, vmFactory).a(AuthenticationViewModel::class.java)
        viewModel = vm
    }

    private val navController by lazy {
        a6.a(this, AuthenticationIds.navHostFragment)
    }

    /**
     * Named as a view model but holds the launch arguments: the deep link and the three data
     * objects copied out in onCreate.
     */
    private val deepLinkViewModel: AuthenticationNavHostActivityArgs by navArgs()
    private val enterPassCodeSharedViewModel: EnterPassCodeSharedViewModel by lazy { obtainEnterPassCodeSharedViewModel() }
    private val byPassLoginEventViewModel: ByPassLoginEventViewModel by lazy { obtainByPassLoginEventViewModel() }

    @Inject
    lateinit var selectOtpMethodViewModelFactory: ViewModelFactoryHolder<SelectOtpMethodViewModel>

    /**
     * The lazy delegate reads selectOtpMethodViewModelFactory, a lateinit field, so the first
     * access must follow injection or it throws.
     */
    private val selectOtpMethodViewModel: SelectOtpMethodViewModel by lazy { obtainSelectOtpMethodViewModel() }

    private val binding: AuthenticationNavHostBinding by lazy { AuthenticationNavHostBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate: on API level O the orientation is left unspecified, and on
        // every other level it is portrait.
        lockOrientation(this)

        super.onCreate(savedInstanceState)
        setTheme(AuthenticationStyles.authenticationTheme)

        enterPassCodeSharedViewModel.enterPassCodeData.value = deepLinkViewModel.enterPassCodeData
        byPassLoginEventViewModel.byPassLoginData.value = deepLinkViewModel.byPassLoginData
        selectOtpMethodViewModel.selectOtpMethodData.value = deepLinkViewModel.selectOtpMethodData

        setContentView(binding.b())

        // A null bundle means a fresh start; after recreation the deep link is not replayed.
        if (savedInstanceState == null) {
            proceedDeepLinkIfExisting()
        }

        z5.a(this)
        registerDestinationListener()
    }

    private fun registerDestinationListener() {
        navController.a { _, destination, _ ->
            when (destination.k()) {
                AuthenticationIds.overlayDestination,
                AuthenticationIds.passCodeOverlayDestination,
                AuthenticationIds.popupDestination -> {
                    binding.contentLayout.setBackgroundColor(rs0.d(baseContext, android.R.color.transparent))
                }

                else -> {
                    binding.contentLayout.setBackgroundColor(rs0.d(baseContext, AuthenticationColors.screenBackground))
                }
            }
        }
    }

    /**
     * The Boolean result is ignored here, and the default action is super.onBackPressed.
     */
    override fun onBackPressed() {
        handleBackNavigation {
            super.onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return handleBackNavigation {
            navController.A()
        }
    }

    /**
     * バックナビゲーション処理の共通ロジック
     * @param defaultNavigateUp デフォルトのナビゲーションアップ/バックを実行する関数
     * @return 常に true（イベント消費済み）
     */
    private fun handleBackNavigation(defaultNavigateUp: () -> Unit): Boolean {
        val destinationId = navController.i()?.k()
        val isInEnterPasscode = destinationId == AuthenticationIds.passCodeDestination ||
            destinationId == AuthenticationIds.passCodeOverlayDestination
        val shouldHandleBack = isInEnterPasscode || destinationId == AuthenticationIds.exitOnBackDestination

        // Passcode destinations and the exit destination finish the flow and trigger exitEvent.
        // clearOnBack reports to the view model, then goes back. conditionalExit finishes only
        // when shouldFinishOnBack is true. finishOnBack finishes without exitEvent, and any other
        // id, null included, takes the default.
        when {
            shouldHandleBack -> {
                viewModel.onBackNavigation()
                ActivityExtensions.finishFlow(this)
                viewModel.exitEvent().trigger()
            }

            destinationId == AuthenticationIds.clearOnBackDestination -> {
                viewModel.onBackNavigation()
                defaultNavigateUp()
            }

            destinationId == AuthenticationIds.conditionalExitDestination -> {
                viewModel.onBackNavigation()
                if (viewModel.shouldFinishOnBack()) {
                    ActivityExtensions.finishFlow(this)
                } else {
                    defaultNavigateUp()
                }
            }

            destinationId == AuthenticationIds.finishOnBackDestination -> {
                viewModel.onBackNavigation()
                ActivityExtensions.finishFlow(this)
            }

            else -> {
                defaultNavigateUp()
            }
        }
        return true
    }

    private fun lockOrientation(activity: Activity) {
        activity.requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun proceedDeepLinkIfExisting() {
        lifecycleScope.launch {
            val deepLink = deepLinkViewModel.deepLink
            if (deepLink != null) {
                // This exact link goes straight to the initial-login destination; any other link
                // is parsed and passed on with deepLinkPopUpDestination.
                if (deepLink == "exampleapp://initial_login") {
                    navController.p(AuthenticationIds.initialLoginDestination)
                } else {
                    CommonExtensions.navigateDeepLink(
                        navController,
                        Uri.parse(deepLink),
                        AuthenticationIds.deepLinkPopUpDestination
                    )
                }
            }
        }
    }

    private fun obtainEnterPassCodeSharedViewModel(): EnterPassCodeSharedViewModel {
        return k5b(this).a(EnterPassCodeSharedViewModel::class.java)
    }

    private fun obtainByPassLoginEventViewModel(): ByPassLoginEventViewModel {
        return k5b(this).a(ByPassLoginEventViewModel::class.java)
    }

    private fun obtainSelectOtpMethodViewModel(): SelectOtpMethodViewModel {
        return k5b(this, selectOtpMethodViewModelFactory).a(SelectOtpMethodViewModel::class.java)
    }
}
