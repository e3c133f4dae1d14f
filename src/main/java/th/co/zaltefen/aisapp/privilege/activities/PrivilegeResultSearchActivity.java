/*
 * Shows search results as a ViewPager of PrivilegeFragmentAllSearch pages, one per category tab,
 * with seven tabs in a horizontal scroll bar above it. The starting text and tab come from the
 * "search" and "menu" extras. Tab taps and page swipes keep currentMenu, the highlighted tab
 * background and the visible arrow in step. Submitting a search, by keyboard action or by the
 * search icon, stores the new text and calls notifyDataSetChanged; through POSITION_NONE this
 * rebuilds the pages with that text. While the screen is resumed with fine-location permission, it
 * requests high-power location updates and stops them after the first non-null fix, or on pause,
 * stop or finish. finish returns the typed text and the current tab to the caller.
 */
package th.co.zaltefen.aisapp.privilege.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylatra.lib.allforone.util.AISLocationService;

import java.util.ArrayList;

import th.co.zaltefen.aisapp.privilege.R;
import th.co.zaltefen.aisapp.privilege.fragment.PrivilegeFragmentAllSearch;

public class PrivilegeResultSearchActivity extends PrivilegeBaseActivity implements View.OnClickListener {

    private View menuBar, menuBarState;
    private LinearLayout textTwoLine;
    /**
     * currentMenu is the tab now shown, currentPosition holds the tab before the last tap, and
     * menu is the starting tab from the extras.
     */
    private int currentMenu, menu, currentPosition;
    private String search;
    /**
     * viewsMenu, arrowList and the pager pages share one index order from 0 to 6: all, serenade,
     * food, shopping, entertain, travel, life style.
     */
    private ArrayList<View> viewsMenu = new ArrayList<View>();
    private ArrayList<ImageView> arrowList = new ArrayList<ImageView>();
    /**
     * Filled in bindWidget with true only at the starting tab's index.
     */
    private ArrayList<Boolean> clickCurrent = new ArrayList<Boolean>();
    private Toolbar toolbar;
    private EditText etSearch;
    private ViewPager viewPager;
    private MyAdapterSearch myAdapterSearch;
    private HorizontalScrollView menuScrollView;
    /**
     * The previous onPageScrolled offset; comparing against it tells the swipe direction.
     */
    private float mLastPositionOffset = 0;
    private ImageView imSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privilege_activity_result_search);
        bindWidget();
        eventSearch();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume, so updates are requested only while permission is held.
        int hasLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (hasLocationPermission == PackageManager.PERMISSION_GRANTED) {
            configGetLocation();
        }
    }

    @Override

    protected void onPause() {
        super.onPause();
        // Location updates are removed in onPause, onStop and finish, so none continue after the
        // screen leaves the foreground.
        AISLocationService.getInstance().removeLocationUpdate();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AISLocationService.getInstance().removeLocationUpdate();
    }

    /**
     * The fix is only logged. The first non-null location ends the updates, and when location is
     * unavailable the last known location is read instead.
     */
    private void configGetLocation() {
        AISLocationService.getInstance().requestHighPowerLocationUpdate(new AISLocationService.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    Log.i("POND", "location last in result search : " + location.getLatitude() + "\t" + location.getLongitude());
                    AISLocationService.getInstance().removeLocationUpdate();
                }
            }

            @Override
            public void onLocationUnavailable() {
                Location loc = AISLocationService.getInstance().getLastLocation();
                if (loc != null) {
                    Log.i("POND", "location last in result search : " + loc.getLatitude() + "\t" + loc.getLongitude());
                }
            }
        });
    }

    private void eventSearch() {
        // bindWidget makes the field non-focusable in touch mode, so the keyboard does not open at
        // launch. The first touch re-enables focus, and returning false lets the EditText still
        // handle that touch.
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etSearch.setFocusableInTouchMode(true);
                return false;
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean proses = false;
                // Only the IME search action is consumed; returning false for other actions keeps
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    configGetLocation();

                    // getItem reads the search field, so the text must be updated before
                    // notifyDataSetChanged for the rebuilt pages to use it.
                    search = v.getText().toString();
                    myAdapterSearch.notifyDataSetChanged();
                    proses = true;
                }
                return proses;
            }
        });
        imSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                configGetLocation();

                search = etSearch.getText().toString();
                myAdapterSearch.notifyDataSetChanged();
            }
        });
    }

    /**
     * Must run before eventSearch, which attaches listeners to etSearch and imSearch and uses
     * myAdapterSearch, all assigned here.
     */
    private void bindWidget() {
        search = getIntent().getStringExtra("search");
        // Defaults to 0, the "all" tab. The value is used directly with viewsMenu.get and the
        // pager, so it has to be between 0 and 6.
        menu = getIntent().getIntExtra("menu", 0);
        currentPosition = menu;
        currentMenu = menu;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.findViewById(R.id.ivIcon).setVisibility(View.GONE);
        TextView tvTitle = (TextView) toolbar.findViewById(R.id.tvTitle);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.quick_search);
        tvTitle.setTextColor(Color.BLACK);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.privilege_btn_back);

        etSearch = (EditText) findViewById(R.id.etSearch);

        etSearch.setFocusableInTouchMode(false);
        etSearch.setText(search);

        menuBar = findViewById(R.id.menuBar);
        textTwoLine = (LinearLayout) menuBar.findViewById(R.id.text_two_line);

        checkLine();

        menuScrollView = (HorizontalScrollView) findViewById(R.id.menu_scrollview);

        imSearch = (ImageView) findViewById(R.id.search);

        viewsMenu.add(menuBar.findViewById(R.id.menu_all));
        viewsMenu.add(menuBar.findViewById(R.id.menu_serenade));
        viewsMenu.add(menuBar.findViewById(R.id.menu_food));
        viewsMenu.add(menuBar.findViewById(R.id.menu_shopping));
        viewsMenu.add(menuBar.findViewById(R.id.menu_entertain));
        viewsMenu.add(menuBar.findViewById(R.id.menu_travel));
        viewsMenu.add(menuBar.findViewById(R.id.menu_life_style));

        arrowList.add((ImageView) findViewById(R.id.all_arrow));
        arrowList.add((ImageView) findViewById(R.id.serenade_arrow));
        arrowList.add((ImageView) findViewById(R.id.food_arrow));
        arrowList.add((ImageView) findViewById(R.id.shop_arrow));
        arrowList.add((ImageView) findViewById(R.id.entertain_arrow));
        arrowList.add((ImageView) findViewById(R.id.travel_arrow));
        arrowList.add((ImageView) findViewById(R.id.life_style_arrow));

        // add(i, ...) appends in index order. Example: with menu 2 the list becomes false, false,
        // true, false, false, false, false.
        for (int i = 0; i < viewsMenu.size(); i++) {
            viewsMenu.get(i).setOnClickListener(this);
            if (i == currentMenu) {
                clickCurrent.add(i, true);
            } else {
                clickCurrent.add(i, false);
            }
        }

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAnimation(null);
        // Keeps up to two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        myAdapterSearch = new MyAdapterSearch(getSupportFragmentManager());
        viewPager.setAdapter(myAdapterSearch);
        viewPager.setCurrentItem(menu);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            // Follow the swipe direction to highlight the menu tab being scrolled to
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Example: swiping from page 2 towards 3, position stays 2 while the offset rises,
                // and once it passes 0.1 tab 3 is highlighted. Swiping back, the offset falls, and
                // below 0.9 tab 2 is highlighted. An offset equal to the last one changes nothing.
                if (positionOffset < mLastPositionOffset && positionOffset < 0.9) {
                    currentMenu = position;
                    setStateViewMenu(position);
                    setArrow(position);
                } else if (positionOffset > mLastPositionOffset && positionOffset > 0.1) {
                    currentMenu = position + 1;
                    setStateViewMenu(position + 1);
                    setArrow(position + 1);
                }
                mLastPositionOffset = positionOffset;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The view overload only recolours the tabs. Scrolling the tab bar to the starting tab is
        // left to scrollFirst, which waits for layout.
        setStateViewMenu(viewsMenu.get(menu));
        scrollFirst(menu);
        setArrow(menu);

    }

    private void setArrow(int menu) {
        for(int i = 0 ;i < arrowList.size() ; i++){
            if(menu == i){
                arrowList.get(i).setVisibility(View.VISIBLE);
            }else {
                arrowList.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posting the scroll defers it until after the current message, by which time layout has
     * usually given the tabs their widths. The target x is tag × width − half the bar width + half
     * the tab width, which centres the tab. Example: tag 3, tab width 100 and bar width 300 give
     * 300 − 150 + 50 = 200. Each tab's tag must parse as an integer.
     */
    private void scrollFirst(final int index) {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                View view = viewsMenu.get(index);
                menuScrollView.smoothScrollTo((Integer.parseInt(String.valueOf(view.getTag())) * view.getWidth()) - menuScrollView.getWidth() / 2 + view.getWidth() / 2, 0);
            }
        });
    }

    /**
     * For "en" the two-line label sits top-centred with a 3 dp top margin converted to pixels
     * (density 2 gives 6 px). Any other language centres it fully.
     */
    private void checkLine() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textTwoLine.getLayoutParams();

        if (getLanguage().equals("en")) {
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            params.setMargins(0, (int) (3 * getResources().getDisplayMetrics().density), 0, 0);
        } else {
            params.gravity = Gravity.CENTER;
        }

        textTwoLine.setLayoutParams(params);
    }

    /**
     * Exactly one tab, the one equal to v, gets the selected colour; all others get the normal
     * privileges colour.
     */
    private void setStateViewMenu(View v) {
        for (View view : viewsMenu) {
            if (view.equals(v)) {
                view.setBackgroundColor(getResources().getColor(R.color.privilege_selected_privileges));
            } else {
                view.setBackgroundColor(getResources().getColor(R.color.privilege_color_privileges));
            }
        }
    }

    /**
     * Also remembers the tab in menuBarState and centres it in the scroll bar using the same
     * formula as scrollFirst. The cast requires the tag to be a String.
     */
    private void setStateViewMenu(int position) {
        setStateViewMenu(viewsMenu.get(position));
        menuBarState = viewsMenu.get(position);
        menuScrollView.smoothScrollTo((Integer.parseInt((String) menuBarState.getTag()) * menuBarState.getWidth()) - menuScrollView.getWidth() / 2 + menuBarState.getWidth() / 2, 0);
    }

    @Override
    public void onClick(View v) {

        // A tap on the tab already shown returns early and leaves the pager alone. Example: with
        // currentMenu 2, tapping tab 4 sets currentPosition to 2 and currentMenu to 4, then moves
        // the pager, arrow and highlight to 4.
        menuBarState = null;
        if (v.equals(viewsMenu.get(0))) {
            currentPosition = currentMenu;
            currentMenu = 0;

            if (currentPosition == currentMenu) {
                return;
            }

        } else if (v.equals(viewsMenu.get(1))) {
            currentPosition = currentMenu;
            currentMenu = 1;

            if (currentPosition == currentMenu) {
                return;
            }

        } else if (v.equals(viewsMenu.get(2))) {
            currentPosition = currentMenu;
            currentMenu = 2;

            if (currentPosition == currentMenu) {
                return;
            }

        } else if (v.equals(viewsMenu.get(3))) {
            currentPosition = currentMenu;
            currentMenu = 3;

            if (currentPosition == currentMenu) {
                return;
            }

        } else if (v.equals(viewsMenu.get(4))) {
            currentPosition = currentMenu;
            currentMenu = 4;

            if (currentPosition == currentMenu) {
                return;
            }

        } else if (v.equals(viewsMenu.get(5))) {
            currentPosition = currentMenu;
            currentMenu = 5;

            if (currentPosition == currentMenu) {
                return;
            }

        } else if (v.equals(viewsMenu.get(6))) {
            currentPosition = currentMenu;
            currentMenu = 6;

            if (currentPosition == currentMenu) {
                return;
            }

        }

        viewPager.setCurrentItem(currentMenu);
        setArrow(currentMenu);
        setStateViewMenu(currentMenu);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    class MyAdapterSearch extends FragmentStatePagerAdapter {

        public MyAdapterSearch(FragmentManager fm) {
            super(fm);
        }

        // Forces pages to be recreated when the search text changes
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            // The page position doubles as the category index passed to the fragment.
            return PrivilegeFragmentAllSearch.newInstance(search, position);
        }

        @Override
        public int getCount() {
            // The page count follows the tab list, so there is one page per tab.
            return viewsMenu.size();
        }

    }

    @Override
    public void finish() {

        Intent intent = new Intent();
        intent.putExtra("key", etSearch.getText().toString());
        intent.putExtra("currentMenu", currentMenu);
        setResult(RESULT_OK, intent);

        AISLocationService.getInstance().removeLocationUpdate();

        super.finish();
    }

}
