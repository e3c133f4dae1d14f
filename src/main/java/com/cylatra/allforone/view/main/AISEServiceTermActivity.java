/*
 * Shows a terms screen for one menu and, once the user accepts, opens MenuActivity with that menu.
 * On first creation, the menu is picked from a Parceler-wrapped AISMenu passed in the intent. On
 * recreation it is restored from the saved state. Retrofit errors delivered through Otto are shown
 * as an alert.
 */
package com.cylatra.allforone.view.main;

import android.content.Intent;
import android.os.Bundle;

import com.cylatra.allforone.view.menu.MenuActivity;
import com.cylatra.allforone.view.menu.model.AISMenu;
import com.cylatra.allforone.view.menu.model.Menu;
import com.cylatra.lib.allforone.network.term.TermSSBResult;
import com.cylatra.lib.allforone.view.term.AISTermActivity;
import com.squareup.otto.Subscribe;

import org.parceler.Parcels;

import retrofit.RetrofitError;

public class AISEServiceTermActivity extends AISTermActivity {

    public final static String KEY_AIS_MENU = "key_ais_menu";
    public final static String KEY_MENU_STATE = "key_menu_state";

    protected AISMenu aisMenu;
    protected Menu menu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            initInstances();
        } else {
            restoreState(savedInstanceState);
        }
    }

    private void initInstances() {
        // The launching intent must carry extras with a Parceler-wrapped AISMenu under
        // KEY_AIS_MENU.
        aisMenu = Parcels.unwrap(getIntent().getExtras().getParcelable(KEY_AIS_MENU));
        setMenuEService(aisMenu);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only menu is saved, so after recreation aisMenu stays null while menu is restored.
        outState.putParcelable(KEY_MENU_STATE, Parcels.wrap(menu));
        super.onSaveInstanceState(outState);
    }

    void restoreState(Bundle savedInstanceState) {
        menu = Parcels.unwrap(savedInstanceState.getParcelable(KEY_MENU_STATE));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onTermAccepted() {
        Bundle bundle = new Bundle();
        // MenuActivity receives the menu under "key_menu", not under either key constant declared
        // above.
        bundle.putParcelable("key_menu", Parcels.wrap(menu));
        Intent intent = new Intent(this, MenuActivity.class);
        intent.putExtras(bundle);
        // If a MenuActivity is already in the task, the activities above it are closed rather than
        // a new copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onTermDeclined() {

    }

    @Override
    @Subscribe
    public void onTermConditionSSBResultSuccess(TermSSBResult response) {
        super.onTermConditionSSBResultSuccess(response);
    }

    @Override
    @Subscribe
    public void onRetrofitError(RetrofitError error) {
        showAlertDialog(error.getMessage());
    }

    private void setMenuEService(AISMenu aisMenu) {
        // Needs at least one top-level menu whose list holds at least two entries. The entry at
        // index 1 becomes the menu.
        Menu targetMenu = aisMenu.getMenus().get(0);
        Menu eService = targetMenu.getMenuList().get(1);
        this.menu = eService;
    }
}
