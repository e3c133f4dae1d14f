/*
 * Scans a QR or barcode from the camera or from a gallery image and returns the outcome to the
 * calling activity as a result. onViewCreated starts a single decode, or first asks for camera
 * permission. Each decoded text goes through processCode. In return-code mode, or when the popup
 * browser's open button is tapped for a web URL, the activity finishes with the text. Other
 * non-empty text goes to a merchant lookup, and its response finishes the activity. After the
 * popup browser or the error screen is shown, setTurnOnScannerTimer starts decoding again five
 * seconds later. Activity-scoped view models carry click events from the error screen, the popup
 * browser and the common error dialog back here.
 */
package com.norterio.android.features.qr_scanner.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.Size
import com.norterio.android.R
import com.norterio.common.core.domain.barcode_scanner.model.GetMerchantQrKtbResponse
import com.zalvemex.android.library_base.ui.dialog.commonerror.CommonErrorDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import norterio.BaseFragment2
import norterio.CommonErrorDialogFragmentSharedViewModel
import norterio.FragmentScanBarcodeBinding
import norterio.ScanBarcodeErrorViewModel
import norterio.ScanBarcodeFragmentArgs
import norterio.ScanBarcodePopupBrowserFragmentArgs
import norterio.ScanBarcodePopupBrowserViewModel
import norterio.ScanBarcodeViewModel
import norterio.getCurrentLanguage
import norterio.isPermissionGranted
import norterio.observeEvent
import java.net.HttpURLConnection

class ScanBarcodeFragment : BaseFragment2<ScanBarcodeViewModel>() {
    companion object {
        /**
         * These request codes tell the permission and picker callbacks apart in
         * onRequestPermissionsResult and onActivityResult.
         */
        private const val REQUEST_CAMERA_PERMISSION = 250
        private const val REQUEST_STORAGE_PERMISSION = 251
        private const val REQUEST_PICK_IMAGE = 252
        /**
         * Keys under which results are put on the Intent passed to setResult.
         */
        private const val EXTRA_KTB_MERCHANT = "ktb_merchant"
        private const val EXTRA_CODE = "code"
    }

    private lateinit var binding: FragmentScanBarcodeBinding
    /**
     * Navigation arguments; isReturnCode makes processCode skip the URL and merchant handling.
     */
    private val fragmentViewModel: ScanBarcodeFragmentArgs by navArgs()

    /**
     * Obtained from the activity, so any fragment of the same activity that asks for these types
     * gets the same instances. Their events are observed below.
     */
    private val errorViewModel: ScanBarcodeErrorViewModel by lazy { ViewModelProvider(requireActivity()).get(ScanBarcodeErrorViewModel::class.java) }
    private val commonErrorViewModel: CommonErrorDialogFragmentSharedViewModel by lazy { ViewModelProvider(requireActivity()).get(CommonErrorDialogFragmentSharedViewModel::class.java) }
    private val popupBrowserViewModel: ScanBarcodePopupBrowserViewModel by lazy { ViewModelProvider(requireActivity()).get(ScanBarcodePopupBrowserViewModel::class.java) }

    /**
     * Holds the last web URL from the moment the popup browser opens until its open click. It
     * stays empty before that.
     */
    private var scannedCode: String = ""

    override fun initViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ScanBarcodeViewModel::class.java)
    }

    override fun bindObservers() {
        super.bindObservers()
        observeViewModels()
    }

    private fun observeViewModels() {
        viewModel.apply {
            backClickEvent().observe(viewLifecycleOwner) { onTriggerCall(this) }
            galleryClickEvent().observe(viewLifecycleOwner) { onStoragePermissionRequested() }
            // A null merchant emission is ignored.
            merchantQrKtbEvent().observe(viewLifecycleOwner) { finishWithMerchant(it ?: return@observe) }
            genericErrorEvent().observe(viewLifecycleOwner) { showGenericError() }
            errorMessageEvent().observe(viewLifecycleOwner) { errorMessage -> showErrorMessage(errorMessage) }
            scanErrorEvent().observe(viewLifecycleOwner) { onScanFailed() }
        }

        // Both error dialogs below are created with HTTP_INTERNAL_ERROR (500), so dismissing
        // either one starts a fresh single decode.
        observeEvent(commonErrorViewModel.dismissedErrorCode()) { code -> if (code == 500) startScanner() }

        errorViewModel.apply {
            closeClickEvent().observe(viewLifecycleOwner) { onErrorRetry() }
            tryAgainClickEvent().observe(viewLifecycleOwner) { onErrorDismissed() }
        }

        popupBrowserViewModel.apply {
            openClickEvent().observe(viewLifecycleOwner) { onPopupCodeSelected() }
            closeClickEvent().observe(viewLifecycleOwner) { onPopupClosed() }
        }
    }

    /**
     * Runs on the error screen's close click. It pops that screen and fires the view model's close
     * event.
     */
    private fun onErrorRetry() {
        navController.popBackStack()
        viewModel.closeEvent().call()
    }

    /**
     * Runs on the try-again click. It pops the error screen and resumes the camera preview.
     */
    private fun onErrorDismissed() {
        navController.popBackStack()
        resumeScanner()
    }

    /**
     * Returns the URL saved when the popup opened. finishWithCode trims it.
     */
    private fun onPopupCodeSelected() {
        finishWithCode(scannedCode)
    }

    private fun onPopupClosed() {
        resumeScanner()
    }

    private fun onTriggerCall(viewModel: ScanBarcodeViewModel) {
        viewModel.closeEvent().call()
    }

    private fun onStoragePermissionRequested() {
        // Elvis binds tighter than &&, so a null context counts as not granted. Both storage
        // permissions must be held.
        val isGranted = context?.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE) ?: false
            && context?.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) ?: false

        if (isGranted) {
            openGalleryPicker()
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_STORAGE_PERMISSION
            )
        }
    }

    private fun finishWithMerchant(response: GetMerchantQrKtbResponse) {
        Intent().run {
            putExtra(EXTRA_KTB_MERCHANT, response)
            // The result is set before finish() so the caller receives RESULT_OK with the extra.
            requireActivity().setResult(Activity.RESULT_OK, this)
            requireActivity().finish()
        }
    }

    private fun showGenericError() {
        val message = getString(R.string.error_message_generic)

        CommonErrorDialogFragment
            .newInstance(HttpURLConnection.HTTP_INTERNAL_ERROR, message)
            .show(childFragmentManager, CommonErrorDialogFragment::class.java.simpleName)
    }

    private fun showErrorMessage(errorMessage: String) {
        CommonErrorDialogFragment
            .newInstance(HttpURLConnection.HTTP_INTERNAL_ERROR, errorMessage)
            .show(childFragmentManager, CommonErrorDialogFragment::class.java.simpleName)
    }

    private fun onScanFailed() {
        // Shows the error destination, then schedules a new decode in five seconds.
        navController.navigate(R.id.scanBarcodeErrorFragment)
        setTurnOnScannerTimer()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A lifecycle owner on the binding lets LiveData expressions in the layout update.
        binding = FragmentScanBarcodeBinding.inflate(inflater).apply { lifecycleOwner = viewLifecycleOwner }
        viewModel.apply {
            // The current language is placed in the view model before it is bound to the layout.
            language().value = context?.getCurrentLanguage()
            binding.setViewModel(this)
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The camera is paused and resumed with the fragment so it does not run in the background.
        pauseScanner()
    }

    override fun onResume() {
        super.onResume()
        resumeScanner()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each request code maps to the action that was waiting on that permission.
        when (requestCode) {
            REQUEST_CAMERA_PERMISSION -> startScanner()
            REQUEST_STORAGE_PERMISSION -> openGalleryPicker()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isCameraPermissionGranted = context?.isPermissionGranted(Manifest.permission.CAMERA) ?: false
        // The framing rect is set up whichever branch runs.
        if (isCameraPermissionGranted) startScanner() else requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
        setupFramingRect()
    }

    // region barcode scanner

    private val barcodeCallback: BarcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult?) {
            // A missing result is passed on as null, which processCode treats like empty text.
            processCode(result?.text)
        }

        override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {
        }
    }

    private fun setupFramingRect() {
        val view = binding.scanFrame
        // post runs after layout, so width and height are measured. For example, a 330x330 frame
        // gives a 300x300 framing rect.
        view.post {
            val width = view.width - 30
            val height = view.height - 30
            binding.barcodeScanner.barcodeView.setFramingRectSize(Size(width, height))
        }
    }

    private fun startScanner() {
        // decodeSingle stops after one result, so every later scan needs another call, from the
        // timer or from the 500-dialog dismissal.
        binding.barcodeScanner.decodeSingle(barcodeCallback)
    }

    private fun resumeScanner() {
        binding.barcodeScanner.resume()
    }

    private fun pauseScanner() {
        binding.barcodeScanner.pause()
    }

    // endregion

    // region scanner logic

    private fun processCode(code: String?) {
            // In return-code mode any result finishes the activity, and null becomes an empty
            // string.
            if (fragmentViewModel.isReturnCode) {
                finishWithCode(code.orEmpty())
                return
            }

            if (viewModel.isWebUrl(code)) {
                scannedCode = code!!
                // The URL goes to the popup browser as a navigation argument. The timer closes the
                // popup after five seconds if it is still on top.
                val uri = ScanBarcodePopupBrowserFragmentArgs(code)
                navController.navigate(R.id.scanBarcodePopupBrowserFragment, uri.toBundle())
                setTurnOnScannerTimer()
                return
            }

            if (code.isNullOrEmpty().not()) {
                // The lookup answers through merchantQrKtbEvent or one of the error events. No
                // timer is set here, so decoding restarts only after a 500 dialog is dismissed.
                viewModel.getMerchantQrKtb(code!!)
                return
            }

            // Reached for null or empty text.
            navController.navigate(R.id.scanBarcodeErrorFragment)
            setTurnOnScannerTimer()
    }

    // Waits five seconds, closes the popup browser if it is still shown, then decodes again.
    private fun setTurnOnScannerTimer() {
        // Launched in the view lifecycle scope, so the wait is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            delay(5000)
            // Only the popup browser is popped. An error screen on top stays shown while decoding
            // restarts.
            if (navController.currentDestination?.id == R.id.scanBarcodePopupBrowserFragment) navController.popBackStack()
            binding.barcodeScanner.decodeSingle(barcodeCallback)
        }
    }

    // endregion

    // region gallery

    private fun openGalleryPicker() {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE asks for openable documents, and the type
        // limits them to images.
        Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }.also { intent ->
            startActivityForResult(intent, REQUEST_PICK_IMAGE)
        }
    }

    private fun decodeGalleryImage(data: Intent?) {
        val imageUri = data?.data
        val bitmap = MediaStore.Images.Media.getBitmap(requireContext().contentResolver, imageUri)
        // Text decoded from the image follows the same routing as a camera scan.
        processCode(viewModel.decodeQrCode(bitmap))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICK_IMAGE) decodeGalleryImage(data)
    }

    // endregion

    private fun finishWithCode(code: String) {
        Intent().run {
            // Surrounding whitespace is dropped, so " ABC \n" is returned as "ABC".
            putExtra(EXTRA_CODE, code.trim())
            requireActivity().setResult(Activity.RESULT_OK, this)
            requireActivity().finish()
        }
    }
}
