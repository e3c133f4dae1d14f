/*
 * A splash screen that overrides only openMenuActivity, so at launch the given bundle goes to
 * MenuActivity2.
 */
package com.cylatra.allforone.view.splashscreen;

import android.os.Bundle;

import com.cylatra.allforone.view.menu.MenuActivity2;

public class SplashScreenActivity2 extends SplashScreenActivity {
    @Override
    public void openMenuActivity(Bundle bundle) {
        openActivityAtLaunch(MenuActivity2.class, bundle);
    }
}
