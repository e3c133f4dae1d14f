/*
 * Shows the user's usage and bill history list and turns taps on its rows into view model calls,
 * then reacts to the view model's events by navigating, showing the OTP or call-record-export
 * pickers, saving a bill PDF or sending Qualtrics survey properties. The e-bill download runs in a
 * loop: a row tap selects the bill, storage permissions are checked or requested, `downloadBill`
 * runs, and the `billPdfEvent` response body is written to the app's downloads folder and opened.
 * The selected bill lives in the view model, so it outlasts the permission dialog. Picker results
 * come back through `onActivityResult` and go to the view model.
 */
package com.norterio.android.features.usage_history.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ViewModelProvider
import com.norterio.android.features.usage_history.ui.model.UsageHistoryUi
import com.norterio.common.core.domain.analytic.model.QualtricsPropertiesData
import com.norterio.common.core.domain.login.model.OtpModule
import com.qualtrics.digital.Qualtrics
import norterio.BaseFragment2
import norterio.LeveledLog
import norterio.Navigation
import norterio.PickerOptions
import norterio.ResIds
import norterio.RouteDirections
import norterio.UrlUtils
import norterio.UsageHistoryAdapter
import norterio.UsageHistoryBinding
import norterio.UsageHistoryViewModel
import norterio.allGranted
import norterio.hasPermission
import norterio.navigateDeepLink
import norterio.observe
import norterio.toViewIntent
import java.io.File
import java.io.InputStream
import java.util.Locale

/**
 * Screen for usage history; `viewModel` is assigned in `initViewModel` and is read by the binding,
 * the observers and the click handlers.
 */
class UsageHistoryFragment : BaseFragment2<UsageHistoryViewModel>() {
    private lateinit var binding: UsageHistoryBinding
    /**
     * Built when the fragment is constructed, with its row callbacks bound to this fragment's
     * download and detail handlers.
     */
    private val adapter =
        UsageHistoryAdapter(::onDownloadEBillClicked, ::onUsageDetailClicked)

    /**
     * Assigned from outside this class; reading it before assignment throws
     * `UninitializedPropertyAccessException` when an OTP or export event arrives.
     */
    lateinit var navigation: Navigation

    override fun initViewModel() {
        // The provider is scoped to this fragment, so the view model survives configuration
        // changes but not the fragment's removal.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(UsageHistoryViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.usages) { adapter.submitList(it) }
        observe(viewModel.cdrExportEvent) { startCdrExport() }
        // The selected bill is read when the response arrives, not when it was requested; if the
        // selection is null, the downloaded body is dropped unread.
        observe(viewModel.billPdfEvent) { body ->
            val paid = viewModel.selectedPaid ?: return@observe
            // Gives "<app downloads dir>/AIS <billCycle>.pdf", e.g. billCycle "11/2026" becomes
            // ".../AIS 11-2026.pdf", with the space kept in the name.
            val path = buildPdfPath(paid.usageHistory.billCycle)
            // The file is written completely before `openFile` runs, because the view intent needs
            // a finished file on disk.
            writeBodyToFile(body.byteStream(), path)
            openFile(path)
        }
        // The result of this picker, with request code 2, comes back through `onActivityResult` to
        // `handleActivityResult`.
        observe(viewModel.otpEvent) { navigation.navigate(requireActivity(), this, REQUEST_OTP, PickerOptions.Otp()) }
        observe(viewModel.routeEvent) { route -> navigateToRoute(route) }
        observe(viewModel.usageDetailEvent) { paid -> navigateToUsageDetail(paid) }
        observe(viewModel.usageSummaryEvent) { navigateToUsageSummary() }
        observe(viewModel.qualtricsEvent) { sendQualtricsProperties() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UsageHistoryBinding.inflate(inflater)
        // Ties the binding's observed data to the view lifecycle, so updates stop once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.adapter = adapter
        // Clips the header's drawn content to its outline shape, such as rounded corners.
        binding.content.toolbar.header.clipToOutline = true
        binding.content.toolbar.backButton.setOnClickListener { onBackClicked() }
        binding.content.toolbar.helpButton.setOnClickListener { onHelpClicked() }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Clears any pending bill whenever the screen leaves the foreground.
        if (viewModel.pendingPaid != null) viewModel.clearPendingPaid()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1 matches the request made in `onDownloadEBillClicked`, and the selection made
        // there before the request lets the download resume. If permission is denied, nothing
        // happens.
        if (requestCode == 1 && grantResults.allGranted()) {
            if (viewModel.selectedPaid != null) {
                viewModel.downloadBill()
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code is forwarded, but only the result code is passed; the returned intent
        // data is ignored.
        viewModel.handleActivityResult(requestCode, resultCode)
    }

    private fun onHelpClicked() {
        viewModel.onHelp()
    }

    private fun onBackClicked() {
        viewModel.onBack()
    }

    private fun onDownloadEBillClicked(paid: UsageHistoryUi.Paid) {
        // The bill is selected first, so both the granted path and the deferred path after the
        // permission dialog use the same selection.
        viewModel.selectPaid(paid)
        // A detached fragment has no context, so both checks count as not granted and the
        // permission request path is taken.
        val readGranted = context?.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) ?: false
        val writeGranted= context?.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ?: false
        if(readGranted && writeGranted) {
            viewModel.downloadBill()
        } else {
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
        }
    }

    private fun startCdrExport() {
        navigation.navigate(
            requireActivity(), this, REQUEST_CDR_EXPORT, PickerOptions.CdrExport(
                resId = ResIds.cdrExport,
                module = OtpModule.CDR_EXPORT
            )
        )
    }

    private fun navigateToRoute(route: String) {
        navController.navigate(RouteDirections.create(route))
    }

    private fun onUsageDetailClicked(paid: UsageHistoryUi.Paid) {
        viewModel.openDetail(paid)
    }

    private fun navigateToUsageDetail(paid: UsageHistoryUi.Paid) {
        val controller = navController
        // The detail screen gets a deep link with the bill's period, event sequence and invoice
        // number as query values, with the type fixed to `POST_PAID`.
        val url = UrlUtils.withQuery("norterio://usageDetailRouter", mapOf(
            "type" to "POST_PAID",
            "startDate" to paid.usageHistory.periodFrom,
            "endDate" to paid.usageHistory.periodTo,
            "fromBillingHistory" to true,
            "seqNum" to paid.usageHistory.eventSeq,
            "invoiceId" to paid.usageHistory.invoiceNumber
        ))
        controller.navigateDeepLink(url.toUri())
    }

    private fun navigateToUsageSummary() {
        navController.navigateDeepLink("norterio://UsageSummary".toUri())
    }

    private fun openFile( path: String){
        try {
            // Failures, such as no installed app being able to view the file, are logged and
            // swallowed.
            startActivity(toViewIntent(requireContext(), File(path)))
        } catch (e: Exception) {
            LeveledLog.error(e)
        }
    }
    /**
     * `getExternalFilesDir` returns null when shared storage is unavailable, so callers can get
     * null here.
     */
    private fun downloadDirectory(): String? {
      return  requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
    }

    /**
     * Returns the number of bytes copied. `use` closes both streams even if the copy throws, and
     * any existing file at the path is truncated and overwritten.
     */
    private fun writeBodyToFile(inputStream: InputStream, path: String): Long {
        return inputStream.use { input ->
            File(path).outputStream().use { output -> input.copyTo(output) }
        }
    }

    private fun buildPdfPath(billCycle: String): String {
        // Slashes are replaced because a `/` in the bill cycle would otherwise be read as a
        // subfolder.
        return "${downloadDirectory()}/AIS ${billCycle.replace('/', '-')}.pdf"
    }

    private fun sendQualtricsProperties(){
        try {
            // Takes the first configured locale, so "en_US" becomes "EN_US".
            val locale = ConfigurationCompat.getLocales(requireContext().resources.configuration)[0]
                .toString().uppercase(Locale.getDefault())
            // All properties are set before `evaluateIntercept`, so the intercept evaluation can
            // see them.
            Qualtrics.instance().properties
                .setString(QualtricsPropertiesData.LANGUAGE.value, locale)
            Qualtrics.instance().properties
                .setString(QualtricsPropertiesData.N_TYPE.value, viewModel.userInfo?.networkType)
            Qualtrics.instance().properties
                .setString(QualtricsPropertiesData.EVENT.value, "view")
            Qualtrics.instance().properties
                .setString(QualtricsPropertiesData.SCREEN_NAME.value, "bill_history")
            Qualtrics.instance().properties
                .setString(QualtricsPropertiesData.PRIVATE_2.value, viewModel.privateId.value?.privateid)
            Qualtrics.instance().properties
                .setString(QualtricsPropertiesData.SEGMENT.value, viewModel.segment(requireContext()))

            LeveledLog.info("OK :---------- Qualtrics ------------")
            LeveledLog.info("OK : Qualtrics setString ${QualtricsPropertiesData.LANGUAGE.value} : $locale")
            LeveledLog.info("OK : Qualtrics setString ${QualtricsPropertiesData.N_TYPE.value} : ${viewModel.userInfo?.networkType}")
            LeveledLog.info("OK : Qualtrics setString ${QualtricsPropertiesData.SCREEN_NAME.value} : bill_history")
            LeveledLog.info("OK : Qualtrics setString ${QualtricsPropertiesData.EVENT.value} : view")
            LeveledLog.info("OK : Qualtrics setString ${QualtricsPropertiesData.PRIVATE_2.value} : ${viewModel.privateId.value?.privateid}")
            LeveledLog.info("OK : Qualtrics setString ${QualtricsPropertiesData.SEGMENT.value} :  ${viewModel.segment(requireContext())}")
            LeveledLog.info("OK :---------- Qualtrics ------------")

            Qualtrics.instance().evaluateIntercept("SI_INTERCEPT_ID_PLACEHOLDER") { interceptResult ->

                LeveledLog.info("OK : evaluateProject ${interceptResult.interceptID}: ${interceptResult.passed()}")

                if (interceptResult.passed()) {

                    // The callback can run after the fragment is detached; in that case there is
                    // no activity to show the intercept on, so it is skipped.
                    val hostActivity = activity ?: return@evaluateIntercept
                    Qualtrics.instance().displayIntercept(hostActivity, interceptResult.interceptID)
                    LeveledLog.info("OK : evaluateProject ${interceptResult.interceptID}: ${interceptResult.interceptID}")
                } else {
                    LeveledLog.info("OK : evaluateProject ${interceptResult.interceptID}: ${interceptResult.passed()}")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Request codes passed to `navigation.navigate` for the OTP and call-record-export
         * pickers.
         */
        const val REQUEST_OTP = 2
        const val REQUEST_CDR_EXPORT = 1
    }
}
