/*
 * Hosts a screen of four collapsible menu sections that a HomePresenter drives through the
 * HomeContact.View callbacks. onCreate binds the views, registers the four sections in the shared
 * Home list and wires clicks to the presenter. Only then does it create the presenter and call its
 * onCreate, which expands the first section and may show a no-internet dialog. Header taps ask the
 * presenter to act on a re-selection, while menu-shortcut taps do not. The presenter calls back
 * here to scroll, open the show-all screens or show search.
 */
package th.co.zaltefen.aisapp.privilege.ui.home;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cylatra.lib.allforone.widget.AlertDialogFragment;

import th.co.zaltefen.aisapp.privilege.R;
import th.co.zaltefen.aisapp.privilege.activities.PrivilegeAllPointActivity;
import th.co.zaltefen.aisapp.privilege.activities.PrivilegeAllPrivilegesActivity;
import th.co.zaltefen.aisapp.privilege.activities.PrivilegeBaseActivity;
import th.co.zaltefen.aisapp.privilege.dialog.PrivilegeSearchDialog;
import th.co.zaltefen.aisapp.privilege.service.Connection;
import th.co.zaltefen.aisapp.privilege.ui.userInfo.UserInfo;

public class HomeActivity extends PrivilegeBaseActivity implements HomeContact.View {
    public static final int SMOOTH_SCROLL_DELAY = 200;
    Toolbar toolbar;
    ViewGroup menuContainer;
    ScrollView scrollView;
    ViewGroup headerPrivileges;
    ViewGroup headerPoints;
    ViewGroup headerExperiences;
    ViewGroup headerServices;

    ImageView arrowPrivileges;
    ImageView arrowPoint;
    ImageView arrowExperiences;
    ImageView arrowServices;

    ViewGroup menuPrivileges;
    ViewGroup menuPoints;
    ViewGroup menuExperiences;
    ViewGroup menuServices;
    ViewGroup containerPrivilege;
    ViewGroup containerPoint;
    ViewGroup containerExperiences;
    ViewGroup containerServices;
    ImageView indicatorPrivilege;
    ImageView indicatorPoint;
    ImageView indicatorExperience;
    ImageView indicatorService;
    HomeContact.Action presenter;
    TextView tvShowAllPoint;
    TextView tvShowAllPrivilege;
    ImageView btnSearch;

    /**
     * This instance is handed to the presenter, so both read and toggle the same holder list that
     * initMenuList fills.
     */
    Home home = new Home();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privilege_activity_main);
        // initView must run before the presenter is created, because presenter.onCreate selects
        // index 0 and reads home.listMenu, which would still be empty and make get(0) throw.
        initView();
        presenter = new HomePresenter(this, home, new Connection(this));
        presenter.onCreate();
    }

    private void initView() {
        // Binds the fields first, since initMenuList and initClickEvent both dereference these
        // views.
        matchView();
        initToolbar();
        initMenuList();
        initClickEvent();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // Enables the up arrow, whose tap reaches onOptionsItemSelected as android.R.id.home and
        // finishes the activity; the icon is then replaced with the app's back drawable.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.privilege_btn_back);
    }

    private void initClickEvent() {
        // Header taps use the one-argument selectMenu, so tapping the privilege or point header
        // while it is already expanded opens its show-all screen.
        headerPrivileges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectMenu(HomePresenter.MENU_INDEX_PRIVILEGE);
            }
        });

        headerPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectMenu(HomePresenter.MENU_INDEX_POINT);
            }
        });

        headerExperiences.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectMenu(HomePresenter.MENU_INDEX_EXPERIENCE);
            }
        });

        headerServices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectMenu(HomePresenter.MENU_INDEX_SERVICE);
            }
        });

        // Menu shortcut taps pass false, so re-tapping an already expanded section only scrolls to
        // it and never opens a show-all screen.
        menuPrivileges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectMenu(HomePresenter.MENU_INDEX_PRIVILEGE, false);
            }
        });
        menuPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectMenu(HomePresenter.MENU_INDEX_POINT, false);
            }
        });
        menuExperiences.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectMenu(HomePresenter.MENU_INDEX_EXPERIENCE, false);
            }
        });
        menuServices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectMenu(HomePresenter.MENU_INDEX_SERVICE, false);
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openSearch();
            }
        });
    }

    /**
     * The insertion order defines the indices behind HomePresenter's MENU_INDEX constants
     * (privilege 0, point 1, experience 2, service 3) and the child index used by scrollTo. Only
     * the first two get a show-all label, which makes canShowAll true for them alone.
     */
    private void initMenuList() {
        home.listMenu.add(new HomeMenuHolder(indicatorPrivilege, containerPrivilege, tvShowAllPrivilege));
        home.listMenu.add(new HomeMenuHolder(indicatorPoint, containerPoint, tvShowAllPoint));
        home.listMenu.add(new HomeMenuHolder(indicatorExperience, containerExperiences));
        home.listMenu.add(new HomeMenuHolder(indicatorService, containerServices));
    }

    private void matchView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        menuContainer = (ViewGroup) findViewById(R.id.priviledge_content);
        scrollView = (ScrollView) findViewById(R.id.priviledge_scroll);
        headerPrivileges = (ViewGroup) findViewById(R.id.head_privilege);
        headerPoints = (ViewGroup) findViewById(R.id.head_point);
        headerExperiences = (ViewGroup) findViewById(R.id.head_experience);
        headerServices = (ViewGroup) findViewById(R.id.head_service);
        arrowPrivileges = (ImageView) findViewById(R.id.arrow_privilege);
        arrowPoint = (ImageView) findViewById(R.id.arrow_point);
        arrowExperiences = (ImageView) findViewById(R.id.arrow_service);
        arrowServices = (ImageView) findViewById(R.id.arrow_service);
        menuPrivileges = (ViewGroup) findViewById(R.id.menu_privileges);
        menuPoints = (ViewGroup) findViewById(R.id.menu_point);
        menuExperiences = (ViewGroup) findViewById(R.id.menu_experiences);
        menuServices = (ViewGroup) findViewById(R.id.menu_service);
        containerPrivilege = (ViewGroup) findViewById(R.id.container_privilege);
        containerPoint = (ViewGroup) findViewById(R.id.container_point);
        containerExperiences = (ViewGroup) findViewById(R.id.container_experiences);
        containerServices = (ViewGroup) findViewById(R.id.container_service);
        indicatorPrivilege = (ImageView) findViewById(R.id.selected_privilege);
        indicatorPoint = (ImageView) findViewById(R.id.selected_point);
        indicatorExperience = (ImageView) findViewById(R.id.selected_exp);
        indicatorService = (ImageView) findViewById(R.id.selected_service);
        tvShowAllPoint = (TextView) findViewById(R.id.show_all_point);
        tvShowAllPrivilege = (TextView) findViewById(R.id.show_all_privileges);
        btnSearch = (ImageView) findViewById(R.id.fab_search);

    }

    /**
     * Returns true after finishing on the up button; any other item goes to the superclass, and
     * its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHome = true;
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            isHome = super.onOptionsItemSelected(item);
        }
        return isHome;
    }

    @Override
    protected void onDestroy() {
        UserInfo.clear();
        super.onDestroy();
    }

    @Override
    public void scrollTo(final int index) {
        // The delay of SMOOTH_SCROLL_DELAY (200 ms) lets the target's position be read after the
        // layout that follows the expand and collapse visibility changes made just before scrollTo
        // is called.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Uses the menu index directly as the child index, so menuContainer's children
                // must be in the same order as home.listMenu.
                View viewTarget = menuContainer.getChildAt(index);
                int lastMenuIndex = home.listMenu.size() - 1;
                // The last section scrolls to its bottom edge and the others to their top. With
                // four menus, index 3 uses getBottom while indices 0 to 2 use getTop.
                scrollView.smoothScrollTo(scrollView.getWidth(), lastMenuIndex == index ? viewTarget.getBottom() : viewTarget.getTop());
            }
        }, SMOOTH_SCROLL_DELAY);
    }

    @Override
    public void showAllPrivilege() {
        Intent intent = new Intent(this, PrivilegeAllPrivilegesActivity.class);
        startActivity(intent);
    }

    @Override
    public void showAllPoint() {
        Intent intent = new Intent(this, PrivilegeAllPointActivity.class);
        startActivity(intent);
    }

    @Override
    public void displayNoInternet() {
        // The listener ignores which button was pressed and finishes the activity for any of them.
        showAlertDialog(getResources().getString(R.string.no_connect_internet),
                new AlertDialogFragment.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(AlertDialogFragment dialog, int which) {
                        finish();
                    }
                });
    }

    @Override
    public void openSearch() {
        // Shows a new search dialog under the fragment tag "search". It is reached through
        // presenter.openSearch, which only calls back here.
        PrivilegeSearchDialog.newInstance().show(getSupportFragmentManager(), "search");
    }
}
