package norterio

/**
 * Turns a link from outside (a notification, another app) into an app link: app links as they
 * are, "openAppToApp" links into the app link they carry, web pages into the web view's link.
 * Null for anything else.
 */
class LinkResolver {

    fun resolve(link: String?): String? {
        val text = link?.trim().orEmpty()
        return when {
            text.isEmpty() -> null
            text.startsWith(UrlUtils.SCHEME) -> text
            text.contains("openAppToApp") -> UrlUtils.getRouteUri(android.net.Uri.parse(text)).toString()
            text.startsWith("http://") || text.startsWith("https://") -> UrlUtils.getWebViewDeepLink(text)
            else -> null
        }
    }
}
