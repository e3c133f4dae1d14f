package norterio

import android.net.Uri

/** The app links handed to the app from outside. */
object InternalDeepLink {

    /** The app link a link carries ("openAppToApp?URI=..."), or the link itself. */
    @JvmStatic
    fun extractUri(uri: Uri): Uri = UrlUtils.getRouteUri(uri)

    /** The web view's link of an (encoded) web page shown under [title]. */
    @JvmStatic
    fun buildUrl(encodedUrl: String, title: String?): String = UrlUtils.getWebViewDeepLink(encodedUrl, title)
}
