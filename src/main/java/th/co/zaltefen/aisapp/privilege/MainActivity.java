/*
 * Runs the five-section privileges screen: a menu bar and a column of stacked headers, where
 * picking a section collapses the open one, scrolls the clicked header to the top and expands its
 * content area beneath it. onCreate builds the views, then loads the privilege list over a SOAP
 * call once location permission is settled. It also starts the advertise fetch that feeds the
 * reward banner and experience slider. Point items are fetched only when the point header is
 * opened. The static curPage and the static fields of UserInfoFragment decide which sections are
 * enabled, and onDestroy resets all of them.
 */
package th.co.zaltefen.aisapp.privilege;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.util.AISLocationService;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedString;

import th.co.zaltefen.aisapp.privilege.activities.PrivilegeAllPointActivity;
import th.co.zaltefen.aisapp.privilege.activities.PrivilegeAllPrivilegesActivity;
import th.co.zaltefen.aisapp.privilege.activities.PrivilegeBaseActivity;
import th.co.zaltefen.aisapp.privilege.activities.PrivilegeDetailsGetPrivilegesActivity;
import th.co.zaltefen.aisapp.privilege.activities.PrivilegeWebViewActivity;
import th.co.zaltefen.aisapp.privilege.aisdialog.PrivilegesProgressDialogAIS;
import th.co.zaltefen.aisapp.privilege.dialog.PrivilegeSearchDialog;
import th.co.zaltefen.aisapp.privilege.model.Advertise;
import th.co.zaltefen.aisapp.privilege.model.Point;
import th.co.zaltefen.aisapp.privilege.services.ApiAdvAIS;
import th.co.zaltefen.aisapp.privilege.services.ApiPointAIS;
import th.co.zaltefen.aisapp.privilege.services.ApiPrivilegesAIS;
import th.co.zaltefen.aisapp.privilege.sharedpreferences.PrefExpand;
import th.co.zaltefen.aisapp.privilege.ui.home.experience.ExperienceFragment;
import th.co.zaltefen.aisapp.privilege.ui.userInfo.UserInfo;
import th.co.zaltefen.aisapp.privilege.ui.userInfo.UserInfoFragment;

/**
 * Listens to its own menu items, headers and search button through onClick. The shared fields
 * currentTopHeader, animating and curPage carry which section is open between onClick,
 * setAvaibleMenu and animateMenu.
 */
public class MainActivity extends PrivilegeBaseActivity implements View.OnClickListener {

    /**
     * Length of every per-section array and list below; index 0 is privileges, 1 point, 2 reward,
     * 3 experiences and 4 service, matching the numeric tags on the menu and header views.
     */
    private static final int AMOUNT_MENU = 5;
    /**
     * Page opened in the web view when the banner is tapped while the service section is open (url
     * == 3).
     */
    private static final String URL_SERVICE = "http://www.carrier.example/callcenter/th/call_center.html";
    private static final String URL_EXPERIENCES = "http://trips.carrier.example/";

    public MainActivity() {
    }

    /**
     * Refers to this activity; used as the Context for resources, Glide, intents and dialogs.
     */
    private Context context = this;
    /**
     * The five lists below are filled in initialWidget in section order, so list index i always
     * refers to section i.
     */
    private ArrayList<TextView> textViews = new ArrayList<>();
    private ArrayList<TextView> showAll = new ArrayList<>();
    private ArrayList<TextView> showTitle = new ArrayList<>();
    private ArrayList<ImageView> arrowList = new ArrayList<>();
    private ArrayList<View> focusList = new ArrayList<>();
    private Toolbar toolbar;
    private View menuBar, menu_privileges, menu_point, menu_reward, menu_experiences, menu_service;
    private View menu_privileges_custom, menu_point_custom, menu_reward_custom, menu_ex_custom,
            menu_service_custom;
    private Button btnReload;
    private Button btnReload2;
    private TextView tv_privileges, tv_point, tv_reward, tv_experiences, tv_service;
    private View containerActivity;
    /**
     * Drawable and color resource ids indexed by section; setAvaibleMenu and setFocus read them in
     * parallel with the view lists.
     */
    private int[] activeList = new int[AMOUNT_MENU];
    private int[] inactiveList = new int[AMOUNT_MENU];
    private int[] arrowListRight = new int[AMOUNT_MENU];
    private int[] fontColorList = new int[AMOUNT_MENU];
    private int[] fontColorFocusList = new int[AMOUNT_MENU];
    private RecyclerView rvData, rvDataPoint;
    private MyAdapterPrivileges myAdapterPrivileges;
    /**
     * Backing list for MyAdapterPrivileges; loadPrivileges replaces its contents and the adapter
     * reads it by position.
     */
    private ArrayList<ApiPrivilegesAIS.PrivilegeInfo> listPrivilege = new ArrayList<>();
    private String language;
    private ArrayList<ImageView> triangle = new ArrayList<>();
    /**
     * Empty until a location fix arrives; loadPrivileges sends whatever is held at call time, so
     * an early request carries empty coordinate elements.
     */
    private String lat = "";
    private String lng = "";
    private boolean granted = false;
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    private View containerView;
    private ImageView fab_search;
    private PrivilegesProgressDialogAIS dialogAIS;
    /**
     * False when the user's line type disables sections 1 to 4; onClick then shows an alert for
     * those sections instead of opening them.
     */
    private boolean enableClick = true;

    private PrefExpand prefExpand;
    /**
     * Static, so the selected section outlives this instance; onDestroy sets it back to 0.
     */
    public static int curPage = 0;

    /**
     * Header views stacked in the scroll view; their y positions are driven by setupAnimation and
     * animateMenu.
     */
    private View[] headers = new View[AMOUNT_MENU];
    private ScrollView headerScrollView;
    /**
     * Pixel heights of one header and of the expanded content area; every header and container
     * position is a sum of these two values.
     */
    private int headerHeight;
    private int contentHeight;
    /**
     * Index of the section whose header is currently at the top and expanded.
     */
    private int currentTopHeader = 0;
    /**
     * Set while animateMenu runs; onClick ignores taps on menus and headers until the whole
     * animation set ends.
     */
    private boolean animating = false;
    private final int ANIMATE_DURATION_MOVE = 300;
    private final int ANIMATE_DURATION_EXPAND = 300;

    private ImageView ivThumbAis;
    /**
     * Chooses what a tap on ivThumbAis opens: 1 opens the reward link, 2 opens the first
     * experience link, 3 opens URL_SERVICE, and any other value does nothing.
     */
    private int url;
    /**
     * Filled asynchronously by fetchDataEXP; stays null if the request fails or has not yet
     * returned, which the banner click and animateMenu handle.
     */
    private Advertise advertise;
    private RequestManager glide;

    private static final int REQUEST_CODE = 55555;
    /**
     * Static text last built by MyAdapterPoint.setPoint; each bound row overwrites it.
     */
    public static String str_point;

    ViewPager exp_slide;

    /**
     * Null until the first successful loadPoint, which the head_point branch of onClick uses to
     * decide whether to fetch.
     */
    private ArrayList<ApiPointAIS.Items> listPoint;

    CirclePageIndicator indicator;

    /**
     * Scroll states seen during one slider gesture, used by the page-change listener in
     * animateMenu to spot a drag that ended without a page change.
     */
    ArrayList<Integer> integerArrayList;

    /**
     * The order matters: initialWidget creates the views and dialogAIS that checkInternet and
     * setupAnimation use, and loadPrivileges needs rvData and dialogAIS to exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privilege_activity_main);

        // The locale language becomes the single letter the privilege service expects: "E" for
        // English and "T" for everything else.
        if (getLanguage().equals("en")) {
            language = "E";
        } else {
            language = "T";
        }

        initialWidget();
        checkInternet();
        setupAnimation();
        // From API 23 on, the location permission is requested at run time. When the permission is
        // missing, the privilege load waits for onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        REQUEST_CODE_ASK_PERMISSIONS);
            } else {
                configGetLocation();
                loadPrivileges(getTimeStamp(), language, true);
            }
        } else {
            configGetLocation();
            loadPrivileges(getTimeStamp(), language, true);
        }

        // The banner's target follows url, which onClick sets when the reward, experiences or
        // service section is chosen.
        ivThumbAis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (url == 1) {
                    // advertise may still be null if the advertise fetch has not completed, in
                    // which case the tap is ignored.
                    if (advertise != null) {
                        startActivity(new Intent(context,
                                PrivilegeWebViewActivity.class).
                                putExtra("url", advertise.getRewards().getLink()).putExtra("menu", 1));
                    }
                } else if (url == 2) {
                    if (advertise != null) {
                        startActivity(new Intent(context,
                                PrivilegeWebViewActivity.class).
                                putExtra("url", advertise.getExperience().get(0).getLink()).putExtra("menu", 2));
                    }
                } else if (url == 3) {
                    startActivity(new Intent(context, PrivilegeWebViewActivity.class).
                            putExtra("url", URL_SERVICE).
                            putExtra("menu", 3));
                }
            }
        });

        // Starts the advertise request. Its result is needed only when the reward or experiences
        // section is later expanded.
        fetchDataEXP();
    }

    /**
     * Reports whether the network of type 0 reported by ConnectivityManager is in the CONNECTED
     * state. getNetworkInfo can return null, and this method does not check for it.
     */
    public boolean getMobileDataState() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getNetworkInfo(0);

        return netInfo.getState() == NetworkInfo.State.CONNECTED ? true : false;
    }

    /**
     * Re-checks connectivity and re-applies the enabled or disabled menu state each time the
     * screen returns, since the user type in UserInfoFragment may have changed while away.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkInternet();
        setAvaibleMenu();
    }

    /**
     * Location updates are stopped when the screen leaves the foreground. They are not restarted
     * in onResume, so lat and lng keep their last values.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AISLocationService.getInstance().removeLocationUpdate();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AISLocationService.getInstance().removeLocationUpdate();
    }

    /**
     * Builds the transaction id from the inherited timeStamp formatter plus the first four
     * characters of the Wi-Fi MAC address from the base class. A MAC string shorter than four
     * characters makes substring throw.
     */
    private String getTimeStamp() {
        return timeStamp.format(new Date()) + getWifiMacAddress().substring(0,4);
    }

    private void checkInternet() {
        if (!isConnectionInternet(context)) {
            dialogNoInternet();
        }
    }

    /**
     * Asks for one high-accuracy fix. The listener stores the coordinates as strings and
     * unregisters itself after the first non-null location.
     */
    private void configGetLocation() {
        AISLocationService.getInstance().requestHighPowerLocationUpdate(new AISLocationService.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Only the first usable fix is kept, because updates are removed right after it is
                // stored.
                if (location != null) {
                    lat = String.valueOf(location.getLatitude());
                    lng = String.valueOf(location.getLongitude());
                    AISLocationService.getInstance().removeLocationUpdate();
                    Log.i("PRIVILEGE", "location changed : " + lat + "," + lng);
                }
            }

            @Override
            public void onLocationUnavailable() {
                Location loc = AISLocationService.getInstance().getLastLocation();
                if (loc != null) {
                    lat = String.valueOf(loc.getLatitude());
                    lng = String.valueOf(loc.getLongitude());
                }
            }
        });
    }

    /**
     * Whether the permission was granted or denied, the privilege list is still loaded. The only
     * difference is whether location is requested, so a denial sends empty coordinates.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    configGetLocation();
                }
                loadPrivileges(getTimeStamp(), language, true);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Binds every view and fills the per-section lists and resource arrays in section order, then
     * sets section 0 as selected and focused. It finally applies setAvaibleMenu for the current
     * user type.
     */
    private void initialWidget() {

        prefExpand = new PrefExpand(context);

        containerActivity = findViewById(R.id.container_activity);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.privilege_btn_back);
        menuBar = findViewById(R.id.menubar);
        menu_privileges = menuBar.findViewById(R.id.menu_privileges);
        menu_point = menuBar.findViewById(R.id.menu_point);
        menu_reward = menuBar.findViewById(R.id.menu_reward);
        menu_experiences = menuBar.findViewById(R.id.menu_experiences);
        menu_service = menuBar.findViewById(R.id.menu_service);

        focusList.add(menu_privileges);
        focusList.add(menu_point);
        focusList.add(menu_reward);
        focusList.add(menu_experiences);
        focusList.add(menu_service);

        menu_privileges_custom = menuBar.findViewById(R.id.menu_privileges_custom);
        menu_point_custom = menuBar.findViewById(R.id.menu_point_custom);
        menu_reward_custom = menuBar.findViewById(R.id.menu_reward_custom);
        menu_ex_custom = menuBar.findViewById(R.id.menu_ex_custom);
        menu_service_custom = menuBar.findViewById(R.id.menu_service_custom);

        btnReload = (Button) findViewById(R.id.btnReload);
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPrivileges(getTimeStamp(), language, true);
            }
        });

        btnReload2 = (Button) findViewById(R.id.btnReload2);
        btnReload2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPoint();
            }
        });

        // The two nested posts wait until both the container and the menu item have been laid out,
        // so getWidth and getHeight return real sizes instead of 0.
        containerActivity.post(new Runnable() {
            @Override
            public void run() {
                menu_privileges.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each custom menu cell gets one fifth of the container width. For
                        // example, a 1080 px wide container gives cells 216 px wide at the
                        // measured height of menu_privileges.
                        int width = containerActivity.getWidth() / 5;
                        int height = menu_privileges.getHeight();
                        menu_privileges_custom.setLayoutParams(
                                new LinearLayout.LayoutParams(width, height));
                        menu_point_custom.setLayoutParams(
                                new LinearLayout.LayoutParams(width, height));
                        menu_reward_custom.setLayoutParams(
                                new LinearLayout.LayoutParams(width, height));
                        menu_ex_custom.setLayoutParams(
                                new LinearLayout.LayoutParams(width, height));
                        menu_service_custom.setLayoutParams(
                                new LinearLayout.LayoutParams(width, height));
                    }
                });
            }
        });

        menu_privileges.setOnClickListener(this);
        menu_point.setOnClickListener(this);
        menu_reward.setOnClickListener(this);
        menu_experiences.setOnClickListener(this);
        menu_service.setOnClickListener(this);

        tv_privileges = (TextView) menuBar.findViewById(R.id.tv_previleges);
        tv_point = (TextView) menuBar.findViewById(R.id.tv_point);
        tv_reward = (TextView) menuBar.findViewById(R.id.tv_reward);
        tv_experiences = (TextView) menuBar.findViewById(R.id.tv_experiences);
        tv_service = (TextView) menuBar.findViewById(R.id.tv_service);

        textViews.add(tv_privileges);
        textViews.add(tv_point);
        textViews.add(tv_reward);
        textViews.add(tv_experiences);
        textViews.add(tv_service);

        arrowList.add((ImageView) findViewById(R.id.arrow_privilege));
        arrowList.add((ImageView) findViewById(R.id.arrow_point));
        arrowList.add((ImageView) findViewById(R.id.arrow_reward));
        arrowList.add((ImageView) findViewById(R.id.arrow_experience));
        arrowList.add((ImageView) findViewById(R.id.arrow_service));

        showAll.add((TextView) findViewById(R.id.show_all_privileges));
        showAll.add((TextView) findViewById(R.id.show_all_point));
        showAll.add((TextView) findViewById(R.id.show_all_reward));
        showAll.add((TextView) findViewById(R.id.show_all_experiences));
        showAll.add((TextView) findViewById(R.id.show_all_service));

        showTitle.add((TextView) findViewById(R.id.show_all_privileges_title));
        showTitle.add((TextView) findViewById(R.id.show_all_point_title));
        showTitle.add((TextView) findViewById(R.id.show_all_reward_title));
        showTitle.add((TextView) findViewById(R.id.show_all_experiences_title));
        showTitle.add((TextView) findViewById(R.id.show_all_service_title));

        // Section 0 has no inactive icon. setAvaibleMenu only loops over indices 1 to 4, so this
        // slot is never read there.
        inactiveList[0] = 0;
        inactiveList[1] = R.drawable.privilege_icon_list_points_inactive;
        inactiveList[2] = R.drawable.privilege_icon_list_reward_inactive;
        inactiveList[3] = R.drawable.privilege_icon_list_experience_inactive;
        inactiveList[4] = R.drawable.privilege_icon_list_service_inactive;

        activeList[0] = R.drawable.privilege_icon_list_privileges;
        activeList[1] = R.drawable.privilege_icon_list_points;
        activeList[2] = R.drawable.privilege_icon_list_reward;
        activeList[3] = R.drawable.privilege_icon_list_excusive;
        activeList[4] = R.drawable.privilege_icon_list_service;

        arrowListRight[0] = R.drawable.privilege_icon_arrow_orange;
        arrowListRight[1] = R.drawable.privilege_icon_arrow_pink;
        arrowListRight[2] = R.drawable.privilege_icon_arrow_green;
        arrowListRight[3] = R.drawable.privilege_icon_arrow_green_mint;
        arrowListRight[4] = R.drawable.privilege_icon_arrow_violet;

        fontColorList[0] = R.color.privilege_color_privileges;
        fontColorList[1] = R.color.privilege_color_point;
        fontColorList[2] = R.color.privilege_color_reward;
        fontColorList[3] = R.color.privilege_color_experiences;
        fontColorList[4] = R.color.privilege_color_service;
        fontColorFocusList[0] = R.color.privilege_color_privileges_focus;
        fontColorFocusList[1] = R.color.privilege_color_point_focus;
        fontColorFocusList[2] = R.color.privilege_color_reward_focus;
        fontColorFocusList[3] = R.color.privilege_color_experiences_focus;
        fontColorFocusList[4] = R.color.privilege_color_service_focus;

        // The privilege list scrolls horizontally. rvDataPoint gets its layout manager only when
        // loadPoint succeeds.
        rvData = (RecyclerView) findViewById(R.id.listdata);
        myAdapterPrivileges = new MyAdapterPrivileges();
        rvData.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvDataPoint = (RecyclerView) findViewById(R.id.listdataPoint);

        glide = Glide.with(context);

        triangle.add((ImageView) menuBar.findViewById(R.id.selected_privilege));
        triangle.add((ImageView) menuBar.findViewById(R.id.selected_point));
        triangle.add((ImageView) menuBar.findViewById(R.id.selected_reward));
        triangle.add((ImageView) menuBar.findViewById(R.id.selected_exp));
        triangle.add((ImageView) menuBar.findViewById(R.id.selected_service));

        // Starts with section 0 shown as open: its arrow is hidden, its show-all label is visible,
        // its triangle marker is on, and its menu color is the focus color.
        setViewState(0);
        setViewSelected(triangle.get(0));
        setFocus(0);

        ivThumbAis = (ImageView) findViewById(R.id.ivAisThumb);
        containerView = findViewById(R.id.container_view);
        fab_search = (ImageView) findViewById(R.id.fab_search);
        fab_search.setOnClickListener(this);
        dialogAIS = new PrivilegesProgressDialogAIS(getSupportFragmentManager());

        exp_slide = (ViewPager) findViewById(R.id.exp_slide);
        indicator = (CirclePageIndicator) findViewById(R.id.titles);

        // setupAnimation runs right after this method and assigns these same heights, header
        // positions and the header 0 listener again.
        headerHeight = getResources().getDimensionPixelSize(R.dimen.privilege_header_height);
        contentHeight = getResources().getDimensionPixelSize(R.dimen.privilege_body_height);
        // setup initial position of expand container
        containerView.setY(headerHeight);
        headers[0] = findViewById(R.id.head_privilege);
        headers[1] = findViewById(R.id.head_point);
        headers[2] = findViewById(R.id.head_reward);
        headers[3] = findViewById(R.id.head_experience);
        headers[4] = findViewById(R.id.head_service);


        headers[0].setBackgroundResource(R.drawable.privilege_border_menu_bottom);
        headers[0].setOnClickListener(this);

        // Headers must already be assigned here, because the disabled branch of setAvaibleMenu can
        // read headers[0] to animate back to section 0.
        setAvaibleMenu();
    }

    /**
     * Switches sections 1 to 4 between their colored enabled look and a grey disabled look, based
     * on the static UserInfoFragment state. It also sets enableClick to match.
     */
    public void setAvaibleMenu() {
        // While no mobile type is known yet, the menu keeps whatever look it already has.
        if (UserInfoFragment.mMobileType == null)
            return;

        // Only a non-corporate line of type AIS gets all five sections. Any other type, and a
        // corporate AIS line, lands in the disabled branch.
        if (UserInfoFragment.mMobileType == UserInfoFragment.mobileType.AIS && !UserInfoFragment.corp) {
            menu_point.setBackgroundColor(ContextCompat.getColor(context, fontColorList[1]));
            menu_reward.setBackgroundColor(ContextCompat.getColor(context, fontColorList[2]));
            menu_experiences.setBackgroundColor(ContextCompat.getColor(context, fontColorList[3]));
            menu_service.setBackgroundColor(ContextCompat.getColor(context, fontColorList[4]));
            enableClick = true;

            // The loop starts at 1 because section 0 is always available and keeps its own look.
            for (int i = 1; i < headers.length; i++) {
                showTitle.get(i).setTextColor(ContextCompat.getColor(context, fontColorList[i]));
                showTitle.get(i).setCompoundDrawablesWithIntrinsicBounds(activeList[i], 0, 0, 0);
                arrowList.get(i).setImageResource(arrowListRight[i]);
            }
            setFocus(curPage);
        } else {
            // If a now-disabled section was open, the screen returns to section 0 first, using
            // header 0's tag as the animation target.
            if (curPage != 0) {
                setViewState(0);
                setViewSelected(triangle.get(0));
                animateMenu(Integer.parseInt(String.valueOf(headers[0].getTag())));
                curPage = 0;
            }
            // One fixed grey is used for backgrounds, title text and arrows of every disabled
            // section.
            int inActive = Color.parseColor("#CCCCCC");

            menu_point.setBackgroundColor(inActive);
            menu_reward.setBackgroundColor(inActive);
            menu_experiences.setBackgroundColor(inActive);
            menu_service.setBackgroundColor(inActive);
            enableClick = false;
            for (int i = 1; i < headers.length; i++) {
                showTitle.get(i).setTextColor(inActive);
                showTitle.get(i).setCompoundDrawablesWithIntrinsicBounds(inactiveList[i], 0, 0, 0);
                arrowList.get(i).setImageResource(R.drawable.privilege_icon_arrow_inactive);
            }
        }
    }

    /**
     * Resets the privilege area to show the list, then posts a getPrivilegeInfo SOAP envelope
     * built from the transaction id, the current coordinates and the language letter. The progress
     * dialog stays up until the callback runs.
     */
    private void loadPrivileges(String timeStamp, String language, boolean flags) {
        ivThumbAis.setVisibility(View.GONE);
        btnReload.setVisibility(View.GONE);
        rvData.setVisibility(View.VISIBLE);
        rvDataPoint.setVisibility(View.GONE);
        dialogAIS.showProgressDialog();

        Log.i("PRIVILEGE", "timeStamp :" + timeStamp);
        // Each value is placed between its tags exactly as given. The request always asks for page
        // 1 with 10 results and leaves the radius, sort and filter elements empty.
        String transactionTag = "<transactionID>" + timeStamp + "</transactionID>";
        String latTag = "<latCurrent>" + lat + "</latCurrent>";
        String lngTag = "<lonCurrent>" + lng + "</lonCurrent>";
        String languageTag = "<language>" + language + "</language>";
        String convertList = "<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
                "<Body><getPrivilegeInfo xmlns=\"http://com/zaltefen/psad/bizlive/webservice/service\">"
                + transactionTag +
                "<username>USERNAME_PLACEHOLDER</username>" +
                "<password>PASSWORD_PLACEHOLDER</password>" +
                "<ipAddress>8.8.8.9</ipAddress>" +
                latTag +
                lngTag +
                "<serviceType>0</serviceType>" +
                "<radius></radius>" +
                "<pageNumber>1</pageNumber>" +
                "<resultPerPage>10</resultPerPage>" +
                "<sortBy></sortBy>" +
                "<sortType></sortType>" +
                languageTag +
                "<privDesc></privDesc>" +
                "<privCategory></privCategory>" +
                "<privCode></privCode>" +
                "</getPrivilegeInfo></Body></Envelope>";

        ApiPrivilegesAIS.getWebService("getPrivilegeInfo").getInfo(new TypedString(convertList),
                new Callback<ApiPrivilegesAIS.ResponseInfo>() {
                    @Override
                    public void success(ApiPrivilegesAIS.ResponseInfo responseInfo, Response response) {
                        // The first pass shows every returned entry. The list is then cleared and
                        // refilled with only the entries whose displayChannel contains the fixed
                        // channel token; entries with a null channel are dropped.
                        int indexListPrivilege = 0;
                        listPrivilege.clear();
                        listPrivilege.addAll(responseInfo.mReturn.privilegeInfos);
                        rvData.setAdapter(myAdapterPrivileges);
                        myAdapterPrivileges.notifyDataSetChanged();
                        listPrivilege.clear();

                        for (int i = 0; i < responseInfo.mReturn.privilegeInfos.size(); i++) {
                            if (responseInfo.mReturn.privilegeInfos.get(i).displayChannel != null) {
                                if (responseInfo.mReturn.privilegeInfos.get(i).displayChannel.contains("AISAPP")) {
                                    // indexListPrivilege always equals the list size here, so each
                                    // match is appended and the server order is kept. For example,
                                    // if entries 0, 2 and 5 match, they fill positions 0, 1 and 2.
                                    listPrivilege.add(indexListPrivilege, responseInfo.mReturn.privilegeInfos.get(i));
                                    indexListPrivilege += 1;
                                }
                            }
                        }

                        rvData.setAdapter(myAdapterPrivileges);
                        myAdapterPrivileges.notifyDataSetChanged();
                        dialogAIS.dismissDialog();
                        // The reload button appears when filtering leaves nothing to show, as well
                        // as when the request fails.
                        if(listPrivilege.size() == 0)
                            btnReload.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Log.i("PRIVILEGE", "load privilege : " + error.getMessage());
                        dialogAIS.dismissDialog();
                        btnReload.setVisibility(View.VISIBLE);
                    }
                }
        );

    }

    /**
     * Checks whether a number is registered through checkAunjaiRegistration. On a "true" status it
     * fetches that number's points and stores them in Point, marking Registed as registered. Any
     * other status stores Point.NO_REGISTER and marks it unregistered.
     */
    private void loadPointByPhoneNumber(String numberPhone) {
        String msisdnTag = "<msisdn>" + numberPhone + "</msisdn>";
        StringBuilder sbGetPoint = new StringBuilder();
        sbGetPoint.append("<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        sbGetPoint.append("<Body><getPointAndChance xmlns=\"http://com/zaltefen/psad/bizlive/webservice/service\">");
        sbGetPoint.append("<msisdn>" + numberPhone + "</msisdn>");
        sbGetPoint.append("<username>USERNAME_PLACEHOLDER</username>");
        sbGetPoint.append("<password>PASSWORD_PLACEHOLDER</password>");
        sbGetPoint.append("<ipAddress>8.8.8.9</ipAddress>");
        sbGetPoint.append("</getPointAndChance>");
        sbGetPoint.append("</Body>");
        sbGetPoint.append("</Envelope>");

        StringBuilder sbRegister = new StringBuilder();
        sbRegister.append("<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        sbRegister.append("<Body><registerAunjai xmlns=\"http://com/zaltefen/psad/bizlive/webservice/service\">");
        sbRegister.append("<msisdn>" + numberPhone + "</msisdn>");
        sbRegister.append("<ntype>" + Mobile.getNetworkType() + "</ntype>");
        sbRegister.append("<username>USERNAME_PLACEHOLDER</username>");
        sbRegister.append("<password>PASSWORD_PLACEHOLDER</password>");
        sbRegister.append("<ipAddress>8.8.8.9</ipAddress>");
        sbRegister.append("</registerAunjai>");
        sbRegister.append("</Body>");
        sbRegister.append("</Envelope>");

        String checkAunjai = "<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
                "<Body><checkAunjaiRegistration xmlns=\"http://com/zaltefen/psad/bizlive/webservice/service\">" +
                msisdnTag +
                "<username>USERNAME_PLACEHOLDER</username>" +
                "<password>PASSWORD_PLACEHOLDER</password>" +
                "<ipAddress>8.8.8.9</ipAddress>" +
                "</checkAunjaiRegistration></Body></Envelope>";
        final String getPoint = sbGetPoint.toString();
        sbRegister.toString();

        // The points request is only sent from inside the registration callback, so the two calls
        // always run in that order. A failure at either step shows errorDialog.
        ApiPrivilegesAIS.getWebService("getPrivilegeInfo").checkAunjaiRegistration(new TypedString(checkAunjai), new Callback<ApiPrivilegesAIS.ResponseCheckAunjai>() {
            @Override
            public void success(ApiPrivilegesAIS.ResponseCheckAunjai responseCheckAunjai, Response response) {
                if (responseCheckAunjai.checkAunjai.status.equals("true")) {
                    ApiPrivilegesAIS.getWebService("getPrivilegeInfo").getPointAndChance(new TypedString(getPoint), new Callback<ApiPrivilegesAIS.ResponseGetPointAndChance>() {
                        @Override
                        public void success(ApiPrivilegesAIS.ResponseGetPointAndChance responseGetPointAndChance, Response response) {
                            Point.setValue(responseGetPointAndChance.pointAndChance.points);
                            Registed.getInstance().regis = true;
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            errorDialog();
                        }
                    });
                } else {
                    Point.setValue(Point.NO_REGISTER);
                    Registed.getInstance().regis = false;
                }
            }

            @Override
            public void failure(RetrofitError error) {
                errorDialog();
            }
        });

    }

    /**
     * Shows the service-unavailable message; its button only closes the dialog.
     */
    private void errorDialog() {
        dialogAIS.showAlertDialog(getResources().getString(R.string.service_not_available), new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Shows the no-internet message. Nothing is retried when it is closed.
     */
    private void dialogNoInternet() {
        dialogAIS.showAlertDialog(getResources().getString(R.string.no_connect_internet), new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Type 1 hides the view and any other type shows it.
     */
    private void setAnimation(View view, int type) {
        if (type == 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows only the triangle marker that matches the given view and hides the other four, so
     * exactly one marker is visible when v is in the list.
     */
    private void setViewSelected(ImageView v) {
        for (ImageView view : triangle) {
            if (view.equals(v)) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Gives the focused section its focus color and every other section its normal color. A focus
     * outside 0 to 4 leaves all five in the normal color.
     */
    public void setFocus(int focus) {
        for (int i = 0; i < fontColorFocusList.length; i++) {
            if (focus == i) {
                focusList.get(i).setBackgroundColor(ContextCompat.getColor(context, fontColorFocusList[i]));
            } else {
                focusList.get(i).setBackgroundColor(ContextCompat.getColor(context, fontColorList[i]));
            }
        }
    }

    /**
     * Handles the search button, the five menu items and the five headers. Menu items and headers
     * set the selection, and then the shared tail either opens a full list activity or animates to
     * the tapped section.
     */
    @Override
    public void onClick(View v) {
        // Search is handled before the animating check, so the search dialog opens even while
        // headers are moving.
        if (v.equals(fab_search)) {
            PrivilegeSearchDialog.newInstance().show(getSupportFragmentManager(), "search");
            return;
        }

        if (animating) return;
        // "index" is index of content header that was clicked
        int id = v.getId();
        int index = 0;
        View menu = null;
        boolean isHead = false;

        // Section 0 is handled before the enableClick check, so privileges stay reachable for
        // every user type.
        if (v.equals(menu_privileges)) {
            setViewSelected(triangle.get(0));
            menu = menu_privileges;
            curPage = 0;
            setAvaibleMenu();
        } else if (id == R.id.head_privilege) {
            isHead = true;
            setViewSelected(triangle.get(0));
            menu = menu_privileges;
            // Tapping the privileges header reloads only when nothing is listed yet; otherwise the
            // current list is kept.
            if (listPrivilege == null || listPrivilege.isEmpty())
                loadPrivileges(getTimeStamp(), language, true);
        } else if (enableClick) {
            if (v.equals(menu_point)) {
                setViewSelected(triangle.get(1));
                menu = menu_point;
                curPage = 1;
                setAvaibleMenu();
            } else if (id == R.id.head_point) {
                isHead = true;
                setViewSelected(triangle.get(1));
                menu = menu_point;
                // The point list is fetched lazily on the first header tap, and again while the
                // previous result was empty or failed.
                if (listPoint == null || listPoint.isEmpty())
                    loadPoint();
            } else if (v.equals(menu_reward) || id == R.id.head_reward) {
                url = 1;
                setViewSelected(triangle.get(2));
                menu = menu_reward;
                curPage = 2;
                setAvaibleMenu();
            } else if (v.equals(menu_experiences) || id == R.id.head_experience) {
                url = 2;
                setViewSelected(triangle.get(3));
                menu = menu_experiences;
                curPage = 3;
                setAvaibleMenu();
            } else if (v.equals(menu_service) || id == R.id.head_service) {
                url = 3;
                setViewSelected(triangle.get(4));
                menu = menu_service;
                curPage = 4;
                setAvaibleMenu();
            }
        } else {
            if (v.equals(menu_point) || id == R.id.head_point) {
                index = 1;
            } else if (v.equals(menu_reward) || id == R.id.head_reward) {
                index = 2;
            } else if (v.equals(menu_experiences) || id == R.id.head_experience) {
                index = 3;
            } else if (v.equals(menu_service) || id == R.id.head_service) {
                index = 4;
            }
            showAlertDisableMenu(index);
        }

        // Check number of current click menu
        if (enableClick || v.equals(menu_privileges) || id == R.id.head_privilege) {
            // The tag of each menu view must be the section index as a String. A menu whose tag is
            // missing or not numeric makes this parse throw.
            int menuPosition = Integer.parseInt((String) menu.getTag());
            // A tap on the section that is already open does not animate. Only a header tap on
            // section 0 or 1 opens that section's full-list activity.
            if (menuPosition == currentTopHeader) {
                if (isHead) {
                    if (currentTopHeader == 0) {
                        startActivityForResult(
                                new Intent(context, PrivilegeAllPrivilegesActivity.class), REQUEST_CODE);
                    } else if (currentTopHeader == 1) {
                        startActivityForResult(
                                new Intent(context, PrivilegeAllPointActivity.class), REQUEST_CODE);
                    }
                }
            } else {
                // Call our animation to animating menu.
                animateMenu(Integer.parseInt(String.valueOf(v.getTag())));
            }
        }
    }

    /**
     * Picks the section name for index 1 to 4, then shows one of two alerts: the corporate message
     * for a corporate AIS line, or the fibre message with that name filled in. Other user types
     * get no alert.
     */
    private void showAlertDisableMenu(int i) {
        String stringMenu = "";
        switch (i) {
            case 1:
                stringMenu = "Points";
                break;
            case 2:
                stringMenu = "Rewards";
                break;
            case 3:
                stringMenu = "Experiences";
                break;
            case 4:
                stringMenu = "SERVICES";
                break;
            default:
                break;
        }

        if (UserInfoFragment.mMobileType == UserInfoFragment.mobileType.AIS && UserInfoFragment.corp) {
            dialogAIS.showAlertDialog(getResources().getString(R.string.disable_corp_menu), new AlertDialogFragment.OnDialogClickListener() {
                @Override
                public void onDialogClick(AlertDialogFragment dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else if (UserInfoFragment.mMobileType == UserInfoFragment.mobileType.FIBRE) {
            dialogAIS.showAlertDialog(getResources().getString(R.string.disable_fibre_menu, stringMenu), new AlertDialogFragment.OnDialogClickListener() {
                @Override
                public void onDialogClick(AlertDialogFragment dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * After the default back handling, finish is called explicitly as well.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Hands a search string and its menu index back to the open search dialog, found by its
     * "search" tag. If the dialog is gone, the result is dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This code is for forward search string to search dialog and specify menu dialog.
        if (requestCode == PrivilegeSearchDialog.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            PrivilegeSearchDialog dialog = (PrivilegeSearchDialog) getSupportFragmentManager().findFragmentByTag("search");
            if (dialog != null)
                dialog.setSearchString(data.getStringExtra("key"), data.getIntExtra("currentMenu", 0));
        }
    }

    // view logics

    private void setupAnimation() {

        // Setup initial state for expand animation
        headerHeight = getResources().getDimensionPixelSize(R.dimen.privilege_header_height);
        // Both heights come from dimension resources, so every position below scales with them.
        contentHeight = getResources().getDimensionPixelSize(R.dimen.privilege_body_height);
        // setup initial position of expand container
        containerView.setY(headerHeight);
        // Header 0 stays at its layout position, while the other headers are moved below the
        // expanded content.
        headers[0] = findViewById(R.id.head_privilege);
        headers[1] = findViewById(R.id.head_point);
        headers[2] = findViewById(R.id.head_reward);
        headers[3] = findViewById(R.id.head_experience);
        headers[4] = findViewById(R.id.head_service);

        headers[0].setBackgroundResource(R.drawable.privilege_border_menu_bottom);
        headers[0].setOnClickListener(this);
        // setup initial position of each header below the expanded content
        for (int i = 1; i < headers.length; i++) {
            // Header i is placed at contentHeight + headerHeight * i. For example, with a header
            // height of 100 and content of 400, headers 1 to 4 sit at 500, 600, 700 and 800.
            headers[i].setBackgroundResource(R.drawable.privilege_border_menu_bottom);
            headers[i].setY(contentHeight + headerHeight * i);
            headers[i].setOnClickListener(this);
        }
        // reset height of ScrollView container, so we will be able to scroll
        headerScrollView = (ScrollView) findViewById(R.id.priviledge_scroll);
        // The resize is posted so the scroll view has a measured height. The header container
        // becomes tall enough to scroll any header up to the top.
        headerScrollView.post(new Runnable() {
            @Override
            public void run() {
                View headerContainer = findViewById(R.id.priviledge_content);
                // This cast assumes the header container's parent is a FrameLayout.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) headerContainer.getLayoutParams();
                // height = scroll view height + expanded content height + remaining headers
                lp.height = headerScrollView.getHeight() + contentHeight + (headers.length - 1) * headerHeight;
                headerContainer.setLayoutParams(lp);
            }
        });
    }

    /**
     * Plays three steps in sequence. First the open content slides up and the headers below it
     * close the gap. Then the scroll view scrolls the target header to the top. Finally the
     * content drops in below the target header while the later headers move down by contentHeight.
     */
    private void animateMenu(final int targetPos) {
        final int currentIndex = currentTopHeader;
        animating = true;

        final FrameLayout.LayoutParams listParam = (FrameLayout.LayoutParams) containerView.getLayoutParams();
        ValueAnimator.AnimatorUpdateListener animUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // update height of expand container when animate
                listParam.height = (int) valueAnimator.getAnimatedValue();
                containerView.setLayoutParams(listParam);
            }
        };

        // Scroll offset that puts the target header at the top. For example, target 2 with a
        // header height of 100 scrolls to 200.
        int moveUp = targetPos * headerHeight;

        ArrayList<Animator> viewAnims = new ArrayList<>();
        // The content container moves up by one content height from where it is. For example, at y
        // 100 with content 400, it moves to -300, hiding behind the headers.
        ObjectAnimator viewCollapse = ObjectAnimator.ofFloat(containerView, "y", containerView.getY() - contentHeight);
        viewAnims.add(viewCollapse);
        // Only headers after the currently open one were pushed down, so only those return to
        // headerHeight * i.
        for (int i = currentIndex + 1; i < headers.length; i++) {
            ObjectAnimator headerCollapse = ObjectAnimator.ofFloat(headers[i], "y", headerHeight * i);
            viewAnims.add(headerCollapse);
        }
        AnimatorSet collapseHeaderAnim = new AnimatorSet();
        collapseHeaderAnim.setDuration(ANIMATE_DURATION_MOVE);
        collapseHeaderAnim.playTogether(viewAnims);
        // After the collapse, the old header returns to its closed look and every content view is
        // hidden. The slider timer is cancelled, so the next section starts from a blank area.
        collapseHeaderAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                headers[currentIndex].setBackgroundResource(R.drawable.privilege_border_menu_bottom);
                setViewStateDefault(currentIndex);
                rvData.setVisibility(View.GONE);
                rvDataPoint.setVisibility(View.GONE);
                ivThumbAis.setVisibility(View.GONE);
                exp_slide.setVisibility(View.GONE);
                btnReload.setVisibility(View.GONE);
                btnReload2.setVisibility(View.GONE);
                indicator.setVisibility(View.GONE);
                timer.cancel();
            }
        });
        // Scrolls from the current offset to moveUp, one scrollTo call per animation frame.
        ValueAnimator moveUpAnimator = ValueAnimator.ofInt(headerScrollView.getScrollY(), moveUp);
        moveUpAnimator.setDuration(ANIMATE_DURATION_MOVE);
        moveUpAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // move scroll up
                headerScrollView.scrollTo(0, value);
            }
        });
        // The content for the target section is chosen 100 ms after the scroll starts. The views
        // are already hidden by the collapse step, so nothing old flashes in between.
        moveUpAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Section 0 shows the privilege list, section 1 the point list, 2 the
                        // reward banner, 3 the experience slider, and any other index the service
                        // image.
                        if (targetPos == 0) {
                            rvData.setVisibility(View.VISIBLE);
                        } else if (targetPos == 1) {
                            rvDataPoint.setVisibility(View.VISIBLE);
                        } else if (targetPos == 2) {
                            ivThumbAis.setImageResource(R.drawable.privilege_advertise_thumb);
                            ivThumbAis.setVisibility(View.VISIBLE);
                            // If advertise is still null, this access throws, the exception is
                            // caught and logged, and the banner keeps its placeholder image.
                            try {
                                String image = ApiAdvAIS.API_URL + advertise.getRewards().getAndroid();
                                Glide.with(context).load(image)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .placeholder(R.drawable.privilege_advertise_thumb)
                                        .into(ivThumbAis);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ivThumbAis.setVisibility(View.VISIBLE);
                        } else if (targetPos == 3) {
                            ivThumbAis.setImageResource(R.drawable.privilege_advertise_thumb);
                            ivThumbAis.setVisibility(View.VISIBLE);
                            try {
                                // The slider gets a fresh adapter, timer and state list on every
                                // visit. The timer advances one page every 3000 ms after an
                                // initial 3000 ms delay.
                                MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager(), advertise.getExperience());
                                exp_slide.setAdapter(adapter);
                                exp_slide.setVisibility(View.VISIBLE);
                                integerArrayList = new ArrayList<>();
                                timer = new Timer();
                                switchPageTask = new SwitchPageTask();
                                timer.schedule(switchPageTask, 3000, 3000);
                                exp_slide.setCurrentItem(0, true);
                                // Old listeners are removed first so repeated visits do not stack
                                // several listeners on the same pager.
                                exp_slide.clearOnPageChangeListeners();
                                exp_slide.addOnPageChangeListener(
                                        new ViewPager.OnPageChangeListener() {
                                            @Override
                                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                                System.out.println("switchPage position" + position + "positionOffset" + positionOffset + "positionOffsetPixels" + positionOffsetPixels);
                                            }

                                            @Override
                                            public void onPageSelected(int position) {
                                                mLastPage = position;
                                            }

                                            // Any scroll state change pauses auto-advance.
                                            // Dragging and settling are recorded, and at idle the
                                            // recorded gesture is checked before a new timer is
                                            // started.
                                            @Override
                                            public void onPageScrollStateChanged(int state) {

                                                pauseTimer();
                                                System.out.println("switchPage state" + state);
                                                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                                                    integerArrayList.add(state);
                                                }

                                                if (state == ViewPager.SCROLL_STATE_SETTLING) {
                                                    integerArrayList.add(state);
                                                }

                                                if (state == ViewPager.SCROLL_STATE_IDLE) {
                                                    // a single drag on the last page wraps around to the first one
                                                    if (integerArrayList.size() == 1) {
                                                        if (integerArrayList.get(0) == ViewPager.SCROLL_STATE_DRAGGING) {
                                                            if (exp_slide.getCurrentItem() == exp_slide.getAdapter().getCount() - 1) {
                                                                exp_slide.setCurrentItem(0, true);
                                                            }
                                                        }
                                                    }
                                                    // The list is cleared at every idle, so each gesture
                                                    // is judged on its own, including the settle that
                                                    // follows a wrap to page 0.
                                                    integerArrayList.clear();
                                                    resumeTimer();
                                                }

                                            }
                                        });
                                indicator.setViewPager(exp_slide);
                                indicator.setSnap(true);
                                indicator.setVisibility(View.VISIBLE);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ivThumbAis.setImageResource(R.drawable.privilege_android_services);
                            ivThumbAis.setVisibility(View.VISIBLE);
                        }
                    }
                }, 100);

            }
        });

        // playTogether has already taken the collapse animators, so the same list is reused for
        // the expand step.
        viewAnims.clear();
        // The content slides down from one content height above its final place to just below the
        // target header. For example, target 2, header height 100 and content 400 animate from
        // -100 to 300.
        ObjectAnimator viewExpand = ObjectAnimator.ofFloat(containerView,
                "y",
                (targetPos + 1) * headerHeight - contentHeight,
                (targetPos + 1) * headerHeight);
        viewAnims.add(viewExpand);

        // Headers after the target make room for the content. For example, with target 2, header 3
        // goes to 700 and header 4 to 800.
        for (int i = targetPos + 1; i < headers.length; i++) {
            int targetY = headerHeight * i + contentHeight;
            ObjectAnimator headerAnim = ObjectAnimator.ofFloat(headers[i], "y", targetY);
            viewAnims.add(headerAnim);
        }

        AnimatorSet expandHeaderAnim = new AnimatorSet();
        expandHeaderAnim.setDuration(ANIMATE_DURATION_EXPAND);
        expandHeaderAnim.playTogether(viewAnims);
        // The target header gets its open look as soon as the expand starts, not when it ends.
        expandHeaderAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                headers[targetPos].setBackgroundResource(R.drawable.privilege_border_menu_bottom);
                setViewState(targetPos);
            }
        });

        AnimatorSet menuAnim = new AnimatorSet();
        // playSequentially makes the scroll wait for the collapse and the expand wait for the
        // scroll. animating is cleared only after all three steps have finished.
        menuAnim.playSequentially(collapseHeaderAnim, moveUpAnimator, expandHeaderAnim);
        menuAnim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
            }
        });

        menuAnim.start();
        // currentTopHeader changes as soon as the animation starts. Taps are blocked by animating
        // during the run, so no tap reads the in-between state.
        currentTopHeader = targetPos;
    }

    /**
     * Cancelling drops all scheduled page switches. A cancelled Timer cannot be scheduled again,
     * which is why resumeTimer builds a new one.
     */
    public void pauseTimer() {
        timer.cancel();
    }

    /**
     * Always starts a fresh timer and task with the same 3000 ms delay and period. The countdown
     * to the next auto-advance restarts at each idle state.
     */
    public void resumeTimer() {
        timer = new Timer();
        switchPageTask = new SwitchPageTask();
        timer.schedule(switchPageTask, 3000, 3000);
    }

    /**
     * Created when the activity is constructed, so the cancel calls in the collapse step and
     * onDestroy have a timer to act on even if the slider never ran.
     */
    Timer timer = new Timer();
    SwitchPageTask switchPageTask;
    /**
     * Records the last selected slider page from onPageSelected.
     */
    private int mLastPage;
    /**
     * Moves to the next page, or wraps to page 0 from the last page. For example, with three pages
     * the order is 0, 1, 2, 0. It needs the slider adapter set in animateMenu.
     */
    private void switchPage() {
        if (exp_slide.getCurrentItem() != exp_slide.getAdapter().getCount() - 1) {
            exp_slide.setCurrentItem(exp_slide.getCurrentItem() + 1, true);
        } else {
            exp_slide.setCurrentItem(0, true);
        }
    }

    /**
     * TimerTask.run executes on the Timer's own thread, so the page change is posted to the UI
     * thread before touching the ViewPager.
     */
    private class SwitchPageTask extends TimerTask {

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switchPage();
                }
            });
        }
    }

    /**
     * One ExperienceFragment per experience entry, built from that entry's image and link. The
     * list is read, not copied, so its size is the page count.
     */
    public class MyPageAdapter extends FragmentPagerAdapter {

        ArrayList<Advertise.ExperienceEntity> expList;

        public MyPageAdapter(FragmentManager fm, ArrayList<Advertise.ExperienceEntity> experienceList) {
            super(fm);
            this.expList = experienceList;
        }

        @Override
        public int getCount() {
            return expList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return ExperienceFragment.newInstance(expList.get(position).getAndroid(),
                    expList.get(position).getLink());
        }
    }

    // fetch advertise content
    private void fetchDataEXP() {
        // A separate Retrofit adapter aimed at the advertise endpoint. The request is queued here
        // and answered through the callback.
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(ApiAdvAIS.API_URL).build();
        ApiAdvAIS.MenusAPI api = adapter.create(ApiAdvAIS.MenusAPI.class);

        api.getAdv(new Callback<Advertise>() {
            @Override
            public void success(Advertise adv, Response response) {
                // Replaces the advertise model read by the banner click and by animateMenu for the
                // reward and experiences sections.
                advertise = adv;
            }

            @Override
            public void failure(RetrofitError error) {
                error.printStackTrace();
            }
        });
        // Nothing here waits for the callback, so advertise may still be null when this method
        // returns.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    // function load point
    private void loadPoint() {
        // Hides the point reload button and shows progress until the callback removes it.
        btnReload2.setVisibility(View.GONE);
        dialogAIS.showProgressDialog();

        // Requests point items with the fixed argument "10".
        ApiPointAIS.getWebService().getPoint("10", new Callback<ApiPointAIS.ResultPoint>() {
            @Override
            public void success(ApiPointAIS.ResultPoint resultPoint, Response response) {
                int indexListPoint = 0;
                dialogAIS.dismissDialog();
                // A new list and a new adapter are made on each success, so old rows are dropped
                // rather than merged. Only items whose displayChannel contains the channel token
                // are kept, in server order.
                listPoint = new ArrayList<>();
                for (int i = 0; i < resultPoint.items.size(); i++) {
                    if (resultPoint.items.get(i).customAttributes.displayChannel != null) {
                        if (resultPoint.items.get(i).customAttributes.displayChannel.contains("AISAPP")) {
                            listPoint.add(indexListPoint, resultPoint.items.get(i));
                            indexListPoint += 1;
                        }
                    }
                }

                rvDataPoint.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                rvDataPoint.setAdapter(new MyAdapterPoint());

                // An empty filtered result shows the reload button just like a failure, and
                // onClick will fetch again on the next header tap.
                if(listPoint.size() == 0)
                    btnReload2.setVisibility(View.VISIBLE);
            }

            @Override
            public void failure(RetrofitError error) {
                Log.i("PRIVILEGE", "load point : " + error.getMessage());
                dialogAIS.dismissDialog();
                btnReload2.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Runs after a collapse: it shows the arrow and hides the show-all label for that one section
     * only, leaving the others untouched.
     */
    private void setViewStateDefault(int targetPos) {
        for (int index = 0; index < arrowList.size(); index++) {
            if (targetPos == index) {
                arrowList.get(index).setVisibility(View.VISIBLE);
                showAll.get(index).setVisibility(View.GONE);
            }
        }
    }

    /**
     * The loop stops at index 2, so only sections 0 and 1 switch between the arrow and the
     * show-all label. For example, a targetPos of 1 shows the label of section 1 and the arrow of
     * section 0.
     */
    private void setViewState(int targetPos) {
        for (int index = 0; index < arrowList.size(); index++) {
            if (index == 2 || index == 3 || index == 4) {
                break;
            }
            if (targetPos == index) {
                arrowList.get(index).setVisibility(View.GONE);
                showAll.get(index).setVisibility(View.VISIBLE);
            } else {
                arrowList.get(index).setVisibility(View.VISIBLE);
                showAll.get(index).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds listPoint rows into privilege_item_data: HTML title and condition, thumbnail through
     * the shared Glide manager, and a styled point label.
     */
    class MyAdapterPoint extends RecyclerView.Adapter<MyViewHolderPoint> {

        @Override
        public MyViewHolderPoint onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolderPoint(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.privilege_item_data, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolderPoint holder, int position) {
            ApiPointAIS.Items details = listPoint.get(position);
            holder.nameList.setText(Html.fromHtml(details.title));
            holder.discountList.setText(Html.fromHtml(details.customAttributes.condition));
            // The load placeholder image is shown while loading and also when the thumbnail fails.
            glide.load(details.thumbnail)
                    .dontAnimate()
                    .placeholder(R.drawable.privilege_thumb_load)
                    .error(R.drawable.privilege_thumb_load)
                    .fitCenter()
                    .into(holder.imageList);
            setPoint(details.customAttributes.point, holder.point);
        }

        @Override
        public int getItemCount() {
            return listPoint.size();
        }

        /**
         * Builds the label as the number, a line break and the localized point word. The leading
         * digits become white, bold and 1.5 times larger, and the rest gets the text color. For
         * example, 250 gives a 3-character span over "250".
         */
        public void setPoint(int point , Button pointBtn) {
            str_point = point + System.getProperty("line.separator") + getResources().getString(R.string.txt_point);
            SpannableString pointSpan = new SpannableString(str_point);
            Pattern pn = Pattern.compile("\\d+");
            Matcher m = pn.matcher(str_point);
            // point is an int, so its decimal form always holds a digit and find succeeds. The
            // match starts at the first digit, so for a negative value the spans start before the
            // minus sign's digits.
            m.find();
            int numberLength = m.group().length();
            pointSpan.setSpan(new ForegroundColorSpan(Color.WHITE), 0, numberLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            pointSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, numberLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            pointSpan.setSpan(new RelativeSizeSpan(1.5f), 0, numberLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            pointSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.privilege_color_text)), numberLength, str_point.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            pointBtn.setText(pointSpan);
        }
    }

    /**
     * Holds the row views for point items. A row tap opens the detail activity with the item and
     * its attributes as extras.
     */
    class MyViewHolderPoint extends RecyclerView.ViewHolder {

        private ImageView imageList;
        private TextView nameList;
        private TextView discountList;
        private Button point;

        public MyViewHolderPoint(View itemView) {
            super(itemView);

            imageList = (ImageView) itemView.findViewById(R.id.ivList);
            nameList = (TextView) itemView.findViewById(R.id.tvList);
            discountList = (TextView) itemView.findViewById(R.id.tvDiscountlist);
            point = (Button) itemView.findViewById(R.id.pointBtn);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's current adapter position picks the item, so the tap follows the
                    // row even after the list is rebound.
                    ApiPointAIS.Items detailsList = listPoint.get(MyViewHolderPoint.this.getAdapterPosition());

                    ArrayList<String> listImg = new ArrayList<>();
                    listImg.add(detailsList.thumbnail);
                    // The thumbnail may be null, so the image list ends up with either one entry
                    // or none.
                    listImg.removeAll(Collections.singleton(null));
                    Intent intent = new Intent(context, PrivilegeDetailsGetPrivilegesActivity.class);
                    intent.putExtra("menu", 7);
                    intent.putExtra("icon", getString(R.string.title_bar_point));
                    intent.putExtra("isMenu", true);
                    intent.putExtra("bizName", detailsList.title);
                    intent.putExtra("descTH", detailsList.detail);
                    intent.putExtra("listImage", listImg);
                    intent.putExtra("condition", detailsList.customAttributes.condition);
                    intent.putExtra("ussdNo", detailsList.customAttributes.redeemURL);
                    intent.putExtra("itemPoint", detailsList.customAttributes.point);
                    intent.putExtra("displayChannel", detailsList.customAttributes.displayChannel);
                    intent.putExtra("category", detailsList.customAttributes.category);
                    intent.putExtra("redeemCode", detailsList.customAttributes.redeemCode);
                    intent.putExtra("redeemChannel", detailsList.customAttributes.redeemChannel);
                    intent.putExtra("infoId", "nomap");
                    intent.putExtra("Items",detailsList);
                    startActivityForResult(intent, REQUEST_CODE);
                }
            });
        }
    }

    /**
     * Binds listPrivilege rows into the same item layout. Name and description are set only when
     * not null, and the first image is loaded by appending privImg1 to the service's image path.
     */
    class MyAdapterPrivileges extends RecyclerView.Adapter<MyViewHolderPrivileges> {

        @Override
        public MyViewHolderPrivileges onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolderPrivileges(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.privilege_item_data, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolderPrivileges holder, int position) {
            ApiPrivilegesAIS.PrivilegeInfo details = listPrivilege.get(position);
            // A recycled row keeps its previous text when the new entry's field is null.
            if (details.bizName != null) {
                holder.nameList.setText(Html.fromHtml(details.bizName));
            }
            if (details.descTH != null) {
                holder.discountList.setText(Html.fromHtml(details.descTH));
            }

            glide.load(ApiPrivilegesAIS.PATH_IMG + details.privImg1)
                    .dontAnimate()
                    .placeholder(R.drawable.privilege_thumb_load)
                    .error(R.drawable.privilege_thumb_load)
                    .fitCenter()
                    .into(holder.imageList);

        }

        @Override
        public int getItemCount() {
            return listPrivilege.size();
        }
    }

    /**
     * Holds privilege row views. A tap collects the entry's images and fields into extras for the
     * detail activity.
     */
    class MyViewHolderPrivileges extends RecyclerView.ViewHolder {

        private ImageView imageList;
        private TextView nameList;
        private TextView discountList;

        public MyViewHolderPrivileges(View itemView) {
            super(itemView);

            imageList = (ImageView) itemView.findViewById(R.id.ivList);
            nameList = (TextView) itemView.findViewById(R.id.tvList);
            discountList = (TextView) itemView.findViewById(R.id.tvDiscountlist);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApiPrivilegesAIS.PrivilegeInfo detailsList = listPrivilege.get(MyViewHolderPrivileges.this.getAdapterPosition());

                    ArrayList<String> listImg = new ArrayList<>();
                    listImg.add(detailsList.privImg1);
                    listImg.add(detailsList.privImg2);
                    listImg.add(detailsList.privImg3);
                    listImg.add(detailsList.privImg4);
                    listImg.add(detailsList.privImg5);
                    listImg.add(detailsList.privImg6);
                    listImg.add(detailsList.privImg7);
                    listImg.add(detailsList.privImg8);
                    listImg.add(detailsList.privImg9);
                    listImg.add(detailsList.privImg10);
                    // Only the images that are present are passed on. For example, an entry with
                    // only privImg1 to privImg3 set sends a list of three paths.
                    listImg.removeAll(Collections.singleton(null));
                    Intent intent = new Intent(context, PrivilegeDetailsGetPrivilegesActivity.class);
                    intent.putExtra("menu", 6);
                    intent.putExtra("category", detailsList.categoryTH);
                    intent.putExtra("icon", detailsList.privLogoImg);
                    intent.putExtra("bizName", detailsList.bizName);
                    intent.putExtra("descTH", detailsList.descTH);
                    intent.putExtra("listImage", listImg);
                    intent.putExtra("menuMain", true);
                    intent.putExtra("condition", detailsList.conditionTH);
                    intent.putExtra("ussdNo", detailsList.ussdNo);
                    intent.putExtra("infoId", detailsList.privilegeInfoId);
                    intent.putExtra("serviceType", detailsList.serviceType);
                    intent.putExtra("linkUrl", detailsList.url);
                    intent.putExtra("displayChannel", detailsList.displayChannel);
                    intent.putExtra("redeemCode", detailsList.redeemCode);
                    intent.putExtra("redeemChannel", detailsList.redeemChannel);
                    startActivityForResult(intent, REQUEST_CODE);

                }
            });
        }
    }

    /**
     * Resets the shared static user state and curPage so the next launch starts at section 0 with
     * the defaults, and stops any pending slider page switches.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserInfo.clear();
        UserInfoFragment.isFirstLoad = true;
        UserInfoFragment.mMobileType = UserInfoFragment.mobileType.AIS;
        UserInfoFragment.corp = false;
        UserInfoFragment.curSpinner = 0;
        curPage = 0;
        timer.cancel();
    }
}
