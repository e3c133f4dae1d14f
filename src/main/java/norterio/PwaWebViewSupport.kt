package norterio

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.net.http.SslError
import android.os.Environment
import android.util.Base64
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.MimeTypeMap
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

/** The payment flow a web page belongs to: closing it goes back to that flow's screen. */
enum class FlowType { TOP_UP, POSTPAID }

/** Where links the web view doesn't load itself go: another app, or nowhere when it's missing. */
interface ExternalLinkListener {
    fun openExternalApp(intent: Intent?)
    fun onAppNotFound(packageName: String?)
}

/** An activity that hands out its application's context (the web view prints through it). */
interface AppContextHolder {
    val appContext: Context
}

/** The app's own links. */
object DeepLinks {
    /** The web view's link for [url]. */
    fun webViewLink(url: String): String = UrlUtils.getWebViewDeepLink(url)
}

/** The web view's log (see [LeveledLog]). */
object Logger {
    fun d(message: String) = LeveledLog.d(message)
    fun v(message: String) = LeveledLog.log(message)
    fun i(message: String) = LeveledLog.info(message)
}

/** The address of the app's web pages: the app's one server setting ([ApiConfig]). */
object UrlConfig {
    val baseUrl: String get() = ApiConfig.baseUrl
}

fun Context.isLocationEnabled(): Boolean = PermissionUtils.isLocationEnabled(this)

fun Fragment.showToast(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}

/** The shared pictures folder (made if missing). */
fun getPictureDirectory(): File =
    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }

/** The shared downloads folder (made if missing). */
fun getDownloadDirectory(): File =
    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }

fun createFile(directory: File, name: String): File = File(directory, name).apply { createNewFile() }

/** Writes the base64 text [data], decoded, into [file]. */
fun writeBase64(data: String, file: File) = file.writeBytes(Base64.decode(data, Base64.DEFAULT))

/** Tells the media store of [file], so galleries and file apps list it. */
fun Fragment.scanFile(file: File) {
    MediaScannerConnection.scanFile(requireContext(), arrayOf(file.absolutePath), null, null)
}

/** An intent that opens [file] in an app for its type. */
fun getOpenFileIntent(context: Context, file: File): Intent {
    val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
    return Intent(Intent.ACTION_VIEW).setDataAndType(FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file), type)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
}

fun WebView.loadHtml(html: String?) = loadDataWithBaseURL(null, html.orEmpty(), "text/html", "UTF-8", null)

/** Goes back a page; false when the web view has none to go back to. */
fun WebView.goBackIfPossible(): Boolean {
    if (!canGoBack()) return false
    goBack()
    return true
}

/**
 * Sets the web view up for the app's pages: JavaScript, storage and its cache under [cachePath];
 * the page's start and end, certificate errors, downloads, links of other apps, confirm dialogs,
 * location, file choosing and camera/microphone requests go to the callers' functions.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.init(
    cachePath: String,
    onPageStarted: (String?) -> Unit,
    onPageFinished: () -> Unit,
    onSslError: (SslErrorHandler, SslError?) -> Unit,
    onDownload: (String) -> Unit,
    externalLinkListener: ExternalLinkListener,
    onJsConfirm: (WebView?, String?, String?, JsResult) -> Boolean,
    onGeolocationPrompt: (String?, GeolocationPermissions.Callback) -> Unit,
    onShowFileChooser: (WebView?, ValueCallback<Array<Uri>>, WebChromeClient.FileChooserParams) -> Boolean,
    onPermissionRequest: (PermissionRequest?) -> Unit,
) {
    settings.apply {
        javaScriptEnabled = true
        domStorageEnabled = true
        databaseEnabled = true
        setGeolocationEnabled(true)
        setGeolocationDatabasePath(cachePath)
        cacheMode = WebSettings.LOAD_DEFAULT
    }
    webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) = onPageStarted(url)

        override fun onPageFinished(view: WebView?, url: String?) = onPageFinished()

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) =
            onSslError(handler, error)

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            if (url.startsWith("http") || url.startsWith("ftp") || url.startsWith("data:")) return false
            externalLinkListener.openExternalApp(Intent(Intent.ACTION_VIEW, request.url))
            return true
        }
    }
    webChromeClient = object : WebChromeClient() {
        override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult) =
            onJsConfirm(view, url, message, result)

        override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback) =
            onGeolocationPrompt(origin, callback)

        override fun onShowFileChooser(
            webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams
        ) = onShowFileChooser(webView, filePathCallback, fileChooserParams)

        override fun onPermissionRequest(request: PermissionRequest?) = onPermissionRequest(request)
    }
    setDownloadListener { url, _, _, _, _ -> onDownload(url) }
}

/** The yes/no dialog's answers under the web view's name. */
typealias YesNoViewModel = YesNoDialogFragmentViewModel
