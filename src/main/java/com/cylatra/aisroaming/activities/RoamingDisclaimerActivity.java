package com.cylatra.aisroaming.activities;

import android.os.Bundle;

import com.cylatra.aisroaming.R;

/**
 * The roaming disclaimer: the conditions of the roaming service, as text below the toolbar.
 */
public class RoamingDisclaimerActivity extends RoamingBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roaming_activity_disclaimer);
        ivToolbarPicture.setVisibility(android.view.View.GONE);
        tvToolbarTitle.setText(R.string.roaming_disclaimer_header);
    }
}
