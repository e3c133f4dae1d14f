/*
 * Hosts a web page in a WebView and links it to native features. The page calls the methods marked
 * as JavaScript interfaces through the name "Android". The fragment answers by navigating,
 * scanning barcodes, saving or downloading files, printing, and granting camera, microphone and
 * location access. onViewCreated wires the WebView callbacks and loads either the argument URL or
 * inline HTML, and startLoading writes user values into the page's localStorage each time a page
 * starts. Activity and permission results come back through onActivityResult and
 * onRequestPermissionsResult, keyed by request code, and the pending WebView callbacks wait in
 * fields until then.
 */
package com.norterio.android.pwa_webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.norterio.common.core.util.QualtricsManager
import com.qualtrics.digital.Qualtrics

import java.io.File
import java.io.IOException
import java.net.URISyntaxException
import java.util.Locale
import javax.inject.Inject

import norterio.AppContextHolder
import norterio.ApplicationViewModel
import norterio.BaseFragment
import norterio.ConfigurationCompat
import norterio.DeepLinks
import norterio.Destination
import norterio.ExternalLinkListener
import norterio.FlowType
import norterio.FragmentPwaWebviewBinding
import norterio.Logger
import norterio.NavArgsLazy
import norterio.Navigation
import norterio.PaymentEventViewModel
import norterio.PermissionUtils
import norterio.PwaWebViewViewModel
import norterio.PwaWebViewViewModelArgs
import norterio.R
import norterio.UrlConfig
import norterio.ViewModelProvider
import norterio.YesNoViewModel
import norterio.createFile
import norterio.getDownloadDirectory
import norterio.getOpenFileIntent
import norterio.getPictureDirectory
import norterio.goBackIfPossible
import norterio.hasPermission
import norterio.init
import norterio.isHmsAvailable
import norterio.isLocationEnabled
import norterio.loadHtml
import norterio.observe
import norterio.scanFile
import norterio.showToast
import norterio.writeBase64

class PwaWebViewFragment : BaseFragment<PwaWebViewViewModel>() {
    /**
     * Holds the file chooser callback from onShowFileChooser until the 8374 result reaches
     * onActivityResult. It must be assigned before that result is read, or the lateinit access
     * throws.
     */
    private lateinit var mUploadMessage: ValueCallback<Array<Uri>>
    /**
     * True while this screen is the primary navigation fragment, or while the current destination
     * carries one of the two web view deep links. sessionTimeout acts only when it is true.
     */
    private var primaryNavigation = false
    /**
     * Kept so that a matching answer from the shared yes/no dialog can still proceed the pending
     * SSL error.
     */
    private var sslHandler: SslErrorHandler? = null
    private lateinit var mContext: Context
    private val applicationViewModel by lazy { createApplicationViewModel() }
    private val yesNoViewModel by lazy { ViewModelProvider(requireActivity()).get(YesNoViewModel::class.java) }
    private val eventViewModel by lazy { ViewModelProvider(requireActivity()).get(PaymentEventViewModel::class.java) }
    /**
     * Navigation arguments are read lazily from the fragment bundle, and reading them throws when
     * the bundle is null.
     */
    private val argsViewModel: PwaWebViewViewModelArgs by NavArgsLazy(PwaWebViewViewModelArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private lateinit var binding: FragmentPwaWebviewBinding

    @Inject
    lateinit var navigation: Navigation
    /**
     * Set only by onPaymentSuccess from the page. It is read when the page closes the view and in
     * navigateBack.
     */
    private var paymentCompleted = false

    /**
     * Opens the barcode scanner; the scanned code is passed back to the page.
     */
    @Suppress("unused", "MemberVisibilityCanBePrivate")
    @android.webkit.JavascriptInterface
    fun scanBarcode() {
        val serviceOptions = Destination.BarcodeOptions(isMultiProcessor = true)
        // Request code 6539 is matched in onActivityResult, where the "code" extra is handed to
        // injectBarcode.
        navigation.navigateForResult(requireActivity(), this, 6539, serviceOptions)
    }

    @Suppress("unused", "MemberVisibilityCanBePrivate")
    @android.webkit.JavascriptInterface
    fun goToHome() {
        viewModel.exit()
    }

    @Suppress("unused", "MemberVisibilityCanBePrivate")
    @android.webkit.JavascriptInterface
    fun autoCapturePayment(fileName: String, data: String) {
        Logger.d("autoCapturePayment $fileName")
    }

    @Suppress("unused", "MemberVisibilityCanBePrivate")
    @android.webkit.JavascriptInterface
    fun sharePayment(fileName: String, data: String) {
        Logger.d("sharePayment $fileName")
    }

    @Suppress("unused", "MemberVisibilityCanBePrivate")
    @android.webkit.JavascriptInterface
    fun sessionTimeout() {
        // The page's timeout is ignored unless this screen is primary, so only the screen in front
        // reacts to it.
        if (primaryNavigation) {
            viewModel.onSessionTimeout()
        }
    }

    @Suppress("unused", "MemberVisibilityCanBePrivate")
    @android.webkit.JavascriptInterface
    fun closeWebView() {
        // The survey is shown only when the page reported a payment success earlier in this
        // fragment's life.
        if (paymentCompleted) {
            sendSurveyEvent()
        }
        viewModel.exit()
    }

    private fun sendSurveyEvent() {
        // Maps the screen title to a survey subcategory. The Thai or English bill-payment title
        // gives PAYMENT, and the Thai or English top-up title gives TOP_UP. Any other title is
        // passed on unchanged. The false argument makes the comparison case-sensitive, so
        // "Payment" maps to PAYMENT while "payment" falls through to the raw title.
        val eventName = when {
            argsViewModel.title.equals("จ่ายบิล", false) || argsViewModel.title
                .equals("Payment", false) -> QualtricsManager.SubCategory.PAYMENT.value

            argsViewModel.title.equals("เติมเงิน", false) || argsViewModel.title
                .equals("Top Up", false) -> QualtricsManager.SubCategory.TOP_UP.value

            else -> argsViewModel.title
        }
        // The language argument is the first configured locale uppercased, for example th_TH
        // becomes "TH_TH". The network type falls back to a single space when user info is
        // missing.
        viewModel.qualtricsManager.showSurvey(
            requireActivity(),
            QualtricsManager.Category.OVERALL_APP.value,
            ConfigurationCompat.getLocales(mContext.resources.configuration).get(0).toString()
                .uppercase(Locale.getDefault()),
            viewModel.userInfo?.networkType ?: " ",
            action = QualtricsManager.Action.VIEW.value,
            subCategory = eventName,
            surveyFlag = "Y"
        )
    }

    @android.webkit.JavascriptInterface
    fun onPaymentSuccess() {
        Logger.v("onPaymentSuccess")
        // Only records the flag; the survey and the payment report happen later, in closeWebView
        // and navigateBack.
        paymentCompleted = true
    }

    private fun handleExternalIntent(url: String): Boolean {
        var intent: Intent? = null
        try {
            // The prefix "http" covers both http and https, and "ftp" covers ftp URLs.
            if (url.startsWith("http") || url.startsWith("ftp")) {
                return false
            }
            // Flags 0 let parseUri read both "intent:" URIs and plain URIs such as "tel:" into an
            // intent.
            intent = Intent(Intent.parseUri(url, 0))
            restrictToBrowsable(intent)
            externalLinkHandler.openExternalApp(intent)
        } catch (e: URISyntaxException) {
            if ((e as Any) is ActivityNotFoundException && intent != null && intent.getPackage() != null) {
                externalLinkHandler.onAppNotFound(intent.getPackage())
            }
            e.printStackTrace()
        } catch (e: ActivityNotFoundException) {
            if (intent != null && intent.getPackage() != null) {
                externalLinkHandler.onAppNotFound(intent.getPackage())
            }
            e.printStackTrace()
        }
        return true
    }

    /**
     * This listener is passed to the WebView init and is also used by handleExternalIntent.
     * Starting an external app also leaves this screen through navigateBack.
     */
    private val externalLinkHandler = object : ExternalLinkListener {
        override fun openExternalApp(intent: Intent?) {
            try {
                // Applied here as well, so every intent this listener starts is limited the same
                // way no matter which caller built it.
                intent?.let { restrictToBrowsable(it) }
                requireActivity().startActivity(intent)
                navigateBack()
            } catch (ex: IllegalStateException) {
                ex.printStackTrace()
            }
        }

        override fun onAppNotFound(packageName: String?) {

        }
    }

    /**
     * With CATEGORY_BROWSABLE added and the component and selector cleared, the intent can resolve
     * only to activities that accept browsable intents. It can no longer target an explicit
     * component named inside the URI.
     */
    private fun restrictToBrowsable(intent: Intent) {
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
    }

    /**
     * Splits a data URI of the form "data:<type>/<ext>;base64,<payload>". The extension is the
     * text between the first "/" and the first ";", and the payload is everything after the first
     * comma. For example "data:image/png;base64,AAA" gives extension "png" and a file named
     * "<millis>.png" in the pictures directory. When ";" or "/" is missing, substring throws
     * IndexOutOfBoundsException, and the catch turns it into a failure toast.
     */
    private fun saveDataUri(urI: String) {
        try {
            val dataStartIndex = urI.indexOf(",") + 1
            val data = urI.substring(dataStartIndex)
            val extension = urI.substring(urI.indexOf("/") + 1, urI.indexOf(";"))
            // File names come from the current time in milliseconds, so two saves in the same
            // millisecond get the same name.
            val filename = System.currentTimeMillis().toString() + "." + extension
            val imageExtensionList = arrayOf("jpg", "png", "gif", "jpeg")
            // The extension is lowercased before the check, so "PNG" also counts as an image and
            // goes to the pictures directory.
            val destinationDir =
                if (imageExtensionList.contains(extension.lowercase())) getPictureDirectory() else getDownloadDirectory()
            val outputFile = createFile(destinationDir, filename)
            writeBase64(data, outputFile)
            // The file is made visible to the media scanner before it is opened in a viewer.
            scanFile(outputFile)
            openFile(outputFile)
            showToast(getString(R.string.my_ais_library_web_file_download_successful))
        } catch (e: IOException) {
            showToast(getString(R.string.my_ais_library_web_file_downloading_failure, e.message))
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            showToast(getString(R.string.my_ais_library_web_file_downloading_failure, e.message))
            e.printStackTrace()
        }
    }

    /**
     * Hands the URL to DownloadManager, which fetches it in the background. The file name is the
     * last path segment and the extension is the text after its last dot. For example
     * ".../bill.JPG" gives "JPG", which lowercases to an image type and goes to Pictures. A name
     * without a dot uses the whole name as its extension, so the file goes to Downloads.
     */
    private fun downloadFile(urlString: String) {
        val uri = Uri.parse(urlString)
        val fileName = uri.lastPathSegment
        val request = DownloadManager.Request(uri)
        val extension = fileName?.substring(fileName.lastIndexOf(".") + 1)
        val imageExtensionList = arrayOf("jpg", "png", "gif", "jpeg")
        // The system notification stays visible during the download and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(
            if (imageExtensionList.contains(extension?.lowercase()))
                Environment.DIRECTORY_PICTURES
            else
                Environment.DIRECTORY_DOWNLOADS,
            fileName
        )
        val manager = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        manager.enqueue(request)
        showToast(getString(R.string.my_ais_library_web_file_downloading, fileName))
    }

    /**
     * Calls the page's handleBarcode function with the scanned code. Backslashes are doubled first
     * so that the escapes added for quotes are not doubled again. For example the code it's
     * becomes handleBarcode('it\'s'). Line breaks become spaces so the call stays on one line.
     */
    private fun injectBarcode(code: String) {
        // Escape the code so it stays inside the quoted JavaScript string
        val commandLine = "handleBarcode('" + code
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", " ")
            .replace("\r", " ") + "')"
        // evaluateJavascript needs KitKat or later. Older versions run the same call as a
        // javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.webView.evaluateJavascript(commandLine, null)
        } else {
            binding.webView.loadUrl("javascript:$commandLine")
        }
    }

    /**
     * Writes one localStorage entry in whatever page is currently loaded. Only the key is logged,
     * never the value.
     */
    private fun setLocalStorage(key: String, value: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Logger.d("localStorage.setItem('$key')")
            binding.webView.evaluateJavascript(
                "localStorage.setItem('$key','$value');",
                null
            )
        } else {
            binding.webView.loadUrl("javascript:localStorage.setItem('$key','$value');")
        }
    }

    private fun setPrimaryNavigation(primaryNavigation: Boolean) {
        this.primaryNavigation = primaryNavigation
    }

    /**
     * The geolocation callback and origin are saved so that onRequestPermissionsResult can answer
     * for request codes 2341 and 2342.
     */
    private lateinit var mCallback: GeolocationPermissions.Callback
    private var geolocationOrigin: String? = ""
    override fun onDetach() {
        super.onDetach()
        // The payment event model is scoped to the activity, so it is reset when this fragment
        // detaches.
        eventViewModel.reset()
    }

    /**
     * Turns the primary SSL error into a message and asks the user whether to continue. A null
     * error gives the generic text. The handler is also stored in sslHandler. "continue" calls
     * proceed and "cancel" calls cancel.
     */
    private fun sslError(
        handler: SslErrorHandler,
        error: SslError?
    ) {
        sslHandler = handler
        val errorMessage = when (error?.primaryError) {
            SslError.SSL_UNTRUSTED -> "The certificate authority is not trusted."
            SslError.SSL_EXPIRED -> "The certificate has expired."
            SslError.SSL_IDMISMATCH -> "The certificate Hostname mismatch."
            SslError.SSL_NOTYETVALID -> "The certificate is not yet valid."
            else -> "SSL Certificate error."
        }
        val alertDialog = AlertDialog.Builder(mContext)
        val message = "$errorMessage Do you want to continue anyway?"
        with(alertDialog) {
            setMessage(message)
            setPositiveButton("continue") { _, _ ->
                handler.proceed()
            }
            setNegativeButton("cancel") { _, _ ->
                handler.cancel()
            }
        }
        alertDialog.create().show()
    }

    /**
     * Tries the viewer intent first. If no app can handle it, the app store is searched for the
     * file's MIME type, and if no store app exists, the web store search page opens instead.
     */
    private fun openFile(file: File) {
        val newIntent = getOpenFileIntent(requireContext(), file)
        try {
            requireActivity().startActivity(newIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            val type = newIntent.type
            try {
                requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=$type")))
            } catch (e: android.content.ActivityNotFoundException) {
                e.printStackTrace()
                requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=$type")))
            }
        }
    }

    /**
     * Print events from the view model print the current WebView page.
     */
    override fun initObservers() {
        super.initObservers()
        observePaymentEvents()
        observeYesNoEvents()
        observe(viewModel.printEvent) {
            printPage(binding.webView)
        }
    }

    private fun observeYesNoEvents() {
        // Either answer pops the dialog from the back stack. Only the choice value 8 proceeds the
        // pending SSL handler, and nothing happens if no handler is stored.
        yesNoViewModel.dialogYesNoEvent.observe(viewLifecycleOwner) { choice ->
            navController.popBackStack()
            if (choice == 8) {
                sslHandler?.proceed()
            }
        }
        yesNoViewModel.dialogDismissedEvent.observe(viewLifecycleOwner) {
            navController.popBackStack()
        }
    }

    private fun observePaymentEvents() {
        observeUrlEvent()
        observeLoginEvent()
        observeNavigateEvent()
    }

    private fun observeUrlEvent() {
        viewModel.reloadEvent.observe(viewLifecycleOwner) {
            if (argsViewModel.url != null) {
                val targetUrl =
                    if (!argsViewModel.state.isNullOrBlank()) {
                        "${encodeUrl(argsViewModel.url!!)}&state=${argsViewModel.state}"
                    } else {
                        encodeUrl(argsViewModel.url!!)
                    }
                binding.webView.loadUrl(targetUrl)
            } else if (argsViewModel.htmlContent != null) {
                binding.webView.loadHtml(argsViewModel.htmlContent)
            }
        }
    }

    private fun observeLoginEvent() {
        viewModel.requireLoginEvent.observe(viewLifecycleOwner) {
            loadLoginPage()
        }
    }

    private fun loadLoginPage() {
        // A language of "en" gives "EN"; every other value, including null, gives "TH".
        val lang = if (viewModel.language == "en") {
            "EN"
        } else {
            "TH"
        }
        // Stored in viewModel.url so that injectUserStorage treats the login page as the app's own
        // page. For example "en" gives baseUrl + "require-login?lang=EN".
        viewModel.url = UrlConfig.baseUrl + "require-login?lang={language}".replace(
            "{language}",
            lang
        )
        binding.webView.loadUrl(viewModel.url ?: "")
    }

    private fun observeNavigateEvent() {
        // Opens the login screen with request code 1. On RESULT_OK, onActivityResult writes the
        // user storage again and refreshes the application view model.
        viewModel.loginEvent.observe(viewLifecycleOwner) {
            val destination = Destination.Login()
            navigation.navigateForResult(requireActivity(), this, 1, destination)
        }
    }

    private fun openUrl(url: String) {
        // data: URIs are decoded and saved locally; any other URL is queued for download.
        if (url.startsWith("data:")) {
            saveDataUri(url)
        } else {
            downloadFile(url)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The view model sees every result first. Afterwards the fragment handles codes 1, 6539
        // and 8374 itself.
        viewModel.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1) {
            if (resultCode == android.app.Activity.RESULT_OK) {
                injectUserStorage()
                applicationViewModel.refresh()
            }
        } else if (6539 == requestCode) {
            if (resultCode == android.app.Activity.RESULT_OK && data != null) {
                val code = data.getStringExtra("code")
                if (code != null) {
                    injectBarcode(code)
                }
            }
        } else if (8374 == requestCode) {
            if (resultCode == android.app.Activity.RESULT_OK) {
                // The chosen URI is passed as a one-element array, and a cancelled pick passes
                // null. Answering the callback either way lets the WebView open a file chooser
                // again.
                mUploadMessage.onReceiveValue(arrayOf(data?.data) as Array<Uri>)
            } else mUploadMessage.onReceiveValue(null)
        }
    }

    /**
     * The WebView calls this for downloads. openUrl runs only after both storage permissions are
     * granted; a denial only shows a toast.
     */
    private fun startFileLoading(value: String) {
        PermissionUtils.requestPermissions(
            this, listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), {
                openUrl(value)
            }, {
                showToast("Please grant the read contact permission to pick the phone number from phone book")
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation of this fragment and uses the application context, so the SDK
        // does not hold onto the activity.
        Qualtrics.instance().initializeProject("YOUR_BRAND_ID", "YOUR_PROJECT_ID", requireContext().applicationContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPwaWebviewBinding.inflate(inflater)
        // The inflater's context is kept for the SSL dialog and the survey locale. Both run only
        // after the view exists.
        mContext = inflater.context
        val ppwViewModel = viewModel
        // displayMode is set before the view model is bound, so the layout reads the argument
        // value on first bind.
        ppwViewModel.displayMode.value = argsViewModel.displayMode
        binding.setViewModel(ppwViewModel)

        // JavaScript must be on for the "Android" interface and for the evaluateJavascript calls
        // to work.
        binding.webView.settings.javaScriptEnabled = true

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.screenMode.value = argsViewModel.screenMode

        // The cache directory and the fragment's callbacks go to the WebView setup. The function
        // references are bound to this fragment instance.
        binding.webView.init(
            requireContext().applicationContext.cacheDir.toString(),
            ::startLoading,
            ::stopLoading,
            ::sslError,
            ::startFileLoading,
            externalLinkHandler,
            ::onJsConfirm,
            ::onGeolocationPermissionsShowPrompt,
            ::onShowFileChooser,
            ::onPermissionCameraAndMic
        )

        argsViewModel.title?.let { binding.txtTitle.text = it }
        // Exposes this fragment to the page as window.Android. Only the methods marked with
        // @JavascriptInterface can be called from the page.
        binding.webView.addJavascriptInterface(this, "Android")

        if (argsViewModel.url != null) {
            // A non-web URL is handed off as an external intent and nothing is loaded. A web URL
            // is loaded with the optional state parameter.
            if (!handleExternalIntent(argsViewModel.url!!)) {
                val targetUrl =
                    if (!argsViewModel.state.isNullOrBlank()) {
                        "${encodeUrl(argsViewModel.url!!)}&state=${argsViewModel.state}"
                    } else {
                        encodeUrl(argsViewModel.url!!)
                    }
                binding.webView.loadUrl(targetUrl)
            }
        } else if (argsViewModel.htmlContent != null) {
            binding.webView.loadHtml(argsViewModel.htmlContent)
        }

        // The key listener returns true only when the WebView consumed the back key.
        binding.webView.setOnKeyListener { _, keyCode, event ->
            onKeyBack(keyCode, event)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote WebView debugging is turned on only when the app is built debuggable.
            val isDebuggable = (requireActivity().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
            if (isDebuggable) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
        }

        // Recomputed on every destination change. onPrimaryNavigationFragmentChanged also writes
        // the same field, so the latest of the two wins.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            setPrimaryNavigation(
                destination.hasDeepLink(Uri.parse("norterio://sectionWebViewMenu")) ||
                    destination.hasDeepLink(Uri.parse(DeepLinks.webViewLink("")))
            )
        }
        Logger.i("PwaWebViewFragment: ${argsViewModel.reloadUrl}")
    }

    /**
     * Runs at each page start: it records the URL, shows the progress bar and writes the user
     * values into the page's storage.
     */
    private fun startLoading(url: String?) {
        viewModel.updateCurrentUrl(url)
        viewModel.isLoading.value = true
        binding.progressBar.visibility = View.VISIBLE
        injectUserStorage(url)
    }

    private fun stopLoading() {
        // The page title is shown only when no title argument was given.
        if (argsViewModel.title.isNullOrBlank()) {
            binding.txtTitle?.text = binding.webView.title
        }
        binding.progressBar.visibility = View.GONE
        viewModel.isLoading.value = false
    }

    private fun injectUserStorage(url: String? = "") {
        // The user's number, key and network type go only into the storage of the app's own pages
        val ownPage = viewModel.url?.let { Uri.parse(it) }?.let { page ->
            val own = Uri.parse(UrlConfig.baseUrl)
            page.scheme == own.scheme && page.host.equals(own.host, true) && page.port == own.port
        } == true
        viewModel.userInfo?.activeNumber?.let { mobileNo ->
            if (ownPage) setLocalStorage("mobileNo", mobileNo)
            // The number is bound to the layout even when the page is not the app's own.
            binding.setMobileNo(mobileNo)

        }
        val apiKey = viewModel.apiKey
        apiKey?.takeIf { ownPage }?.let { setLocalStorage("apiKey", it) }
        val nType = viewModel.userInfo?.networkType
        nType?.takeIf { ownPage }?.let { setLocalStorage("nType", it) }
        // The language is written for any non-null URL that does not contain the payment host,
        // including the default empty string. A null URL skips it.
        if (url != null && !url.contains("mpay.co.th", ignoreCase = true)) {
            val language = if (viewModel.language == "en") {
                "EN"
            } else {
                "TH"
            }
            setLocalStorage("language", language)
        }
        // Written on every call, whatever page is loaded.
        setLocalStorage("isVerifyIDCard", "")
    }

    override fun onResume() {
        super.onResume()
        // The first resume only marks the screen as started. Later resumes reload reloadUrl when
        // one was given.
        if (viewModel.isStarted) {
            argsViewModel.reloadUrl?.let { binding.webView.loadUrl(it) }
        } else {
            viewModel.isStarted = true
        }
    }

    private fun onKeyBack(keyCode: Int, event: KeyEvent): Boolean {
        // Acts only on key release, so one press goes back once. When there is no WebView history,
        // false lets the back press reach the host.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (binding.webView.goBackIfPossible()) {
                return true
            }
        }
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Any single grant counts. For example, fine denied and coarse granted under 2342 still
        // allows geolocation.
        val granted = grantResults.any { it == PackageManager.PERMISSION_GRANTED }
        when (requestCode) {
            2341 -> {
                // The arguments are origin, allow and retain, with the same value used for both
                // flags.
                mCallback.invoke(geolocationOrigin, granted, granted)
            }

            2342 -> {
                mCallback.invoke(geolocationOrigin, granted, granted)
            }

            else -> {}
        }
    }

    /**
     * The switch below grants audio and video together once camera, audio-settings and
     * record-audio permissions are obtained. A video-only request with the camera already
     * permitted grants just video. When the camera is already permitted and audio is also
     * requested, the audio branch handles the grant. A null request throws at the !! below.
     */
    private fun onPermissionCameraAndMic(permissionRequest: PermissionRequest?) {
        for (requestPermission in permissionRequest!!.resources) {
            if (requestPermission == PermissionRequest.RESOURCE_AUDIO_CAPTURE) {
                PermissionUtils.requestPermissions(
                    this,
                    listOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.RECORD_AUDIO
                    ),
                    {
                        permissionRequest?.grant(
                            arrayOf(
                                PermissionRequest.RESOURCE_AUDIO_CAPTURE,
                                PermissionRequest.RESOURCE_VIDEO_CAPTURE
                            )
                        )
                    }, {
                    })
            } else if (requestPermission == PermissionRequest.RESOURCE_VIDEO_CAPTURE) {
                if (context?.hasPermission(Manifest.permission.CAMERA) == false) {
                    PermissionUtils.requestPermissions(
                        this,
                        listOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.MODIFY_AUDIO_SETTINGS,
                            Manifest.permission.RECORD_AUDIO
                        ),
                        {
                            permissionRequest?.grant(
                                arrayOf(
                                    PermissionRequest.RESOURCE_AUDIO_CAPTURE,
                                    PermissionRequest.RESOURCE_VIDEO_CAPTURE
                                )
                            )
                        }, {
                        })
                } else if (!permissionRequest.resources.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                    permissionRequest.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                }
            }
        }
    }

    /**
     * Scoped to the activity, so other screens share this instance.
     */
    private fun createApplicationViewModel(): ApplicationViewModel {
        return ViewModelProvider(requireActivity(), applicationViewModelFactory).get(
            ApplicationViewModel::class.java
        )
    }

    override fun initViewModel() {
        // Scoped to this fragment, so each instance gets its own view model.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PwaWebViewViewModel::class.java)
    }

    /**
     * popup confirm
     */
    private fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult,
    ): Boolean {
        // A confirm whose text contains the app-download prompt is cancelled without any dialog.
        // Every other confirm becomes a native dialog. Returning true tells the WebView that the
        // app answers the JsResult.
        if (message != null && message.contains("ดาวน์โหลดแอพ norteRio")) {
            result.cancel()
            return true
        }
        try {
            AlertDialog.Builder(requireActivity())
                .setTitle("")
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { _, _ -> result.confirm() }
                .setNegativeButton(android.R.string.cancel) { _, _ -> result.cancel() }
                .create().show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return true
    }

    override fun navigateBack() {
        // The close and the payment flag are reported before navigating, so the shared model holds
        // them when the next screen reads it.
        eventViewModel.onWebViewClosed()
        eventViewModel.setPaymentSuccess(paymentCompleted)
        // The TOP_UP and POSTPAID flows go to their own screens; every other flow uses the normal
        // back navigation.
        when (viewModel.flowType) {
            FlowType.TOP_UP -> navigation.navigate(
                requireActivity(),
                Destination.TopUp()
            )

            FlowType.POSTPAID -> navigation.navigate(
                requireActivity(),
                Destination.Postpaid()
            )

            else -> super.navigateBack()
        }
    }

    private fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback) {
        // Stored for the permission-result path. When permission is already available, the
        // callback is answered directly with allow and retain set.
        mCallback = callback
        geolocationOrigin = origin
        ensureLocationPermission {
            callback.invoke(origin, true, true)
        }
    }

    /**
     * check device location service
     */
    private fun checkLocationSettings(onGranted: () -> Unit) {
        // Uses the HMS settings client to check that the device can supply a location before any
        // runtime permission is asked for.
        val settingsClient = LocationServices.getSettingsClient(requireActivity())
        val mLocationSettingsRequest = LocationSettingsRequest.Builder().run {
            addLocationRequest(LocationRequest())
            build()
        }
        settingsClient.checkLocationSettings(mLocationSettingsRequest)
            .addOnSuccessListener { response ->
                if (view == null) return@addOnSuccessListener
                if (response.locationSettingsStates.isLocationUsable) {
                    requestLocationPermissions(onGranted)
                } else {
                    Toast.makeText(
                        requireContext(),
                        R.string.my_ais_library_web_location_unavailable,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            .addOnFailureListener {
                if (view == null) return@addOnFailureListener
                Toast.makeText(
                    requireContext(),
                    R.string.my_ais_library_web_location_unavailable,
                    Toast.LENGTH_SHORT
                ).show()
            }
    }

    /**
     * ensure device has location service permission
     */
    private fun ensureLocationPermission(onGranted: () -> Unit) {
        // With HMS, the device location settings are checked first. Otherwise the system location
        // switch must be on, and fine location is requested under code 2341 if it is missing. With
        // neither, only a toast is shown.
        if (context?.isHmsAvailable() == true) {
            checkLocationSettings(onGranted)
        } else if (context?.isLocationEnabled() == true) {
            if (context?.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) == true) {
                onGranted.invoke()
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    2341
                )
            }
        } else {
            Toast.makeText(
                requireContext(),
                R.string.my_ais_library_web_location_unavailable,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * request location permissions
     * @param onGranted lambda function run after permission is granted
     */
    private fun requestLocationPermissions(onGranted: () -> Unit) {
        // Fine and coarse are requested under code 2342 only when neither is held. Holding either
        // one runs onGranted directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (
                context?.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) == false &&
                context?.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == false
            ) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    2342
                )
            } else {
                onGranted.invoke()
            }
        } else {
            if (context?.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) == false &&
                context?.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == false
            ) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    2342
                )
            } else {
                onGranted.invoke()
            }
        }
    }

    private fun encodeUrl(url: String): String {
        // Only for the package-apply path, "#" becomes "%23" so that the text after it is sent to
        // the server instead of being read as a fragment. For example
        // ".../packages/apply-recommend-package?id=#1" becomes "...?id=%231". Every other URL is
        // returned unchanged.
        return if (url.contains("packages/apply-recommend-package", ignoreCase = true)) {
            url.replace("#", "%23")
        } else {
            url
        }
    }

    @SuppressLint("NewApi")
    private fun printPage(view: WebView) {
        // Printing happens only when the activity implements AppContextHolder; otherwise nothing
        // is printed.
        if (requireActivity() is AppContextHolder) {
            val printManager =
                ((requireActivity()) as AppContextHolder).appContext.getSystemService(Context.PRINT_SERVICE) as PrintManager

            val name = getString(R.string.my_ais_library_web_print_job_name) + ".pdf"
            val printAdapter = view.createPrintDocumentAdapter(name)

            // Asks for an A4, 600-dpi job with no margins.
            val attr = PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(
                    PrintAttributes.Resolution(
                        "pdf",
                        "pdf",
                        600,
                        600
                    )
                )
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build()

            try {
                printManager.print(name, printAdapter, attr)
            } catch (e: java.lang.IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    private fun onShowFileChooser(
        webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    ): Boolean {
        // Replaces any earlier pending callback. It accepts any file type and returns one URI.
        // Returning true tells the WebView that the result will come through the callback.
        mUploadMessage = filePathCallback
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        startActivityForResult(Intent.createChooser(intent, "File Chooser"), 8374)
        return true
    }

    override fun onPrimaryNavigationFragmentChanged(isPrimaryNavigationFragment: Boolean) {
        super.onPrimaryNavigationFragmentChanged(isPrimaryNavigationFragment)
        // Also written by the destination listener; whichever runs last decides sessionTimeout
        // handling.
        primaryNavigation = isPrimaryNavigationFragment
    }

    companion object {

        fun newInstance(bundle: Bundle): PwaWebViewFragment {
            return PwaWebViewFragment().apply {
                // argsViewModel reads its values from this bundle.
                arguments = bundle
            }
        }

    }

}
