package com.cylatra.lib.allforone.common;

import android.app.Application;

import com.cylatra.allforone.MainApplication;
import com.cylatra.config.MockupBypass;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.constant.Contextor;

/**
 * Base Application of the older modules.
 */
public class AISApplication extends Application {

    /**
     * What MainApplication.onCreate sets up, run once from the app's one Application: the
     * Contextor context, a cleared Mobile profile, the old log files removed and the mock-up
     * bypass.
     */
    public static void setUp(Application app) {
        Contextor.getInstance().init(app.getApplicationContext());
        Mobile.clear();
        new MainApplication().removeLogFile();
        MockupBypass.bypassMobileNumber();
    }
}
