package com.cylatra.allforone.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.cylatra.allforone.R;
import com.cylatra.lib.allforone.AllForOneTestSupport;
import com.cylatra.lib.allforone.config.Mobile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The test screen presets a profile and switches the language. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TestActivityTest {

    @Test
    public void theButtonsSwitchTheLanguage() throws Exception {
        AllForOneTestSupport.start();
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertEquals("0900000000", Mobile.getMobileNumber());
        assertTrue(Mobile.isBos());

        activity.findViewById(R.id.aisapp_btn_dummy_th).performClick();
        assertEquals("th", LanguageSetting.getLanguage());
        activity.findViewById(R.id.aisapp_btn_dummy_en).performClick();
        assertEquals("en", LanguageSetting.getLanguage());
    }
}
