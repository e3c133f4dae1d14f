package com.norterio.common.core.util

import android.content.Context
import android.webkit.CookieManager
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * The HTTP client's cookies, kept in the web views' cookie store, so a session started by an API
 * call is the web pages' session too.
 */
@Singleton
class WebKitCookieJar @Inject constructor() : CookieJar {

    private val cookies: CookieManager? by lazy { runCatching { CookieManager.getInstance() }.getOrNull() }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val store = this.cookies ?: return
        cookies.forEach { store.setCookie(url.toString(), it.toString()) }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val header = cookies?.getCookie(url.toString()) ?: return emptyList()
        return header.split(";").mapNotNull { Cookie.parse(url, it.trim()) }
    }

    /** Writes the cookies to storage. */
    fun sync(context: Context) {
        cookies?.flush()
    }
}
