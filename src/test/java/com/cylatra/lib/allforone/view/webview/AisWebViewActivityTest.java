package com.cylatra.lib.allforone.view.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.cylatra.lib.allforone.AllForOneTestSupport;
import com.cylatra.lib.allforone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A web page under the given title; text that is no web address loads nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AisWebViewActivityTest {

    @Before
    public void setUp() throws Exception {
        AllForOneTestSupport.start();
    }

    private AisWebViewActivity open(String url) {
        return Robolectric.buildActivity(AisWebViewActivity.class, new Intent()
                .putExtra(AisWebViewActivity.KEY_TITLE, "Help").putExtra(AisWebViewActivity.KEY_URL, url)).setup().get();
    }

    @Test
    public void thePageLoadsUnderItsTitle() {
        AisWebViewActivity activity = open("https://www.example.com/help");
        assertEquals("Help", ((TextView) activity.findViewById(R.id.eservice_tv_title)).getText().toString());
        assertEquals("https://www.example.com/help", shadowOf((WebView) activity.findViewById(R.id.aisapp_wv_content)).getLastLoadedUrl());
    }

    @Test
    public void textThatIsNoAddressLoadsNothing() {
        AisWebViewActivity activity = open("help page");
        assertNull(shadowOf((WebView) activity.findViewById(R.id.aisapp_wv_content)).getLastLoadedUrl());
    }
}
