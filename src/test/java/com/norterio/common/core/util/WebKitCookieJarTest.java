package com.norterio.common.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.CookieManager;
import java.util.Arrays;
import java.util.List;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The cookie jar the API calls share with the web views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebKitCookieJarTest {

    private final HttpUrl api = HttpUrl.get("http://localhost:8089/serviceWS/login");
    private final WebKitCookieJar jar = new WebKitCookieJar();

    @Before
    public void emptyStore() {
        CookieManager.getInstance().removeAllCookies(null);
        jar.sync(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aCookieAnApiAnswerSetsIsHandedBackForThatSiteAndSeenByTheWebViews() {
        jar.saveFromResponse(api, Arrays.asList(Cookie.parse(api, "session=abc123; Path=/")));

        List<Cookie> sent = jar.loadForRequest(HttpUrl.get("http://localhost:8089/serviceWS/usage"));
        assertEquals(1, sent.size());
        assertEquals("session", sent.get(0).name());
        assertEquals("abc123", sent.get(0).value());
        assertTrue(CookieManager.getInstance().getCookie("http://localhost:8089/").contains("session=abc123"));
    }

    @Test
    public void aCookieAWebPageSetsGoesWithTheApiCalls() {
        CookieManager.getInstance().setCookie("http://localhost:8089/", "lang=TH");

        List<Cookie> sent = jar.loadForRequest(api);
        assertEquals(1, sent.size());
        assertEquals("lang", sent.get(0).name());
        assertEquals("TH", sent.get(0).value());
    }

    @Test
    public void anEmptyStoreAndAnotherSiteGetNothing() {
        assertTrue(jar.loadForRequest(api).isEmpty());

        jar.saveFromResponse(api, Arrays.asList(Cookie.parse(api, "session=abc123; Path=/")));
        assertTrue(jar.loadForRequest(HttpUrl.get("http://example.org/serviceWS/login")).isEmpty());
    }
}
