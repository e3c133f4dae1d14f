/*
 * Gives every roaming screen a shared toolbar, a content area and network-change hooks. onCreate
 * sets the base layout directly, wires the toolbar, and loads the country name array in Thai and
 * English by building Resources for each locale. The overridden setContentView then inflates a
 * subclass layout through a ViewStub in the base layout, into either a scrolling or a fixed
 * container, so subclasses must call super.onCreate first and set content only once. Between
 * onResume and onPause a connectivity receiver maps each broadcast to onNetworkWifi,
 * onNetworkMobile or onNetworkUnknown, which do nothing unless overridden.
 */
package com.cylatra.aisroaming.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylatra.aisroaming.R;
import com.cylatra.aisroaming.managers.BundleManager;
import com.cylatra.aisroaming.models.UpPackCDATA;
import com.cylatra.aisroaming.utils.BuildThings;
import com.cylatra.lib.allforone.common.AISActivity;
import com.cylatra.lib.allforone.constant.ConnectionType;
import com.cylatra.lib.allforone.util.AISNetworkInfo;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public abstract class RoamingBaseActivity extends AISActivity {
    public static final String TAG = "RoamingBaseActivity";
    protected static final String TH = "th";
    protected static final String EN = "en";

    protected List<String> countryNameListEn;
    protected List<String> countryNameListTh;

    /**
     * The container inflated from the ViewStub that holds the subclass layout.
     */
    ViewGroup viewGroupBelowToolbar;

    Toolbar toolbar;
    ImageView ivToolbarPicture;
    TextView tvToolbarTitle;

    private void setImageVisibility(boolean isVisible) {
        ivToolbarPicture.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The image is set even when it is hidden.
     */
    private void setRoamingToolbar(boolean showPicture, @StringRes int textResource, @DrawableRes int imageResource) {
        setImageVisibility(showPicture);
        setToolbarTitle(getString(textResource));
        setToolbarImage(imageResource);
    }

    private void setToolbarImage(@DrawableRes int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), drawableId);
        ivToolbarPicture.setImageDrawable(drawable);
    }

    private void setToolbarTitle(String title) {
        // Non-production builds wrap the title in the roaming_build_type_prefix format, so the
        // build type shows in the toolbar.
        String toolbarTitle = (BuildThings.isProd()) ? title : String.format(getString(R.string.roaming_build_type_prefix), title);
        tvToolbarTitle.setText(toolbarTitle);
    }

    /**
     * Needs the base layout from onCreate; the toolbar becomes the support action bar, and its
     * back image calls onBackPressed.
     */
    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_roaming_base);
        setSupportActionBar(toolbar);
        // setup for toolbar navigation button
        ivToolbarPicture = (ImageView) toolbar.findViewById(R.id.roaming_iv_image);
        tvToolbarTitle = (TextView) toolbar.findViewById(R.id.tv_toolbar_title);
        ImageView button = (ImageView) toolbar.findViewById(R.id.ib_back);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Construct {@link List} of Country name by locale.
     *
     * @param language The language of the country names
     * @return {@link List} of Country name
     */
    protected List<String> getCountryNameList(String language) {
        String defaultCountryName = getLanguage();
        /* Choose which language would you like to use. */
        String[] countries = getResourceByLocale(language).getStringArray(R.array.roaming_country_name);
        /* Reset Resources back to Default Language */
        getResourceByLocale(defaultCountryName);

        // Arrays.asList returns a fixed-size view of the array, so callers can't add or remove
        // names.
        List<String> countryList = Arrays.asList(countries);
        return countryList;
    }

    /**
     * Get Resources at locale.
     *
     * @param locale The locale for language
     * @return Resources for the given locale
     */
    protected Resources getResourceByLocale(String locale) {
        Configuration config;
        // Copies the current configuration so that only the locale differs; the returned Resources
        // reads the same assets, e.g. "th" resolves the Thai strings.
        config = new Configuration(getResources().getConfiguration());
        config.locale = new Locale(locale);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new Resources(getAssets(), metrics, config);
    }

    protected void initializeCountryList() {
        countryNameListTh = getCountryNameList(TH);
        countryNameListEn = getCountryNameList(EN);
    }

    /**
     * {@inheritDoc}
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *                           previously being shut down then this Bundle contains the data it most
     *                           recently supplied in {@link #onSaveInstanceState}.  <b><i>Note: Otherwise it is null.</i></b>
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Calls the superclass version directly, because this class's own override needs the stub
        // that this base layout provides.
        super.setContentView(R.layout.roaming_activity_base);
        setupToolbar();
        initializeCountryList();
    }

    /**
     * Reads the network state from AISNetworkInfo on each broadcast rather than from the intent's
     * extras.
     */
    protected BroadcastReceiver mConReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final ConnectionType currentNetwork = AISNetworkInfo.getInstance().getCurrentNetwork();
            switch (currentNetwork) {
                case WIFI:
                    onNetworkWifi();
                    break;
                case MOBILE:
                    onNetworkMobile();
                    break;
                case UNKNOWN:
                    onNetworkUnknown();
                    break;
            }
        }
    };

    protected void onNetworkMobile() {
    }

    protected void onNetworkWifi() {
    }

    protected void onNetworkUnknown() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; unregistering a receiver that isn't registered
        // throws, so the two calls must stay matched.
        unregisterReceiver(mConReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceiver(mConReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Bundles the package data and package number as extras for the date-choosing screen.
     */
    protected void openDateChoosing(UpPackCDATA upPackCDATA, int packageNo) {
        BundleManager manager = new BundleManager().addUpPackCDATA(upPackCDATA).addPackageNo(packageNo);
        openActivity(RoamingPackageDateChoosingActivity.class, manager.build());
    }

    @Override
    public void setContentView(int layoutResID) {
        // The stub exists only until it is inflated, so a second call would not find it.
        ViewStub stub = (ViewStub) findViewById(R.id.view_stub_for_view_group);

        /* These layouts are placed in a frame instead of a scroll view,
         * so their content can be centered.
         */
        if (layoutResID != R.layout.roaming_activity_package_detail && layoutResID != R.layout.roaming_activity_check_subscription) {
            stub.setLayoutResource(R.layout.roaming_view_group_below_toolbar_scroll);
        } else {
            stub.setLayoutResource(R.layout.roaming_view_group_below_toolbar_frame);
        }

        // inflate replaces the stub with the chosen container, and the subclass layout is then
        // attached inside it.
        viewGroupBelowToolbar = (ViewGroup) stub.inflate();
        LayoutInflater.from(this).inflate(layoutResID, viewGroupBelowToolbar, true);
    }

    /**
     * Each preset shows the image and sets a fixed title and drawable.
     */
    protected void setToolbarToCheckSubscription() {
        setRoamingToolbar(true, R.string.roaming_check_subscription_header, R.drawable.roaming_check_subscribe);
    }

    protected void setToolbarToSavingRate() {
        setRoamingToolbar(true, R.string.roaming_package_header, R.drawable.roaming_cart);
    }

    protected void setToolbarToServiceRate() {
        setRoamingToolbar(true, R.string.roaming_roaming_service_rate_header, R.drawable.roaming_wallet);
    }
}
