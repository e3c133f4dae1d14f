package com.norterio.common.core.util

import android.content.Context
import android.webkit.CookieManager
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * The API client's cookie jar, kept in the web views' cookie store: a cookie an API answer sets is
 * sent by the web views to that site, and a cookie a web page sets goes with the API calls to it.
 * The store applies each cookie's domain, path, secure flag and expiry.
 */
@Singleton
class WebKitCookieJar @Inject constructor() : CookieJar {

    private val cookieManager: CookieManager
        get() = CookieManager.getInstance()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val site = url.toString()
        for (cookie in cookies) {
            cookieManager.setCookie(site, cookie.toString())
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val header = cookieManager.getCookie(url.toString())
        if (header.isNullOrBlank()) return emptyList()
        return header.split(';').mapNotNull { Cookie.parse(url, it.trim()) }
    }

    /** Accepts cookies and writes the store to disk, so both sides see the same cookies. */
    fun sync(context: Context) {
        cookieManager.setAcceptCookie(true)
        cookieManager.flush()
    }
}
