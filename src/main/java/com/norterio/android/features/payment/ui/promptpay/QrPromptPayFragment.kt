/*
 * Shows a PromptPay QR slip built from navigation arguments and maps view model events to view and
 * navigation changes. onCreateView fills the phone, amount, expiry and QR views from navArgs and
 * passes the amount and expiry millis to the view model. onViewCreated then checks storage
 * permissions. That either fires saveImageEvent at once or requests the permissions, and the
 * permission result fires it too. Replies from the yes/no dialog arrive through an activity-scoped
 * view model and pop the back stack.
 */
package com.norterio.android.features.payment.ui.promptpay

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import com.norterio.common.core.domain.shared.model.Language
import norterio.BaseFragment2
import norterio.NavigationIds
import norterio.NumberFormatter
import norterio.PermissionUtils
import norterio.PromptPayDirections
import norterio.PwaWebViewEventViewModel
import norterio.QrPromptPayBinding
import norterio.QrPromptPayFragmentArgs
import norterio.QrPromptPayViewModel
import norterio.StringResources
import norterio.TextFormatter
import norterio.ViewCapture
import norterio.YesNoDialogArgs
import norterio.YesNoDialogFragmentViewModel
import norterio.currentLanguage
import norterio.observe

class QrPromptPayFragment : BaseFragment2<QrPromptPayViewModel>() {

    lateinit var binding: QrPromptPayBinding

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance, and
     * values they post are seen here.
     */
    val yesNoViewModel by lazy {
        ViewModelProvider(requireActivity()).get(YesNoDialogFragmentViewModel::class.java)
    }

    private val pwaEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PwaWebViewEventViewModel::class.java)
    }

    /**
     * Resolved on first access; ArgumentsProvider throws IllegalStateException if the fragment has
     * no arguments.
     */
    private val navArgs by NavArgsLazy(QrPromptPayFragmentArgs::class, ArgumentsProvider(this))

    companion object {
        // Matched in onRequestPermissionsResult to recognise the reply to this fragment's own
        // permission request.
        private const val REQUEST_CAPTURE_SLIP = 252
    }

    private fun captureSlipBitmap() {
        val view = binding.promptPaySlipContainer
        viewModel.setSlipBitmap(ViewCapture.capture(view))
    }

    private fun captureSlipAsync() {
        // post runs the capture later on the UI thread, after work already queued such as a
        // pending layout, rather than during the observer callback.
        binding.promptPaySlipContainer.post {
            captureSlipBitmap()
        }
    }

    private fun checkStoragePermissions() {
        // Both permissions must be granted. If context is null, let yields null, which is not
        // true, so the code falls through to requesting them.
        if (
            context?.let { PermissionUtils.isGranted(it, Manifest.permission.READ_EXTERNAL_STORAGE) } == true &&
            context?.let { PermissionUtils.isGranted(it, Manifest.permission.WRITE_EXTERNAL_STORAGE) } == true
        ) {
            viewModel.saveImageEvent.call()
        } else {
            // Requested through the fragment, so the result is delivered to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                REQUEST_CAPTURE_SLIP
            )
        }
    }

    /**
     * The dialog's answers come back through yesNoViewModel's amountStatusEvent and
     * expiryStatusEvent, observed in observeEvents.
     */
    private fun showDialog() {
        // Request code 10 is what the yes/no dialog results are checked against
        navController.navigate(
            NavigationIds.yesNoDialog,
            YesNoDialogArgs(
                title = getString(StringResources.dialogTitle),
                message = getString(StringResources.dialogMessage),
                positiveButtonLabel = getString(StringResources.dialogPositive),
                positiveButtonColor = 0,
                positiveButtonTextColor = 0,
                negativeButtonLabel = getString(StringResources.dialogNegative),
                negativeButtonTextColor = 0,
                requestCode = 10,
                replaceCurrentDestination = true
            ).toBundle()
        )
    }

    private fun shareImage(intentUri: Uri) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, intentUri)
        }
        startActivity(Intent.createChooser(shareIntent, "Share QR Image"))
    }

    override fun observeEvents() {
        super.observeEvents()
        observe(viewModel.saveImageEvent) {
            captureSlipAsync()
            // Each save also asks the view model for a 5000 ms (5 second) refresh delay.
            viewModel.setRefreshDelay(5000L)
        }

        observe(viewModel.showSavedImagePopupEvent) {
            binding.promptPaySavedImagePopup.visibility = View.VISIBLE
        }

        observe(viewModel.hideSavedImagePopupEvent) {
            binding.promptPaySavedImagePopup.visibility = View.GONE
        }

        observe(viewModel.navigateEvent) {
            navController.navigate(PromptPayDirections.Home.toDirections())
        }

        observe(viewModel.hideAmountEvent) {
            binding.promptPayAmountImageView.visibility = View.GONE
            binding.promptPayAmountLabelTextView.visibility = View.GONE
            binding.promptPayAmountTextView.visibility = View.GONE
        }

        observe(viewModel.showDialogEvent) {
            showDialog()
        }

        observe(viewModel.shareImageEvent) {
            // The event value may be null; only a non-null Uri opens the share chooser.
            it?.let { shareImage(it) }
        }

        observe(viewModel.closeEvent) {
            // PWA event state is reset before leaving, so it does not carry over to the previous
            // destination.
            pwaEventViewModel.reset()
            navController.popBackStack()
        }

        // Observed with viewLifecycleOwner, so these observers stop when the fragment's view is
        // destroyed.
        yesNoViewModel.amountStatusEvent.observe(viewLifecycleOwner) {
            onAmountStatusChanged(it)
        }
        yesNoViewModel.expiryStatusEvent.observe(viewLifecycleOwner) {
            onExpiryStatusChanged(it)
        }
    }

    override fun createViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(QrPromptPayViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If context is null, the comparison is false and the Thai flag is set to false.
        viewModel.isThaiLanguage.value = context?.currentLanguage() == Language.TH
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = QrPromptPayBinding.inflate(inflater)
        // Lets the data-bound layout observe LiveData from the view model for the view's lifetime.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.promptPayActions.viewModel = viewModel

        binding.promptPayPhoneTextView.text = TextFormatter.formatPhone(navArgs.payload.phoneNumber)
        // formatOrDefault copes with an amount that may be null.
        binding.promptPayAmountTextView.text = TextFormatter.formatAmount(NumberFormatter.formatOrDefault(navArgs.payload.amount), requireContext())
        binding.promptPayExpireTextView.text = String.format(
            getString(StringResources.qrExpireFormat),
            viewModel.formatExpireDate(navArgs.payload.expireDate)
        )

        // The QR is decoded only when the payload string is non-null and non-empty; otherwise the
        // image view is left unchanged.
        navArgs.payload.qr?.takeIf { it.isNotEmpty() }?.let {
            binding.promptPayQrLayout.qrImageView.setImageBitmap(viewModel.decodeQrBitmap(it))
        }
        viewModel.setAmount(navArgs.payload.amount ?: 0.0)
        // countDown is taken as seconds and turned into milliseconds, for example 300 becomes
        // 300000. A missing countDown gives 0, and a missing amount gives 0.0.
        viewModel.setExpiryMillis(navArgs.payload.countDown?.toLong()?.times(1000L) ?: 0L)
        return binding.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Saving fires on this request code whatever grantResults hold, including denial.
        if (requestCode == REQUEST_CAPTURE_SLIP) {
            viewModel.saveImageEvent.call()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs every time the view is created, so the save flow starts as soon as the screen
        // opens.
        checkStoragePermissions()
    }

    private fun onAmountStatusChanged(data: Int?) {
        // Pops once for any value. When the value is 10, the request code set in showDialog, it
        // pops a second time.
        navController.popBackStack()
        if (data == 10) {
            navController.popBackStack()
        }
    }

    private fun onExpiryStatusChanged(data: Int?) {
        // Only the value 10 pops; any other value, including null, leaves navigation as it is.
        if (data == 10) {
            navController.popBackStack()
        }
    }
}
