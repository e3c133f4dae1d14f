/*
 * Shows a test screen that fills Mobile with fixed values for a prepaid number. Two of its buttons
 * switch the app language between English and Thai.
 */
package com.cylatra.allforone.view.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.akexorcist.localizationactivity.LanguageSetting;
import com.cylatra.allforone.R;
import com.cylatra.lib.allforone.config.Mobile;

public class TestActivity extends Activity implements View.OnClickListener{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aisapp_activity_dummy);

        // These values are written again on every creation, before any button is wired.
        Mobile.setMobileNumber("0900000000");
        Mobile.setIdVerified(true);
        Mobile.setBos(true);
        Mobile.setBusinessTypeSSB("PREPAID");

        findViewById(R.id.aisapp_btn_dummy_en).setOnClickListener(this);
        findViewById(R.id.aisapp_btn_dummy_th).setOnClickListener(this);
        findViewById(R.id.aisapp_btn_validity_transfer).setOnClickListener(this);
        findViewById(R.id.aisapp_btn_balance_transfer).setOnClickListener(this);


    }

    private void openTestActivity() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aisapp_btn_dummy_en:
                // Language codes are the two-letter ISO 639 tags "en" and "th".
                LanguageSetting.setLanguage(this,"en");
                break;
            case R.id.aisapp_btn_dummy_th:
                LanguageSetting.setLanguage(this,"th");
                break;
        }
    }
}
