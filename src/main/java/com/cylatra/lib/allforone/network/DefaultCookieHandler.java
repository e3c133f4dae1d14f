/*
 * Creates a CookieManager on the first call, installs it as the process-wide default CookieHandler
 * and caches it. Later calls return the cached handler.
 */
package com.cylatra.lib.allforone.network;

import java.net.CookieHandler;
import java.net.CookieManager;

public class DefaultCookieHandler {

    private static CookieHandler cookieHandler;

    public static CookieHandler getCookieHandler() {
        if(cookieHandler == null) {
            CookieManager cookieManager = new CookieManager();
            CookieHandler.setDefault(cookieManager);
            cookieHandler = CookieHandler.getDefault();
        }
        return cookieHandler;
    }
}
