/*
 * Shows the user's mobile contacts in a sliding panel and lets them pick one as the active
 * contact. On create it either reads the cached list from MobileContactData or asks
 * MobileContactServiceManager to fetch it, then waits on the Otto bus for a MobileContactResult
 * before building the list. Picking a row stores its index as the active one. Every call to finish
 * posts a MobileContactLoginSuccessEvent that says whether a row was picked. The bus registration
 * made in onCreate is undone in onDestroy.
 */
package com.cylatra.lib.allforone.view.contact;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.github.ppamorim.dragger.DraggerView;
import com.cylatra.lib.allforone.R;
import com.cylatra.lib.allforone.bus.AISBusProvider;
import com.cylatra.lib.allforone.bus.event.MobileContactLoginSuccessEvent;
import com.cylatra.lib.allforone.common.AISActivity;
import com.cylatra.lib.allforone.config.MobileContactData;
import com.cylatra.lib.allforone.network.mobilecontact.MobileContactServiceManager;
import com.cylatra.lib.allforone.network.mobilecontact.model.MobileContact;
import com.cylatra.lib.allforone.network.mobilecontact.model.MobileContactResult;
import com.squareup.otto.Subscribe;

import java.util.List;

public class MobileContactActivity extends AISActivity implements MobileContactAdapter.OnMobileContactSelectedListener {

    public static final String KEY_ORIENTATION = "key_orientation";
    public static final String KEY_FBB_ONLY = "key_fbb_only";

    private DraggerView draggerView;
    private RecyclerView rvMobileContact;

    /**
     * Stays false unless a row is tapped, and is what finish reports on the bus, so closing by
     * back or on a null list reports failure.
     */
    private boolean isSuccess;
    private boolean isFbbOnly;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // To remove the animation between app and the this Activity
        overridePendingTransition(0, 0);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ais_mobile_contact);

        // The extra defaults to 1 (sensor portrait); 2 gives sensor landscape, and any other value
        // leaves the requested orientation unchanged.
        int orientation = getIntent().getIntExtra(KEY_ORIENTATION, 1);

        if (orientation == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else if (orientation == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        isFbbOnly = getIntent().getBooleanExtra(KEY_FBB_ONLY, false);

        draggerView = (DraggerView) findViewById(R.id.dragger_view);
        // The panel stays hidden and cannot be dragged until showMobileContactList runs after a
        // list is bound, so an empty panel is never shown while loading.
        draggerView.setVisibility(View.GONE);
        draggerView.setSlideEnabled(false);

        rvMobileContact = (RecyclerView) findViewById(R.id.aisapp_rv_mobile_contact);

        // Registered before callServices so that the result event from the fetch can reach
        // onMobileContactLoginResult.
        AISBusProvider.getBusProvider().register(this);

        if (! MobileContactData.isMobileContactReady()) {
            callServices();
        } else {
            updateMobileContactList(MobileContactData.getMobileContactList(isFbbOnly), isFbbOnly);
        }
    }

    protected void callServices() {
        showProgressDialog();
        getMobileContact();
    }

    protected void getMobileContact() {
        MobileContactServiceManager.getInstance().getMobileContact();
    }

    /**
     * A null list ends the screen with isSuccess false. An empty list still binds and shows the
     * panel, with no rows.
     */
    protected void updateMobileContactList(List<MobileContact> mobileContactList, boolean isFbbOnly) {
        if (mobileContactList != null) {
            MobileContactAdapter adapter = new MobileContactAdapter(mobileContactList, isFbbOnly);
            adapter.setMobileContactSelectedListener(MobileContactActivity.this);
            rvMobileContact.setLayoutManager(new LinearLayoutManager(MobileContactActivity.this, LinearLayoutManager.VERTICAL, false));
            rvMobileContact.setAdapter(adapter);

            showMobileContactList();
        } else {
            isSuccess = false;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AISBusProvider.getBusProvider().unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, android.R.anim.fade_out);

        // Posted after super.finish on every exit path, carrying whatever isSuccess holds at that
        // moment.
        AISBusProvider.getBusProvider().post(new MobileContactLoginSuccessEvent(isSuccess));
    }

    @Override
    public void onBackPressed() {
        // Back starts the panel's close animation instead of finishing straight away.
        draggerView.closeFromCenterToTop();
    }

    @Subscribe
    public void onMobileContactLoginResult(MobileContactResult mobileContactResult) {
        dismissDialog();

        List<MobileContact> mobileContactList = MobileContactData.getMobileContactList(isFbbOnly);
        updateMobileContactList(mobileContactList, isFbbOnly);
    }

    @Override
    public void onMobileContactSelected(int position) {
        // Set before finish so the posted event reports success. The position indexes the same
        // filtered list that the adapter shows.
        isSuccess = true;
        MobileContactData.setActiveId(position, isFbbOnly);
        finish();
    }

    private void showMobileContactList() {
        draggerView.setVisibility(View.VISIBLE);
        draggerView.show();
    }
}
