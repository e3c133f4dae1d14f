/*
 * Shows six privilege categories as a horizontal tab bar above a ViewPager whose pages are
 * PrivilegeFragmentAllPrivilege instances, one per tab index. Tab taps and page swipes both end in
 * setStateViewMenu(int) and setArrow, so highlight, arrow and bar scroll follow currentMenu. Each
 * resume checks connectivity, where a dialog closes the activity if offline, and starts location
 * updates when fine location is granted; pause, stop and destroy remove those updates. The login
 * task calls loadPointByPhoneNumber, which asks a SOAP service whether the number is registered
 * and then stores its points in Point, or closes the activity through an error dialog on failure.
 */
package th.co.zaltefen.aisapp.privilege.activities;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylatra.lib.allforone.config.Mobile;
import com.cylatra.lib.allforone.util.AISLocationService;
import com.cylatra.lib.allforone.widget.AlertDialogFragment;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedString;

import th.co.zaltefen.aisapp.privilege.R;
import th.co.zaltefen.aisapp.privilege.aisdialog.PrivilegesProgressDialogAIS;
import th.co.zaltefen.aisapp.privilege.fragment.PrivilegeFragmentAllPrivilege;
import th.co.zaltefen.aisapp.privilege.model.Point;
import th.co.zaltefen.aisapp.privilege.services.ApiPrivilegesAIS;
import th.co.zaltefen.aisapp.privilege.sharedpreferences.PrefExpand;

public class PrivilegeAllPrivilegesActivity extends PrivilegeBaseActivity implements View.OnClickListener{
    public static final int REQUEST_CODE = 6666;
    /**
     * Number of category slots. bindWidget divides the width by it and indexes viewsMenu up to it,
     * so it must not exceed the six views added there.
     */
    private static final int AMOUNT_MENU = 6;
    private Toolbar toolbar;
    private ArrayList<View> viewsMenu = new ArrayList<>();
    private ViewPager viewPager;
    private Context context = this;
    /**
     * Index of the highlighted category, written by both swipe and tap handling.
     */
    private int currentMenu = 0;
    /**
     * Previous value of currentMenu, saved in onClick to detect a tap on the tab already selected.
     */
    private int currentPosition = 0;
    private View containerActivity;
    private View containerMenu;
    private PrivilegesProgressDialogAIS dialogAIS;
    private ArrayList<ImageView> arrowList = new ArrayList<>();
    private LinearLayout textTwoLine;
    /**
     * One flag per tab; after bindWidget only index 0 is true.
     */
    private ArrayList<Boolean> clickCurrent = new ArrayList<>();
    /**
     * Offset seen on the previous onPageScrolled call, compared with the new one to tell swipe
     * direction.
     */
    private float mLastPositionOffset = 0;
    private PrefExpand prefExpand;
    private View menuBar, menuBarState;
    private HorizontalScrollView menuScrollView;
    private MyAdapterPager myAdapterPager;
    private Timer timerCheckLogin;
    private TimerTask timerTaskCheckLogin;
    /**
     * Stays true until the login task sees a login. While true, onPause and onStop cancel the
     * timer.
     */
    private boolean flagTimerCheckLogin = true;
    private static final int TIME_INTERVAL_CHECK_LOGIN = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privilege_activity_details_list);
        bindWidget();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, not only on create, so a connection lost while paused still brings
        // up the closing dialog.
        checkInternet();
        int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        // No permission request is made here; without the grant, location updates are simply not
        // started.
        if(permissionCheck == PackageManager.PERMISSION_GRANTED) {
            configGetLocation();
        }
    }

    /**
     * Builds, but does not schedule, a task that expects timerCheckLogin to be set. Each run hops
     * to the UI thread and, once Mobile reports a login, cancels the timer and loads the points
     * for the logged-in number.
     */
    public void initializeTimerTaskCheckLogin() {

        timerTaskCheckLogin = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ( Mobile.isLoggedIn() ) {
                            // Cancelling and clearing the flag first means the points request is
                            // started once, not on every later tick.
                            timerCheckLogin.cancel();
                            flagTimerCheckLogin = false;
                            // show privilege
                            loadPointByPhoneNumber(Mobile.getMobileNumber());
                        }
                    }
                });
            }
        };

    }

    @Override
    protected void onPause() {
        super.onPause();
        // After the task has fired, the timer is already cancelled, so cancelling is only needed
        // while the flag is still true.
        if ( flagTimerCheckLogin ) {
            if (timerCheckLogin!=null){
                timerCheckLogin.cancel();
            }
        }
        // Updates stop whenever the activity leaves the foreground; onResume starts them again if
        // permission is held.
        AISLocationService.getInstance().removeLocationUpdate();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if ( flagTimerCheckLogin ) {
            if (timerCheckLogin!=null){
                timerCheckLogin.cancel();
            }
        }
        AISLocationService.getInstance().removeLocationUpdate();
    }

    private void configGetLocation(){
        AISLocationService.getInstance().requestHighPowerLocationUpdate(new AISLocationService.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // The first non-null fix stops updates. The fix itself is not kept by this
                // activity.
                if ( location != null ) {
                    AISLocationService.getInstance().removeLocationUpdate();
                }
            }

            @Override
            public void onLocationUnavailable() {
                // When no fix is available, the last known location is only logged.
                Location loc = AISLocationService.getInstance().getLastLocation();
                Log.i("ALEX", "location lat all privilege activity : " + loc.getLatitude() + "," + loc.getLongitude());
            }
        });
    }

    private void bindWidget(){
        prefExpand = new PrefExpand(context);
        // The views, dialog helper and toolbar must be bound before checkLine and the tab setup
        // below, which read them.
        menuScrollView = (HorizontalScrollView) findViewById(R.id.menu_scrollview);
        dialogAIS = new PrivilegesProgressDialogAIS(getSupportFragmentManager());
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.findViewById(R.id.ivIcon).setVisibility(View.GONE);
        TextView tvTitle = (TextView) toolbar.findViewById(R.id.tvTitle);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.title_bar_privileges);
        tvTitle.setTextColor(getResources().getColor(R.color.privilege_color_privileges));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.privilege_btn_back);
        menuBar = findViewById(R.id.menu_bar_privileges);
        // Add order defines the mapping: index i in viewsMenu, arrowList, clickCurrent and the
        // pager page all refer to the same category.
        viewsMenu.add(menuBar.findViewById(R.id.menu_serenade));
        viewsMenu.add(menuBar.findViewById(R.id.menu_food));
        viewsMenu.add(menuBar.findViewById(R.id.menu_shopping));
        viewsMenu.add(menuBar.findViewById(R.id.menu_entertain));
        viewsMenu.add(menuBar.findViewById(R.id.menu_travel));
        viewsMenu.add(menuBar.findViewById(R.id.menu_life_style));
        arrowList.add((ImageView) menuBar.findViewById(R.id.serenade_arrow));
        arrowList.add((ImageView) menuBar.findViewById(R.id.food_arrow));
        arrowList.add((ImageView) menuBar.findViewById(R.id.shop_arrow));
        arrowList.add((ImageView) menuBar.findViewById(R.id.entertain_arrow));
        arrowList.add((ImageView) menuBar.findViewById(R.id.travel_arrow));
        arrowList.add((ImageView) menuBar.findViewById(R.id.life_style_arrow));
        textTwoLine = (LinearLayout)menuBar.findViewById(R.id.text_two_line);
        // Needs textTwoLine, so it must come after the lookup above.
        checkLine();

        for (int i=0; i < viewsMenu.size(); i++) {
            viewsMenu.get(i).setOnClickListener(this);
            if (i==0){
                clickCurrent.add(i, true);
            } else {
                clickCurrent.add(i, false);
            }

        }
        // View overload: highlights tab 0 without scrolling the bar, since widths are still zero
        // before layout.
        setStateViewMenu(viewsMenu.get(0));
        containerActivity = findViewById(R.id.container_activity);
        containerMenu = menuBar.findViewById(R.id.container_menu);
        // Widths and heights read zero before layout. Posting on containerActivity and then on
        // containerMenu defers the sizing until both have been measured.
        containerActivity.post(new Runnable() {
            @Override
            public void run() {
                containerMenu.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each slot gets an equal share of the activity width. For example, 1080
                        // px / 6 = 180 px.
                        int w = containerActivity.getWidth()/AMOUNT_MENU;
                        int h = containerMenu.getHeight();
                        float dp = getResources().getDisplayMetrics().density;
                        float scrollMenu = AMOUNT_MENU
                                * getResources()
                                .getDimension(R.dimen.privilege_width_category_privilege);
                        // Tabs are stretched only when six tabs at their dimension width fit on
                        // screen. With a 200 px dimension on a 1080 px screen, 1200 is not below
                        // 1080, so the dimension widths stay and the bar scrolls instead.
                        if (scrollMenu < containerActivity.getWidth()){
                            for (int i=0; i < AMOUNT_MENU; i++) {
                                viewsMenu.get(i).setLayoutParams(new LinearLayout.LayoutParams(w, h));
                            }
                        }
                    }
                });
            }
        });
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAnimation(null);
        // Keeps two pages on each side of the current one alive, so nearby categories are not
        // rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(2);
        myAdapterPager = new MyAdapterPager(getSupportFragmentManager());
        viewPager.setAdapter(myAdapterPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Direction comes from comparing the offset with the previous call. A falling
                // offset below 0.9 selects position, and a rising offset above 0.1 selects
                // position + 1. For example, offsets 0.05 then 0.2 select the next page, and 0.85
                // then 0.7 select position. An unchanged offset, such as 0 at rest, matches
                // neither branch.
                if (positionOffset < mLastPositionOffset && positionOffset < 0.9) {
                    currentMenu = position;
                    setStateViewMenu(position);
                    setArrow(position);
                } else if (positionOffset > mLastPositionOffset && positionOffset > 0.1) {
                    currentMenu = position + 1;
                    setStateViewMenu(position + 1);
                    setArrow(position + 1);
                }
                // Must be stored after the comparison, so the next call sees this offset as the
                // previous one.
                mLastPositionOffset = positionOffset;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Shows the arrow under tab 0 to match the first page.
        setArrow(0);

    }

    private void checkInternet(){
        if(!isConnectionInternet(context))
        {
            // Shows a dialog whose button dismisses it and finishes the activity.
            noInternet();
        }
    }

    private void noInternet(){
        dialogAIS.showAlertDialog(getResources().getString(R.string.no_connect_internet), new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
    }


    /**
     * Builds SOAP envelopes around numberPhone. First it calls checkAunjaiRegistration; when the
     * status is "true" it calls getPointAndChance and stores the returned points in Point.
     * Otherwise it stores Point.NO_REGISTER. A failure of either request shows errorDialog, which
     * closes the activity.
     */
    private void loadPointByPhoneNumber(String numberPhone) {
        // This msisdn element is reused inside the checkAunjai envelope below.
        String msisdn = "<msisdn>"+numberPhone+"</msisdn>";
        StringBuilder sbGetPoint = new StringBuilder();
        sbGetPoint.append("<Envelope xmlns=\""+"http://schemas.xmlsoap.org/soap/envelope/\">");
        sbGetPoint.append("<Body><getPointAndChance xmlns=\""+"http://com/zaltefen/psad/bizlive/webservice/service\">");
        sbGetPoint.append("<msisdn>" + numberPhone + "</msisdn>");
        sbGetPoint.append("<username>YOUR_USERNAME</username>");
        sbGetPoint.append("<password>YOUR_PASSWORD</password>");
        sbGetPoint.append("<ipAddress>8.8.8.9</ipAddress>");
        sbGetPoint.append("</getPointAndChance>");
        sbGetPoint.append("</Body>");
        sbGetPoint.append("</Envelope>");
        StringBuilder sbRegister = new StringBuilder();
        sbRegister.append("<Envelope xmlns=\""+"http://schemas.xmlsoap.org/soap/envelope/\">");
        sbRegister.append("<Body><registerAunjai xmlns=\""+"http://com/zaltefen/psad/bizlive/webservice/service\">");
        sbRegister.append("<msisdn>" + numberPhone + "</msisdn>");
        sbRegister.append("<ntype>" + Mobile.getActiveId(false).getType() + "</ntype>");
        sbRegister.append("<username>YOUR_USERNAME</username>");
        sbRegister.append("<password>YOUR_PASSWORD</password>");
        sbRegister.append("<ipAddress>8.8.8.9</ipAddress>");
        sbRegister.append("</registerAunjai>");
        sbRegister.append("</Body>");
        sbRegister.append("</Envelope>");

        String checkAunjai = "<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
                "<Body><checkAunjaiRegistration xmlns=\"http://com/zaltefen/psad/bizlive/webservice/service\">" + msisdn +
                "<username>YOUR_USERNAME</username>" +
                "<password>YOUR_PASSWORD</password>" +
                "<ipAddress>8.8.8.9</ipAddress>" +
                "</checkAunjaiRegistration>"+
                "</Body>"+
                "</Envelope>";
        // Copied into a final local so the nested anonymous callback can read it.
        final String getPoint = sbGetPoint.toString();
        ApiPrivilegesAIS.getWebService("getPrivilegeInfo").checkAunjaiRegistration(new TypedString(checkAunjai), new Callback<ApiPrivilegesAIS.ResponseCheckAunjai>() {
            @Override
            public void success(ApiPrivilegesAIS.ResponseCheckAunjai responseCheckAunjai, Response response) {
                // The status is compared as the text "true"; any other value is treated as not
                // registered.
                if (responseCheckAunjai.checkAunjai.status.equals("true")) {
                    ApiPrivilegesAIS.getWebService("getPrivilegeInfo").getPointAndChance(new TypedString(getPoint), new Callback<ApiPrivilegesAIS.ResponseGetPointAndChance>() {
                        @Override
                        public void success(ApiPrivilegesAIS.ResponseGetPointAndChance responseGetPointAndChance, Response response) {
                            Point.setValue(responseGetPointAndChance.pointAndChance.points);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            errorDialog();
                        }
                    });
                } else {
                    Point.setValue(Point.NO_REGISTER);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                errorDialog();
            }
        });
    }

    /**
     * Like noInternet, but with the service message; dismissing it also finishes the activity.
     */
    private void errorDialog(){
        dialogAIS.showAlertDialog(getResources().getString(R.string.service_not_available), new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
    }
    /**
     * For English, the two-line label is top-centred with a top margin of 20 dp on tablets or 3 dp
     * on phones; other languages centre it on both axes. With density 2.0 on a phone, the margin
     * is (int)(3 * 2.0) = 6 px, and the cast truncates any fraction.
     */
    private void checkLine(){
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)textTwoLine.getLayoutParams();
        String lang = getLanguage();
        if ( lang.equals("en") ) {
            int gravity;
            if ( getResources().getBoolean(R.bool.privilege_istablet) ) {
                params.setMargins(0, (int) (20 * getResources().getDisplayMetrics().density), 0, 0);
                gravity = Gravity.TOP | Gravity.CENTER;
            } else {
                params.setMargins(0, (int) (3 * getResources().getDisplayMetrics().density), 0, 0);
                gravity = Gravity.TOP | Gravity.CENTER;
            }
            params.gravity = gravity;
        } else {
            int gravity = Gravity.CENTER_VERTICAL| Gravity.CENTER_HORIZONTAL;
            params.gravity = gravity;
        }
        textTwoLine.setLayoutParams(params);
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        // Up navigation, back and destroy all set RESULT_OK, so the caller gets OK however the
        // screen closes.
        setResult(RESULT_OK);
        finish();
        return true;
    }

    @Override
    public void onBackPressed()
    {
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        AISLocationService.getInstance().removeLocationUpdate();
        setResult(RESULT_OK);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Each branch maps the tapped view to its index and returns early on a tap of the current
        // tab. For example, on tab 2 a tap on tab 2 gives currentPosition = currentMenu = 2, so
        // nothing moves.
        menuBarState = null;
        if (v.equals(viewsMenu.get(0))) {
            currentPosition = currentMenu;
            currentMenu = 0;
            if ( currentPosition == currentMenu ) return;
        } else if (v.equals(viewsMenu.get(1))) {
            currentPosition = currentMenu;
            currentMenu = 1;
            if ( currentPosition == currentMenu ) return;
        } else if (v.equals(viewsMenu.get(2))) {
            currentPosition = currentMenu;
            currentMenu = 2;
            if ( currentPosition == currentMenu ) return;
        } else if (v.equals(viewsMenu.get(3))) {
            currentPosition = currentMenu;
            currentMenu = 3;
            if ( currentPosition == currentMenu ) return;
        } else if (v.equals(viewsMenu.get(4))) {
            currentPosition = currentMenu;
            currentMenu = 4;
            if ( currentPosition == currentMenu ) return;
        } else if (v.equals(viewsMenu.get(5))) {
            currentPosition = currentMenu;
            currentMenu = 5;
            if ( currentPosition == currentMenu ) return;
        }
        // Moving the pager also fires onPageScrolled during the scroll. The explicit calls below
        // fix the final arrow and highlight on the tapped index.
        viewPager.setCurrentItem(currentMenu);
        setArrow(currentMenu);
        setStateViewMenu(currentMenu);
    }
    /**
     * Type 1 hides the view; any other value shows it.
     */
    private void setAnimation(View view, int type){
        if (type == 1){
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Highlights only the matching view and resets every other tab to the default privilege
     * colour.
     */
    private void setStateViewMenu(View v){
        for (View view : viewsMenu){
            if (view.equals(v)){
                view.setBackgroundColor(getResources().getColor(R.color.privilege_selected_privileges));
            } else {
                view.setBackgroundColor(getResources().getColor(R.color.privilege_color_privileges));
            }
        }
    }
    /**
     * Unlike the View overload, this one also scrolls the bar to centre the tab.
     */
    private void setStateViewMenu(int position){
        setStateViewMenu(viewsMenu.get(position));
        menuBarState = viewsMenu.get(position);
        // Each tab's tag must be a numeric string holding its index. Example: tag "3", tab width
        // 180 and bar width 720 give 3*180 - 360 + 90 = 270.
        menuScrollView.smoothScrollTo(Integer.parseInt((String)menuBarState.getTag()) * menuBarState.getWidth() - menuScrollView.getWidth()/2 + menuBarState.getWidth()/2, 0);

    }

    /**
     * Shows only the arrow at index menu; an index outside 0..5 hides every arrow.
     */
    private void setArrow(int menu){
        for (int i=0; i < arrowList.size(); i++){
            if (menu == i){
                arrowList.get(i).setVisibility(View.VISIBLE);
            } else {
                arrowList.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * One fragment per tab, with the count taken from viewsMenu. FragmentPagerAdapter calls
     * getItem only for pages not already held by the fragment manager.
     */
    class MyAdapterPager extends FragmentPagerAdapter{
        public MyAdapterPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return PrivilegeFragmentAllPrivilege.newInstance(position);
        }

        @Override
        public int getCount() {
            return viewsMenu.size();
        }
    }
}
