package com.cylatra.allforone.view.menu;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylatra.allforone.R;
import com.cylatra.allforone.view.main.AISEServiceTermActivity;
import com.cylatra.allforone.view.menu.model.AISMenu;
import com.cylatra.allforone.view.menu.model.Menu;
import com.cylatra.allforone.view.scanner.QrScannerActivity;
import com.cylatra.allforone.view.webview.AisWebViewActivity;
import com.cylatra.lib.allforone.common.AISActivity;

import org.parceler.Parcels;

import java.util.List;

/**
 * The app menu. Opened from the splash it shows the top-level groups of the whole menu
 * (KEY_AIS_MENU); opened with one menu (KEY_MENU) it shows that menu's entries. A tap opens a
 * sub-menu, the e-service terms, the QR scanner or the entry's web page.
 */
public class MenuActivity extends AISActivity implements MenuAdapter.OnMenuClickListener {

    public static final String KEY_MENU = "key_menu";
    public static final String SCHEME_ESERVICE = "eservice";
    public static final String SCHEME_SCANNER = "scanner";

    protected AISMenu aisMenu;
    protected Menu menu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aisapp_activity_menu);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            aisMenu = Parcels.unwrap(extras.getParcelable(AISEServiceTermActivity.KEY_AIS_MENU));
            menu = Parcels.unwrap(extras.getParcelable(KEY_MENU));
        }

        TextView tvTitle = (TextView) findViewById(R.id.aisapp_tv_menu_title);
        List<Menu> menuList = null;
        if (menu != null) {
            tvTitle.setText(MenuUtils.getInstance().getMenuName(menu));
            menuList = menu.getMenuList();
        } else if (aisMenu != null) {
            menuList = aisMenu.getMenus();
        }

        RecyclerView rvMenu = (RecyclerView) findViewById(R.id.aisapp_rv_menu);
        rvMenu.setLayoutManager(new LinearLayoutManager(this));
        rvMenu.setAdapter(new MenuAdapter(menuList, this));
    }

    @Override
    public void onMenuClick(Menu clicked) {
        Bundle bundle = new Bundle();
        if (SCHEME_ESERVICE.equalsIgnoreCase(clicked.getUrlSchemeName()) && aisMenu != null) {
            bundle.putParcelable(AISEServiceTermActivity.KEY_AIS_MENU, Parcels.wrap(aisMenu));
            bundle.putBoolean(AISEServiceTermActivity.KEY_SHOW_ACCEPT_DECLINE, true);
            openActivity(AISEServiceTermActivity.class, bundle);
        } else if (SCHEME_SCANNER.equalsIgnoreCase(clicked.getUrlSchemeName())) {
            openActivity(QrScannerActivity.class);
        } else if (clicked.isContainMenuList()) {
            bundle.putParcelable(AISEServiceTermActivity.KEY_AIS_MENU, Parcels.wrap(aisMenu));
            bundle.putParcelable(KEY_MENU, Parcels.wrap(clicked));
            openActivity(getClass(), bundle);
        } else if (clicked.getUrl() != null) {
            bundle.putString(AisWebViewActivity.KEY_URL, clicked.getUrl());
            openActivity(AisWebViewActivity.class, bundle);
        }
    }
}
