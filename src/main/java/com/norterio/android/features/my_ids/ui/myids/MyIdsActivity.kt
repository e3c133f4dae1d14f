/*
 * Runs a flow that first opens a details screen and ends by sending its outcome to a caller URL.
 * On a fresh start it posts a navigation to the details screen, passing arguments copied from
 * navArgs. It also observes two shared view models. A consent-error event or a positive-button
 * server-error event each build an "N" result and redirect. A cancel event only pops the back
 * stack. redirectWithResult percent-encodes each field, appends the fields to the decoded base
 * URL, opens that URI with ACTION_VIEW and finishes the task's affinity.
 */
package com.norterio.android.features.my_ids.ui.myids

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.navArgs
import com.norterio.common.core.domain.my_ids.model.MyIdsResult
import com.norterio.common.core.domain.my_ids.model.MyIdsResultStatus
import javax.inject.Inject
import norterio.ActivityInjector
import norterio.AppThemes
import norterio.BaseActivity
import norterio.CommonErrorDialogSharedViewModel
import norterio.DateTime
import norterio.Delays
import norterio.MyIdsActivityBinding
import norterio.MyIdsActivityViewModel
import norterio.MyIdsNavActions
import norterio.MyIdsViewIds
import norterio.MyIdsViewModel
import norterio.ObserveExtensions
import norterio.RedirectParams
import norterio.SharedEventViewModel
import norterio.ViewModelFactoryHolder
import norterio.formatDateTime

class MyIdsActivity : BaseActivity<MyIdsActivityViewModel>() {

    /**
     * Lazy because the nav host view exists only after setContentView in onCreate, so reading this
     * any earlier would fail to find it.
     */
    private val navController: NavController by lazy {
        findNavController(MyIdsViewIds.navHostFragmentContentMain)
    }

    private val myIdsViewModel by navArgs<MyIdsViewModel>()

    /**
     * Set by ActivityInjector.inject in onCreate. confirmCancelViewModel's lazy initializer reads
     * it, so that property must not be touched before injection.
     */
    @Inject
    lateinit var cancelDialogFragmentViewModelFactory: ViewModelFactoryHolder<SharedEventViewModel>
    private val confirmCancelViewModel: SharedEventViewModel by lazy {
        ViewModelProvider(
            this,
            cancelDialogFragmentViewModelFactory
        )[SharedEventViewModel::class.java]
    }

    /**
     * Scoped to this activity, so any fragment that asks the activity's provider for this class
     * gets the same instance and its events reach this activity.
     */
    private val errorDialogViewModel by lazy {
        ViewModelProvider(this)[CommonErrorDialogSharedViewModel::class.java]
    }

    override fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[MyIdsActivityViewModel::class.java]
    }

    override fun onBackPressed() {
        // Back is ignored while one of the flow's own screens is shown
        val currentFragmentId = navController.currentDestination?.id
        // A null destination id matches none of these checks, so it also falls through to the
        // default back handling.
        if (currentFragmentId != MyIdsViewIds.detailsDestination &&
            currentFragmentId != MyIdsViewIds.consentDestination &&
            currentFragmentId != MyIdsViewIds.noEnrollmentDestination &&
            currentFragmentId != MyIdsViewIds.retryDestination &&
            currentFragmentId != MyIdsViewIds.cancelDestination
        ) {
            super.onBackPressed()
        }
    }

    private lateinit var binding: MyIdsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before observeViewModels, because observing creates
        // confirmCancelViewModel from the injected factory.
        ActivityInjector.inject(this)
        setTheme(AppThemes.appTheme)
        binding = MyIdsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        observeViewModels()
        // Skipped after recreation, since the nav controller restores its own back stack and a
        // second navigate would stack another details screen.
        if (savedInstanceState == null) {
            viewModel.trackScreenView()
            // Posted so the navigation runs after onCreate returns, not in the middle of it.
            binding.contentContainer.post {
                openIdsDetails()
            }
        }
    }

    fun observeViewModels() {
        ObserveExtensions.observe(this, confirmCancelViewModel.consentErrorEvent) {
            redirectWithResult(
                MyIdsResult(
                    verificationResult = "N",
                    status = MyIdsResultStatus.ERROR_CONSENT,
                )
            )
        }
        ObserveExtensions.observe(this, confirmCancelViewModel.cancelEvent) {
            navController.popBackStack()
        }
        // Only BUTTON_POSITIVE redirects. Any other button, or a null value, is ignored.
        ObserveExtensions.observeNullable(this, errorDialogViewModel.serverErrorEvent) {
            when (it) {
                DialogInterface.BUTTON_POSITIVE -> {
                    redirectWithResult(
                        MyIdsResult(
                            verificationResult = "N",
                            status = MyIdsResultStatus.ERROR_SERVER,
                        )
                    )
                }
                else -> Unit
            }
        }
    }

    fun openIdsDetails() {
        val navArgs: Bundle = RedirectParams(
            clientId = myIdsViewModel.clientId,
            givenName = myIdsViewModel.givenName.replace(" ", "+"),
            familyName = myIdsViewModel.familyName.replace(" ", "+"),
            nationalId = myIdsViewModel.nationalId,
            baseUrl = myIdsViewModel.baseUrl,
            state = myIdsViewModel.state,
            nonce = myIdsViewModel.nonce,
            sessionKey = myIdsViewModel.sessionKey,
        ).toBundle()

        navController.navigate(MyIdsNavActions.openDetails, navArgs)
    }

    fun onCancelConfirmed() {
        confirmCancelViewModel.confirmCancel()
        navController.navigate(MyIdsViewIds.confirmCancelDestination)
    }

    fun redirectWithResult(result: MyIdsResult) {
        // Each value is encoded on its own, so an '&' or '=' inside a value cannot split the
        // query. The colons in the timestamp, for example, become %3A.
        val state = Uri.encode(myIdsViewModel.state)
        val now = DateTime.now()
        val dateTimeFormat = "yyyy-MM-dd'T'HH:mm:ss"
        val timestamp = Uri.encode(now.formatDateTime(dateTimeFormat, false))
        val code = Uri.encode(result.code)
        val verificationResult = Uri.encode(result.verificationResult)
        val statusCode = Uri.encode(result.status.code)
        val statusDescription = Uri.encode(result.status.description)
        val statusResult = Uri.encode(result.status.result)

        // Only an exact "Y" counts as success. Both "N" results built in observeViewModels take
        // the error branch.
        val hasSuccessfulResult = result.verificationResult == "Y"

        // The success form ends with res_desc. The error form instead adds error, from
        // status.result, and error_desc.
        val queryParams = when (hasSuccessfulResult) {
            true -> "state=$state&timestamp=$timestamp&code=$code&verification_result=$verificationResult&res_code=$statusCode&res_desc=$statusDescription"
            else -> "state=$state&timestamp=$timestamp&code=$code&verification_result=$verificationResult&res_code=$statusCode&error=$statusResult&error_desc=$statusDescription"
        }

        // The base is decoded before the '?' test. A base without a query gets '?', and one that
        // already holds a query such as a=1 gets '&'.
        val baseUrl = Uri.decode(myIdsViewModel.baseUrl)
        val hasQueryParams = baseUrl.contains('?')
        val separator = if (hasQueryParams.not()) {
            "?"
        } else {
            "&"
        }

        val uri = Uri.parse(
            baseUrl + separator + queryParams
        )
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = uri
        }
        startActivity(intent)
        // Closes this activity along with the activities below it in the task that share its
        // affinity, so returning to the app does not land back in the flow.
        finishAffinity()
    }

    fun finishAfterDelay(result: MyIdsResult) {
        // After 5000 ms the current screen is popped, and then the redirect runs.
        Delays.runAfter(5_000) {
             navController.popBackStack()
             redirectWithResult(result)
        }
    }
}
