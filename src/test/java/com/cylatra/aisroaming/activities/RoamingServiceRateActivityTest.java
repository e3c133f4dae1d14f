package com.cylatra.aisroaming.activities;

import static com.cylatra.lib.allforone.AllForOneTestSupport.launch;
import static com.cylatra.lib.allforone.AllForOneTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.cylatra.aisroaming.R;
import com.cylatra.lib.allforone.AllForOneTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The pay-per-use rates of a country for a customer type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RoamingServiceRateActivityTest {

    private RoamingServiceRateActivity activity;

    @Before
    public void setUp() throws Exception {
        AllForOneTestSupport.start();
        activity = launch(RoamingServiceRateActivity.class, new Intent());
    }

    private void select(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (text.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
            }
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theRatesOfTheChosenCountryAreShown() throws Exception {
        select(activity.getSpnCountryName(), "Japan");
        select(activity.getSpnCustomerType(), "3G Prepaid");

        waitFor(() -> activity.findViewById(R.id.container_table_voice_body).getVisibility() == View.VISIBLE
                && !text(R.id.tv_roaming_service_rate_table_voice_call_local_call).isEmpty());
        assertEquals("30", text(R.id.tv_roaming_service_rate_table_voice_call_local_call));
        assertEquals("70", text(R.id.tv_roaming_service_rate_table_voice_call_call_to_thailand));
        assertEquals("0.36", text(R.id.tv_roaming_service_rate_table_sms_data_data_baht_kb));
    }

    @Test
    public void withoutACustomerTypeNoRateIsAsked() throws Exception {
        select(activity.getSpnCountryName(), "Japan");

        waitFor(() -> activity.findViewById(R.id.container_table_voice_body_please_select).getVisibility() == View.VISIBLE);
        assertEquals("Information as of …", text(R.id.tv_roaming_service_rate_bottom_information_asof));
    }
}
