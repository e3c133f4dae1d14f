package norterio

import android.content.Context
import android.net.Uri

/** Builds the app's links: its own scheme, and web pages opened in its web view. */
object UrlUtils {
    const val SCHEME = "norterio://"

    /** The current packages page. */
    @JvmStatic
    fun currentPackagesUri(): Uri = Uri.parse(SCHEME + "CurrentPackages")

    /** The web view's deep link of an already encoded [encodedUrl]. */
    @JvmStatic
    fun webViewDeepLink(encodedUrl: String): String = getWebViewDeepLink(encodedUrl)

    /** [base] with [params] as its query. */
    @JvmStatic
    fun withQuery(base: String, params: Map<String, Any?>): String = buildDeepLink(base, params)

    /** The web view's deep link of a partner's sign-in page ([encodedUrl] already encoded), for [memberId] when given. */
    @JvmStatic
    @JvmOverloads
    fun login(encodedUrl: String, memberId: String? = null): String =
        getWebViewDeepLink(encodedUrl) + (memberId?.takeIf { it.isNotEmpty() }?.let { "&memberId=" + encode(it) } ?: "")

    /** The deep link of a partner's points once its member is added ([transactionId], [balancePoints]). */
    @JvmStatic
    fun accessoryFullPartner(transactionId: String, balancePoints: String): String =
        withQuery(SCHEME + "AccessoryFullPartner", mapOf("transactionId" to transactionId, "balancePoints" to balancePoints))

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

    @JvmStatic
    fun buildWebViewDeepLink(url: String, title: String? = null, context: Context? = null): String =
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

    /** The in-app link of a page shown under [title] (new lines and all); the same as [buildUrl]. */
    @JvmStatic
    fun appendParams(url: String, title: String?): String = buildUrl(url, title)

    /** The in-app link of a page: an app link as it is, a web page in the web view. */
    @JvmStatic
    fun createDeepLink(url: String): String = buildUrl(url)
    fun build(url: String): String = buildUrl(url)

    /** The in-app route of a link: an "openAppToApp" link opens the app link in its URI parameter. */
    @JvmStatic
    fun getRouteUri(uri: Uri): Uri {
        val inner = uri.getQueryParameter("URI") ?: uri.getQueryParameter("uri") ?: return uri
        return Uri.parse(if (inner.startsWith(SCHEME)) inner else SCHEME + inner)
    }

    @JvmStatic
    fun getKbankLinkUrl(isNewLogin: Boolean): String = SCHEME + "KbankLink?isNewLogin=$isNewLogin"

    /** Whether the link opens a screen of the app (its own scheme). */
    @JvmStatic
    fun isInternalLink(url: String?): Boolean = url?.startsWith(SCHEME, true) == true

    @JvmStatic
    fun isDeepLink(url: String?): Boolean = isInternalLink(url)

    /** The web view's link of a page shown under [title]; the same as [getWebViewDeepLink]. */
    @JvmStatic
    @JvmOverloads
    fun buildWebUrl(url: String, title: String? = null, context: Context? = null): String = getWebViewDeepLink(url, title, context)

    /** The web view's link of a page; the same as [getWebViewDeepLink]. */
    @JvmStatic
    @JvmOverloads
    fun createWebViewUrl(url: String, title: String? = null, context: Context? = null): String =
        getWebViewDeepLink(url, title, context)

    /** The package id a package-detail link names (its "id" parameter, else its last path part). */
    @JvmStatic
    fun getPackageDetailId(link: String): String =
        Uri.parse(link).let { it.getQueryParameter("id") ?: it.lastPathSegment.orEmpty() }

    /** The sanitized product or category name an other-packages link names. */
    @JvmStatic
    fun getSanitizedName(uri: Uri): String =
        uri.getQueryParameter("sanitizedName_Product") ?: uri.getQueryParameter("sanitizedName_Cat").orEmpty()

    /** The name an other-packages link carries (its product or category). */
    @JvmStatic
    fun extractValue(uri: Uri): String = getSanitizedName(uri)

    /** The web view's link of an already encoded [url], shown under [title]. */
    @JvmStatic
    fun buildWebViewLink(url: String, title: String? = null): String = getWebViewDeepLink(url, title)

    /** A link as an app link: one without a scheme gets the app's. */
    @JvmStatic
    fun toNavigationUri(uri: Uri): Uri = if (uri.scheme == null) Uri.parse(SCHEME + uri.toString().trimStart('/')) else uri

    /** A sign-in page, told that the app opens it. */
    @JvmStatic
    fun buildLoginUrl(url: String): String =
        Uri.parse(url).buildUpon().appendQueryParameter("isFromMobile", "Y").build().toString()

    /** A privilege's detail, or a merchant's (by its code) when [isMerchant]. */
    @JvmStatic
    fun getTmHomePrivilegeDirectLink(code: String?, isMerchant: Boolean): String = DeepLinkBuilder.privilege(code, isMerchant)

    @JvmStatic
    fun buildUrl(code: String?, isMerchant: Boolean): String = DeepLinkBuilder.privilege(code, isMerchant)

    /** A link to open signed in: the sign-in travels in the web view's cookies, so the link stays as it is. */
    @JvmStatic
    fun addAccessToken(link: String): String = link

    @JvmStatic
    @JvmOverloads
    fun buildDeepLink(id: String?, isMerchant: Boolean, wongnaiId: String? = null): String = DeepLinkBuilder.privilege(id, isMerchant, wongnaiId)

    @JvmStatic
    @JvmOverloads
    fun buildPrivilegeDetailUrl(code: String?, isMerchant: Boolean, wongnaiId: String? = null): String =
        DeepLinkBuilder.privilege(code, isMerchant, wongnaiId)

    @JvmStatic
    @JvmOverloads
    fun buildPrivilegeUrl(code: String?, isMerchant: Boolean, wongnaiId: String? = null): String = DeepLinkBuilder.privilege(code, isMerchant, wongnaiId)

    @JvmStatic
    @JvmOverloads
    fun buildPrivilegeDetailsDeepLink(privilegeId: String?, isMerchant: Boolean, wongnaiId: String? = null): String =
        DeepLinkBuilder.privilege(privilegeId, isMerchant, wongnaiId)

    /** The query part ("?a=1&b=2", values encoded) of [params]. */
    @JvmStatic
    fun toQueryString(params: Map<String, Any?>): String = buildDeepLink("", params)

    /** The Serenade parking benefit page for the months points are earned in and collected until. */
    @JvmStatic
    fun buildBenefitUrl(earnMonth: String, collectMonth: String, isGold: Boolean): String =
        getWebViewDeepLink(buildDeepLink("https://privilege.example/serenade/parking",
            mapOf("earn" to earnMonth, "collect" to collectMonth, "tier" to if (isGold) "gold" else "platinum")))
}
