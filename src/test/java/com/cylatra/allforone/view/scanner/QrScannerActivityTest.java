package com.cylatra.allforone.view.scanner;

import static com.cylatra.lib.allforone.AllForOneTestSupport.alertMessage;
import static com.cylatra.lib.allforone.AllForOneTestSupport.launch;
import static com.cylatra.lib.allforone.AllForOneTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;


import com.cylatra.allforone.R;
import com.cylatra.allforone.view.webview.AisWebViewActivity;
import com.cylatra.lib.allforone.AllForOneTestSupport;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A scanned web address opens in the web view; any other code is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QrScannerActivityTest {

    private QrScannerActivity scanner;

    @Before
    public void setUp() throws Exception {
        Application app = AllForOneTestSupport.start();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        scanner = launch(QrScannerActivity.class, new Intent());
    }

    @Test
    public void aWebAddressOpensInTheWebView() {
        scanner.handleResult(new Result("https://www.example.com/help", null, null, BarcodeFormat.QR_CODE));

        Intent next = shadowOf(scanner).getNextStartedActivity();
        AisWebViewActivity web = launch(AisWebViewActivity.class, next);
        WebView page = web.findViewById(R.id.aisapp_wv_content);
        assertEquals("https://www.example.com/help", shadowOf(page).getLastLoadedUrl());
        assertEquals("https://www.example.com/help", ((TextView) web.findViewById(R.id.tv_toolbar_title)).getText().toString());
    }

    @Test
    public void otherTextIsRefused() throws Exception {
        scanner.handleResult(new Result("hello", null, null, BarcodeFormat.QR_CODE));

        waitFor(() -> alertMessage(scanner) != null);
        assertEquals("This code is not a web address.", alertMessage(scanner));
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }
}
