/*
 * Activity that inflates the activity_ekyc_nav_host layout during creation, after the superclass
 * setup, and then passes itself to nb7.a.
 */
package com.norterio.android.features.ekyc.ui.check_puk;

import android.os.Bundle;

import norterio.ie4;
import norterio.nb7;
import norterio.zb7;

public final class CheckPukNavHostActivity extends zb7 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ie4.activity_ekyc_nav_host);

        nb7.a(this);
    }
}
