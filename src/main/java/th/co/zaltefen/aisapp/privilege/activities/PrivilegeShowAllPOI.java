/*
 * Shows a map of point-of-interest markers passed in through the launching intent, titled with the
 * business name. onCreate reads the list and title, sets up the toolbar, then reuses or attaches
 * the map fragment and requests the map asynchronously. Only when onMapReady fires does configMap
 * run, because it needs mMap. configMap places one pin for each point whose coordinates parse and
 * then fits the camera around all placed pins.
 */
package th.co.zaltefen.aisapp.privilege.activities;

import android.location.Location;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import th.co.zaltefen.aisapp.privilege.R;
import th.co.zaltefen.aisapp.privilege.services.ApiPoiAIS;

public class PrivilegeShowAllPOI extends PrivilegeBaseActivity {

    /**
     * Added to the container in onCreate, or replaced by the restored instance after recreation.
     * The GoogleMap is only reachable after onMapReady fires.
     */
    private SupportMapFragment supportMapFragment = new SupportMapFragment();
    private Toolbar toolbar;
    /**
     * Points read from the "detailsMap" extra; the caller must supply it, because configMap
     * iterates it without a null check.
     */
    private ArrayList<ApiPoiAIS.PoiArr> detailsMap;
    private String bizName;
    /**
     * Grows with each placed marker's position so the camera can be fitted to every pin.
     */
    private LatLngBounds.Builder bounds;
    /**
     * Null until onMapReady assigns it; configMap relies on that order.
     */
    private GoogleMap mMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privilege_activity_show_all_poi);

        detailsMap = (ArrayList<ApiPoiAIS.PoiArr>) getIntent().getSerializableExtra("detailsMap");
        bizName = getIntent().getStringExtra("title");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.findViewById(R.id.ivIcon).setVisibility(View.GONE);
        TextView tvTitle = (TextView) toolbar.findViewById(R.id.tvTitle);

        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(bizName);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.privilege_btn_back);

        // After recreation the fragment manager already holds the earlier map fragment in the
        // container, so it is reused instead of adding a second one over it.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.container_map);
        if (restored instanceof SupportMapFragment) {
            supportMapFragment = (SupportMapFragment) restored;
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container_map, supportMapFragment).commit();
        }
        supportMapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap mGoogleMap) {
                mMap = mGoogleMap;
                configMap(detailsMap);
            }
        });

    }

    private void configMap(ArrayList<ApiPoiAIS.PoiArr> poiInfo) {
        // The listener below removes itself on its first fix, so it runs at most once and later
        // location updates are not handled.
        mMap.setMyLocationEnabled(true);
        mMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                mMap.setOnMyLocationChangeListener(null);
            }
        });

        UiSettings setting = mMap.getUiSettings();
        setting.setMapToolbarEnabled(false);
        setting.setTiltGesturesEnabled(false);
        setting.setRotateGesturesEnabled(false);
        setting.setMyLocationButtonEnabled(false);

        bounds = new LatLngBounds.Builder();
        // Latitude and longitude arrive as strings. A point whose value Double.parseDouble cannot
        // read is skipped, and the remaining markers are still added.
        for (ApiPoiAIS.PoiArr details : poiInfo) {
            LatLng position;
            try {
                position = new LatLng(Double.parseDouble(details.latitude), Double.parseDouble(details.longitude));
            } catch (NumberFormatException e) {
                continue;
            }
            Marker marker = mMap.addMarker(new MarkerOptions()
                    .title(details.poiName)
                    .position(position)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.privilege_pin)));
            marker.setSnippet(details.address);

            bounds.include(position);

        }


        // LatLngBounds.Builder.build throws IllegalStateException when no point was included, for
        // example when the list is empty or every coordinate failed to parse; the catch then
        // leaves the camera at its default position. The 150 is padding in pixels kept between the
        // pins and the map edge.
        try {
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 150));
        } catch (Exception e) {

        }

    }

    /**
     * The back arrow closes this screen; returning true marks the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        this.finish();
        return true;
    }

}
