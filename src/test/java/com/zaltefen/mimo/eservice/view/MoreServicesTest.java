package com.zaltefen.mimo.eservice.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import com.cylatra.lib.allforone.config.Mobile;
import com.zaltefen.mimo.eservice.R;
import com.zaltefen.mimo.eservice.activity.MockupMenuActivity;
import com.zaltefen.mimo.eservice.view.about.AboutFragment;
import com.zaltefen.mimo.eservice.view.logout.LogoutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** E-statement, extra services, FAQ, about and logout. */
public class MoreServicesTest extends EServiceTestBase {

    @Test
    public void eStatementRegistrationNeedsAnEmailAndThenSucceeds() throws Exception {
        signIn("0810000071", "POSTPAID", true);
        open(MainActivity.class, MainActivity.PAGE_ESTATEMENT);
        click(R.id.btn_register);

        click(R.id.btn_ok);
        assertTrue(alertText().startsWith(string(R.string.estatement_mail_empty)));

        alert().dismiss();
        ((EditText) view(R.id.et_mail)).setText("owner@mail.example");
        click(R.id.btn_ok);
        assertTrue(alertText().startsWith("Success"));

        alert().dismiss();
        controller.pause().stop().destroy();
        open(MainActivity.class, MainActivity.PAGE_ESTATEMENT);
        assertEquals(android.view.View.GONE, view(R.id.btn_register).getVisibility());
    }

    @Test
    public void extraServicePagesOpenTheLinksTheServiceMenuGives() throws Exception {
        signIn("0810000072", "PREPAID", true);
        open(MainWebViewActivity.class, MainWebViewActivity.PAGE_REQUEST_WIFI);
        assertEquals("http://localhost/wifi/request?msisdn=0810000072",
                Shadows.shadowOf((WebView) view(R.id.eservice_wv_extra_service)).getLastLoadedUrl());

        controller.pause().stop().destroy();
        open(MainWebViewActivity.class, MainWebViewActivity.PAGE_DATA_PACKAGE);
        assertTrue(Shadows.shadowOf((WebView) view(R.id.eservice_wv_extra_service)).getLastLoadedUrl()
                .startsWith("http://localhost/tracking/online_tracking?EncryptText="));
    }

    @Test
    public void faqAndAboutShowTheirTexts() throws Exception {
        signIn("0810000073", "PREPAID", true);
        MainActivity main = open(MainActivity.class, MainActivity.PAGE_FAQ);
        assertTrue(screen().contains(string(R.string.question5)));

        main.replaceFragment(AboutFragment.newInstance());
        settle();
        assertEquals(string(R.string.splash_version) + " 0.1", ((TextView) view(R.id.eservice_tv_app_version)).getText().toString());
    }

    @Test
    public void logoutSignsTheNumberOutAndCloses() throws Exception {
        signIn("0810000074", "POSTPAID", true);
        controller = Robolectric.buildActivity(LogoutActivity.class).setup();
        settle();

        assertTrue(controller.get().isFinishing());
        assertTrue(server.requests().contains("POST /auth/mobile/0810000074/logout"));
        assertEquals("", Mobile.getMobileNumber() == null ? "" : Mobile.getMobileNumber());
    }

    @Test
    public void theMockupMenuClearsTheNumberAndOpensTheChosenScreen() throws Exception {
        signIn("0810000075", "PREPAID", true);
        controller = Robolectric.buildActivity(MockupMenuActivity.class).setup();
        ListView menu = view(R.id.lv_mockup_menu);
        assertEquals(35, menu.getAdapter().getCount());
        assertEquals("", Mobile.getMobileNumber());

        menu.performItemClick(null, 0, 0);
        Intent opened = Shadows.shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(MainActivity.PAGE_MY_PROFILE, opened.getStringExtra(MainActivity.KEY_TARGET_PAGE));
    }
}
