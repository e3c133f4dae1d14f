package norterio

import android.net.Uri

/** This link with the [params] added to its query. */
fun String.appendParams(params: Map<String, Any?>): String {
    val builder = Uri.parse(this).buildUpon()
    params.forEach { (key, value) -> builder.appendQueryParameter(key, value?.toString().orEmpty()) }
    return builder.build().toString()
}

/** In a query string, the (still encoded) text after [key] (such as "url="), to its end; null without it. */
fun String.queryValue(key: String): String? {
    val at = when {
        startsWith(key) -> 0
        contains("&$key") -> indexOf("&$key") + 1
        else -> return null
    }
    return substring(at + key.length)
}
