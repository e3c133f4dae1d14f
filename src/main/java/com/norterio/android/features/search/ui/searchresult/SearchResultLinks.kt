package com.norterio.android.features.search.ui.searchresult

import norterio.UrlUtils

/** A privilege's link under the search result's names: [path] is its code, [merchant] whether it is a merchant's. */
fun UrlUtils.buildPrivilegeUrl(path: String?, merchant: Boolean): String = buildPrivilegeUrl(code = path, isMerchant = merchant)
