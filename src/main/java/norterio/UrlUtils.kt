package norterio

import android.content.Context
import android.net.Uri

/** Builds the app's links: its own scheme, and web pages opened in its web view. */
object UrlUtils {
    const val SCHEME = "norterio://"

    /** The web view's deep link; the page opens at [url] under [title]. */
    const val WEB_VIEW = SCHEME + "webview"

    private fun encode(text: String) = Uri.encode(text)

    /** The deep link of a web page ([url] plain or already encoded) shown under [title]. */
    @JvmStatic
    @JvmOverloads
    fun getWebViewDeepLink(url: String, title: String? = null, context: Context? = null): String {
        val encoded = if (url.contains("://")) encode(url) else url
        return "$WEB_VIEW?url=$encoded" + (title?.takeIf { it.isNotEmpty() }?.let { "&title=" + encode(it) } ?: "")
    }

    @JvmStatic
    @JvmOverloads
    fun createWebViewDeepLink(url: String, title: String? = null, context: Context? = null): String =
        getWebViewDeepLink(url, title, context)

    /** The web view's link of a page, under [title] (the more menu's name for it). */
    @JvmStatic
    @JvmOverloads
    fun localize(url: String, title: String? = null, cs: Context? = null): String = getWebViewDeepLink(url, title, cs)

    /** The web view's link to the app's own site, told (when [fromMobile]) that the app opens it. */
    @JvmStatic
    fun createDefaultDeepLink(fromMobile: Boolean): String =
        getWebViewDeepLink(if (fromMobile) buildLoginUrl(ApiConfig.baseUrl) else ApiConfig.baseUrl)

    /**
     * A web page's link, shown under [title]: a web view link gets the title if it has none, any
     * other app link stays as it is, any other link opens as a web page.
     */
    @JvmStatic
    @JvmOverloads
    fun buildUrl(url: String, title: String? = null): String = when {
        url.startsWith(WEB_VIEW) && !title.isNullOrEmpty() && Uri.parse(url).getQueryParameter("title") == null ->
            url + "&title=" + encode(title)
        url.startsWith(SCHEME) -> url
        else -> getWebViewDeepLink(url, title)
    }

    /** The in-app route of a link: an "openAppToApp" link opens the app link in its URI parameter. */
    @JvmStatic
    fun getRouteUri(uri: Uri): Uri {
        val inner = uri.getQueryParameter("URI") ?: uri.getQueryParameter("uri") ?: return uri
        return Uri.parse(if (inner.startsWith(SCHEME)) inner else SCHEME + inner)
    }

    @JvmStatic
    fun getKbankLinkUrl(isNewLogin: Boolean): String = SCHEME + "KbankLink?isNewLogin=$isNewLogin"

    /** A sign-in page, told that the app opens it. */
    @JvmStatic
    fun buildLoginUrl(url: String): String =
        Uri.parse(url).buildUpon().appendQueryParameter("isFromMobile", "Y").build().toString()
}
