/*
 * Shows points privileges as a horizontal menu bar of tabs over a ViewPager of
 * PrivilegeFragmentAllPoint pages, both built from the dataMenuBar list fetched from ApiPointAIS.
 * onCreate binds the widgets, then requests the menu. A successful response first inflates one
 * menu view per entry and then sets the pager adapter, so menu child i, pager page i and
 * dataMenuBar entry i refer to the same item. Taps move the pager. Pager scrolling moves the
 * highlight, and a page selection asks that page's fragment to load its data. Connectivity is
 * checked on every resume.
 */
package th.co.zaltefen.aisapp.privilege.activities;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cylatra.lib.allforone.config.Mobile;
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
import th.co.zaltefen.aisapp.privilege.fragment.PrivilegeFragmentAllPoint;
import th.co.zaltefen.aisapp.privilege.model.Point;
import th.co.zaltefen.aisapp.privilege.services.ApiPointAIS;
import th.co.zaltefen.aisapp.privilege.services.ApiPrivilegesAIS;
import th.co.zaltefen.aisapp.privilege.sharedpreferences.PrefExpand;
import th.co.zaltefen.aisapp.privilege.ui.redeem.electronic.RedeemElectronic;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class PrivilegeAllPointActivity extends PrivilegeBaseActivity implements View.OnClickListener {
    /**
     * The activity itself, used as the context for preferences, Glide and the connectivity check.
     */
    private Context context = this;

    private MyPagerAdapter myPagerAdapter;

    private LinearLayout menuBarPoint;

    private final ArrayList<Integer> selected = new ArrayList<Integer>();

    private RequestManager glide;

    /**
     * Replaced by the first result item's sub-items on a successful menu response. addViewMenuBar,
     * setStateMenuBar and the adapter's page count all size their work from this list.
     */
    private ArrayList<ApiPointAIS.SubItems> dataMenuBar = new ArrayList<>();

    private TextView name_menu;

    private ImageView arrow;

    public static final int REQUEST_CODE = 7777;

    /**
     * Index of the highlighted menu item and page. It is written by pager scrolling, page
     * selection and taps, and onClick compares against it to skip taps on the current item.
     */
    private int currentMenu = 0;

    /**
     * Gets one entry per menu item in addViewMenuBar, true only for item 0.
     */
    private ArrayList<Boolean> clickCurrent = new ArrayList<>();

    private int index = 0;

    private PrivilegesProgressDialogAIS dialogAIS;

    private View divider;

    private HorizontalScrollView menuScrollView;

    private View container_activity;

    /**
     * Stays 0 until the runnable posted in bindWidget runs after layout. While it is 0,
     * addViewMenuBar uses the dimension-based width.
     */
    private int widthActivity;

    public  static String str_point;

    private Timer timerCheckLogin;

    private TimerTask timerTaskCheckLogin;

    private static final int TIME_INTERVAL_CHECK_LOGIN = 1000;

    private PrefExpand prefExpand;

    private String phoneNumber;

    private boolean flagTimerCheckLogin = true;

    private Toolbar toolbar;

    private ViewPager viewPager;

    /**
     * Offset from the previous onPageScrolled call. Comparing against it tells which way the user
     * is dragging.
     */
    private float mLastPositionOffset = 0.0F;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privilege_activity_details_point);

        bindWidget();
        addMenuBar();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back to the screen without a connection shows the alert
        // again.
        checkInternet();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The timer is cancelled only when the flag is set and a timer exists. Cancelling in both
        // onPause and onStop is harmless, because a second Timer.cancel has no effect.
        if(flagTimerCheckLogin && timerCheckLogin != null)
            timerCheckLogin.cancel();

    }

    @Override
    protected void onStop() {
        super.onStop();

        if(flagTimerCheckLogin && timerCheckLogin != null)
            timerCheckLogin.cancel();
    }

    private void bindWidget(){
        prefExpand = new PrefExpand(context);

        glide = Glide.with(context);

        container_activity = findViewById(R.id.container_activity);

        // getWidth returns 0 before layout, so the width is read in a runnable that runs after the
        // container has been measured.
        container_activity.post(new Runnable() {
            @Override
            public void run() {
                widthActivity = container_activity.getWidth();
            }
        });

        menuScrollView = (HorizontalScrollView) findViewById(R.id.scroll_menu);

        menuBarPoint = (LinearLayout) findViewById(R.id.menu_bar_point_custom);

        // Progress and alert dialogs of this screen all go through this helper, bound to the
        // support fragment manager.
        dialogAIS = new PrivilegesProgressDialogAIS(getSupportFragmentManager());

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        toolbar.findViewById(R.id.ivIcon).setVisibility(View.GONE);

        TextView tvTitle = (TextView) toolbar.findViewById(R.id.tvTitle);

        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.title_bar_point);
        tvTitle.setTextColor(getResources().getColor(R.color.privilege_color_point));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationIcon(R.drawable.privilege_btn_back);

        selected.add(0);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAnimation(null);
        // Keeps up to two pages on each side of the current one alive in the fragment manager, so
        // getActiveFragment can find them by tag.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // The highlight follows the drag direction. Dragging from page 2 toward 3 reports
                // position 2 with a rising offset, and past 0.1 item 3 lights up. Dragging back
                // reports position 2 with a falling offset, and below 0.9 item 2 lights up. An
                // offset equal to the last one, as at rest, changes nothing.
                if(positionOffset < mLastPositionOffset && positionOffset < 0.9) {

                    currentMenu = position;
                    setStateMenuBar(position);

                } else if (positionOffset > mLastPositionOffset && positionOffset > 0.1) {

                    int pos = position + 1;
                    currentMenu = pos;
                    setStateMenuBar(pos);
                }

                // Recorded after the comparison, so the next call compares against this frame.
                mLastPositionOffset = positionOffset;
            }

            @Override
            public void onPageSelected(int position) {
                // Loads using the position argument, which is also recorded as currentMenu. While
                // the flag is set, no load happens. The tag lookup
                // finds only fragments the adapter has already created.
                currentMenu = position;
                if(!RedeemElectronic.runRedeemElectroicAutoLoadAllPoint2) {
                    Fragment fragment = getActiveFragment(viewPager, position);

                    PrivilegeFragmentAllPoint privilegeFragmentAllPoint = (PrivilegeFragmentAllPoint) fragment;
                    privilegeFragmentAllPoint.loadDataPoint();
                }else
                    RedeemElectronic.runRedeemElectroicAutoLoadAllPoint2 = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void checkInternet(){
        if(!isConnectionInternet(context))
            noInternet();
    }

    private void noInternet(){
        dialogAIS.showAlertDialog(getResources().getString(R.string.no_connect_internet), new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    private void addMenuBar(){

        // Shown before the request. Both callbacks dismiss it.
        dialogAIS.showProgressDialog();

        ApiPointAIS.getMenuBar().getMenuBarPoint("1", new Callback<ApiPointAIS.ResultMenuBarPoint>() {
            @Override
            public void success(ApiPointAIS.ResultMenuBarPoint resultMenuBarPoint, Response response) {

                dialogAIS.dismissDialog();

                // Only the first result item is used. With no items, no menu views or adapter are
                // created and the pager stays empty.
                if(resultMenuBarPoint.items.size() > 0) {
                    dataMenuBar = resultMenuBarPoint.items.get(0).items;

                    // The menu views must exist before the adapter is set, because page scroll and
                    // selection callbacks look up menu children by index.
                    addViewMenuBar();

                    myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
                    // The androidx pager adds its pages at once (commitNow); the dialog's removal
                    // runs first, as the support pager's flush did, so the pages find no dialog.
                    getSupportFragmentManager().executePendingTransactions();
                    viewPager.setAdapter(myPagerAdapter);
                }else
                    dialogAIS.dismissDialog();
            }

            @Override
            public void failure(RetrofitError error) {
                dialogAIS.dismissDialog();
                // A failed menu request leaves the screen without menu or pages and shows the
                // service-unavailable alert.
                errorDialog();
            }
        });
    }

    private void addViewMenuBar(){
        // Each item is as wide as the larger of its dimension width and an equal share of the
        // screen. With a 100px dimension and 5 items, widthDefault is 500. On a 720px screen each
        // item gets 144 and the bar fills the screen; on a 400px screen each gets 100 and the bar
        // scrolls.
        int widthDefault = (int) (getResources().getDimension(R.dimen.privilege_width_menu_bar_point) * dataMenuBar.size());
        int width;

        if(widthDefault >= widthActivity)
            width = widthDefault / dataMenuBar.size();
        else
            width = widthActivity / dataMenuBar.size();

        final int height = (int) getResources().getDimension(R.dimen.privilege_height_menu_bar_main);

        LayoutInflater li = LayoutInflater.from(getApplicationContext());

        for(int i = 0 ; i < dataMenuBar.size(); i++) {
            if(i == 0)
                clickCurrent.add(i, true);
            else
                clickCurrent.add(i, false);

            final ApiPointAIS.SubItems details = dataMenuBar.get(i);

            View viewMenu = li.inflate(R.layout.privilege_item_menubar, menuBarPoint, false);

            final int itemWidth = width;

            // Width and height are set on a later message, after the view has been added below,
            // and replace the inflated layout params.
            viewMenu.post(new Runnable() {
                @Override
                public void run() {
                    viewMenu.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, height));
                }
            });

            setIconMenu(details.icon, (ImageView) viewMenu.findViewById(R.id.imMenu));

            // These fields are overwritten on every pass, so after the loop they point at the last
            // item's views. During the pass, arrow is the current item's arrow.
            name_menu = (TextView) viewMenu.findViewById(R.id.name_menu);

            divider = viewMenu.findViewById(R.id.divider);

            arrow = (ImageView) viewMenu.findViewById(R.id.arrow);
            // setStateMenuBar(int) finds each item's arrow again through this per-index tag.
            arrow.setTag("arrow"+i);

            if(i == dataMenuBar.size() - 1)
                divider.setVisibility(View.GONE);

            SpannableStringBuilder sBuilder = new SpannableStringBuilder();
            sBuilder.append(details.title);

            // The font is loaded and a span covering the whole title is applied for every item.
            CalligraphyTypefaceSpan typefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/DB HelvethaicaAIS X v3.2.ttf"));
            sBuilder.setSpan(typefaceSpan, 0, sBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            name_menu.setText(sBuilder, TextView.BufferType.SPANNABLE);

            // The tag must stay an Integer holding the index. onClick parses it, and
            // setStateMenuBar(int) casts it straight to int.
            viewMenu.setTag(i);
            viewMenu.setOnClickListener(this);
            // With isAdding true this only highlights item 0. Other items keep the background from
            // the inflated layout.
            setStateMenuBar(viewMenu, true, 0);

            menuBarPoint.addView(viewMenu);
        }
    }

    private void setStateMenuBar(View view, boolean isAdding, int position){
        if(isAdding) {
            if (Integer.parseInt(view.getTag().toString()) == 0) {
                view.setBackgroundColor(getResources().getColor(R.color.privilege_selected_point));
                // Shows the arrow field, which at this point is the arrow of the item being added.
                arrow.setVisibility(View.VISIBLE);
            }
        }else
            setStateMenuBar(position);
    }

    private void setStateMenuBar(int position){
        // Expects menuBarPoint to hold at least one child per dataMenuBar entry, which
        // addViewMenuBar provides.
        for(int i = 0 ; i < dataMenuBar.size(); i++) {
            final View child = menuBarPoint.getChildAt(i);
            View ar = child.findViewWithTag("arrow"+i);

            if (i == position) {
                child.setBackgroundColor(getResources().getColor(R.color.privilege_selected_point));
                ar.setVisibility(View.VISIBLE);

                int current_menu_tag = (int) child.getTag();
                current_menu_tag = current_menu_tag * child.getWidth();

                int hafl_menu_bar = menuScrollView.getWidth() / 2;
                int hafl_item_menu_bar = child.getWidth() / 2;

                current_menu_tag = current_menu_tag - hafl_menu_bar + hafl_item_menu_bar;

                // Scroll so the selected item is centered in the menu bar
                menuScrollView.post(new Runnable() {
                    public void run() {
                        // Scrolls so the item's centre sits at the bar's centre. For tag 3 with
                        // 144px items in a 720px bar the target is 3*144 - 360 + 72 = 144. Early
                        // items give negative targets, such as -288 for tag 0, which the scroll
                        // view clamps to its start.
                        menuScrollView.smoothScrollTo(Integer.parseInt(String.valueOf(child.getTag())) * child.getWidth() - menuScrollView.getWidth()/2 + child.getWidth()/2, 0);
                    }
                });

            } else {
                // Every unselected item is reset each time, so only one item stays highlighted.
                child.setBackgroundColor(getResources().getColor(R.color.privilege_color_point));
                ar.setVisibility(View.GONE);
            }
        }
    }

    private void setIconMenu(String url, ImageView view){
        // The same drawable serves as placeholder and error image, so a failed or missing icon URL
        // still shows it.
        glide.load(url).dontAnimate().placeholder(R.drawable.privilege_icon_point_oonjai).error(R.drawable.privilege_icon_point_oonjai).fitCenter().into(view);
    }

    /**
     * Only toggles visibility: type 1 hides the view, and any other value shows it.
     */
    private void setAnimation(View view, int type){
        if(type == 1) {
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {

        // The result is set before finish so the calling activity receives RESULT_OK.
        setResult(RESULT_OK);

        finish();
        return true;
    }

    @Override
    public void onBackPressed() {

        setResult(RESULT_OK);

        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        // Reads back the integer index stored as the view's tag in addViewMenuBar.
        index = Integer.parseInt(String.valueOf(v.getTag().toString()));

        // Both values are stored before the comparison, so they are updated even when the tapped
        // item is already selected.
        RedeemElectronic.runRedeemElectroicAutoLoadAllPointData.put("currentMenu", index);
        RedeemElectronic.runRedeemElectroicAutoLoadAllPointData.put("viewPager_tag", v.getTag());

        if(index != currentMenu){
            currentMenu = index;

            setStateMenuBar(v, false, index);

            // Moving the pager fires onPageSelected, which loads the page's data unless the
            // RedeemElectronic flag is set.
            viewPager.setCurrentItem(currentMenu);

        }
    }

    /**
     * Three envelopes are built, but only the registration check and, if it passes, the points
     * request are sent. Point gets either the returned points or Point.NO_REGISTER.
     */
    private void loadPointByPhoneNumber(String numberPhone) {

        String s = "<msisdn>" + numberPhone + "</msisdn>";

        StringBuilder sbGetPoint = new StringBuilder();
        sbGetPoint.append("<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        sbGetPoint.append("<Body><getPointAndChance xmlns=\"http://com/zaltefen/psad/bizlive/webservice/service\">");
        sbGetPoint.append("<msisdn>" + numberPhone + "</msisdn>");
        sbGetPoint.append("<username>AllForOne</username>");
        sbGetPoint.append("<password>PASSWORD_PLACEHOLDER</password>");
        sbGetPoint.append("<ipAddress>203.0.113.9</ipAddress>");
        sbGetPoint.append("</getPointAndChance>");
        sbGetPoint.append("</Body>");
        sbGetPoint.append("</Envelope>");

        StringBuilder sbRegister = new StringBuilder();
        sbRegister.append("<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        sbRegister.append("<Body><registerAunjai xmlns=\"http://com/zaltefen/psad/bizlive/webservice/service\">");
        sbRegister.append("<msisdn>" + numberPhone + "</msisdn>");
        sbRegister.append("<ntype>" + Mobile.getActiveId(false).getType() + "</ntype>");
        sbRegister.append("<username>AllForOne</username>");
        sbRegister.append("<password>PASSWORD_PLACEHOLDER</password>");
        sbRegister.append("<ipAddress>203.0.113.9</ipAddress>");
        sbRegister.append("</registerAunjai>");
        sbRegister.append("</Body>");
        sbRegister.append("</Envelope>");

        StringBuilder sbCheckAunjai = new StringBuilder();
        sbCheckAunjai.append("<Envelope xmlns=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        sbCheckAunjai.append("<Body><checkAunjaiRegistration xmlns=\"http://com/zaltefen/psad/bizlive/webservice/service\">");
        sbCheckAunjai.append(s);
        sbCheckAunjai.append("<username>AllForOne</username>");
        sbCheckAunjai.append("<password>PASSWORD_PLACEHOLDER</password>");
        sbCheckAunjai.append("<ipAddress>203.0.113.9</ipAddress>");
        sbCheckAunjai.append("</checkAunjaiRegistration>");
        sbCheckAunjai.append("</Body>");
        sbCheckAunjai.append("</Envelope>");

        String convertCheckAunjai = sbCheckAunjai.toString();
        final String convertGetPoint = sbGetPoint.toString();
        String convertRegister = sbRegister.toString();

        ApiPrivilegesAIS.getWebService("getPrivilegeInfo").checkAunjaiRegistration(new TypedString(convertCheckAunjai), new Callback<ApiPrivilegesAIS.ResponseCheckAunjai>() {
            @Override
            public void success(ApiPrivilegesAIS.ResponseCheckAunjai responseCheckAunjai, Response response) {
                // Only the exact string "true" counts as registered. Any other status sets
                // NO_REGISTER without requesting points.
                if (responseCheckAunjai.checkAunjai.status.equals("true")) {
                    ApiPrivilegesAIS.getWebService("getPrivilegeInfo").getPointAndChance(new TypedString(convertGetPoint), new Callback<ApiPrivilegesAIS.ResponseGetPointAndChance>() {
                        @Override
                        public void success(ApiPrivilegesAIS.ResponseGetPointAndChance responseGetPointAndChance, Response response) {
                            Point.setValue(responseGetPointAndChance.pointAndChance.points);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            errorDialog();
                        }
                    });
                } else
                    Point.setValue(Point.NO_REGISTER);
            }

            @Override
            public void failure(RetrofitError error) {
                errorDialog();
            }
        });
    }

    private void errorDialog(){
        dialogAIS.showAlertDialog(getResources().getString(R.string.service_not_available), new AlertDialogFragment.OnDialogClickListener() {
            @Override
            public void onDialogClick(AlertDialogFragment dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    public Fragment getActiveFragment(ViewPager container, int position) {
        // Rebuilds the tag that FragmentPagerAdapter gives its pages, where the item id is the
        // position by default. It returns null for a page that has not been created yet.
        String name = "android:switcher:" + container.getId() + ":" + position;
        return getSupportFragmentManager().findFragmentByTag(name);
    }

    public void checkCurrentMenu(){
        // Ends the activity only when the current index is 7. Any other index leaves it open.
        if(currentMenu == 7){
            finish();
        }
    }

    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            // Called only when no fragment for this position is already in the manager. Each page
            // receives the whole list and its own index.
            return PrivilegeFragmentAllPoint.newInstance(dataMenuBar, pos);

        }

        @Override
        public int getCount() {
            // Always equals the number of menu views, since both are built from the same
            // dataMenuBar list.
            return dataMenuBar.size();
        }
    }
}
