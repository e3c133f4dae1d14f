package com.cylatra.allforone.view.splashscreen;

import android.os.Bundle;
import android.os.Handler;

import com.cylatra.allforone.R;
import com.cylatra.allforone.view.main.AISEServiceTermActivity;
import com.cylatra.allforone.view.menu.MenuActivity;
import com.cylatra.allforone.view.menu.model.AISMenu;
import com.cylatra.lib.allforone.common.AISActivity;
import com.google.gson.Gson;

import org.parceler.Parcels;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The app's first screen: shows the splash for a moment, reads the app menu (the asset
 * allforone_menu.json) and opens the menu with it, along with whatever the app was launched with.
 */
public class SplashScreenActivity extends AISActivity {

    private static final long SPLASH_DELAY = 1000;
    private static final String MENU_ASSET = "allforone_menu.json";

    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aisapp_activity_splash);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
                bundle.putParcelable(AISEServiceTermActivity.KEY_AIS_MENU, Parcels.wrap(readMenu()));
                openMenuActivity(bundle);
            }
        }, SPLASH_DELAY);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    AISMenu readMenu() {
        try (Reader reader = new InputStreamReader(getAssets().open(MENU_ASSET), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, AISMenu.class);
        } catch (IOException e) {
            return new AISMenu();
        }
    }

    public void openMenuActivity(Bundle bundle) {
        openActivityAtLaunch(MenuActivity.class, bundle);
    }

    /**
     * Opens the screen and closes the splash, so Back leaves the app from it.
     */
    protected void openActivityAtLaunch(Class<?> cls, Bundle bundle) {
        openActivity(cls, bundle, true);
    }
}
