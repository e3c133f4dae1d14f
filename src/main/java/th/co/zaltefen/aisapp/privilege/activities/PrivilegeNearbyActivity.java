/*
 * Shows a Google map centred on the user's position under a "nearby" toolbar. onCreate reuses a
 * SupportMapFragment already restored under R.id.map, or else adds a new one there, and then asks
 * for the map asynchronously. When the map is ready, the code turns on the my-location layer and
 * hides the built-in location button and map toolbar. It then moves the camera once, to the first
 * location fix, at zoom 14.
 */
package th.co.zaltefen.aisapp.privilege.activities;

import android.location.Location;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import th.co.zaltefen.aisapp.privilege.R;

public class PrivilegeNearbyActivity extends PrivilegeBaseActivity {

    private Toolbar toolbar;
    /**
     * Created together with the activity and attached under R.id.map in onCreate, or replaced by
     * the restored instance after recreation, before getMapAsync is called.
     */
    private SupportMapFragment supportMapFragment = new SupportMapFragment();
    /**
     * Stays null until onMapReady assigns it.
     */
    private GoogleMap map;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privilege_activity_nearby);
        bindWidget();
        // After the activity is recreated, the fragment manager has already restored the earlier
        // map fragment. Reusing it keeps a second map from being added to the same container.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.map);
        if (restored instanceof SupportMapFragment) {
            supportMapFragment = (SupportMapFragment) restored;
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.map, supportMapFragment).commit();
        }

        // getMapAsync is called on whichever fragment ended up in use, so the callback always
        // targets the visible map.
        supportMapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;

                map.setMyLocationEnabled(true);
                map.getUiSettings().setMyLocationButtonEnabled(false);
                map.getUiSettings().setMapToolbarEnabled(false);
                // Center the camera on the first location fix only
                map.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
                    @Override
                    public void onMyLocationChange(Location location) {
                        // The listener removes itself first, so only the first location fix moves
                        // the camera and later movement leaves the user's panning alone.
                        map.setOnMyLocationChangeListener(null);

                        LatLng myLocation = new LatLng(location.getLatitude(), location.getLongitude());
                        if (map != null) {
                            // moveCamera jumps to the point at once, then animateCamera zooms to
                            // level 14 around the same point.
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(myLocation);
                            map.moveCamera(cameraUpdate);
                            map.animateCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 14f));
                        }
                    }
                });
            }
        });

    }

    /**
     * Sets up the toolbar with a nearby title, the nearby colour and a back icon; up navigation is
     * handled in onSupportNavigateUp.
     */
    private void bindWidget() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.findViewById(R.id.ivIcon).setVisibility(View.GONE);
        TextView tvTitle = (TextView) toolbar.findViewById(R.id.tvTitle);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.title_bar_nearby);
        tvTitle.setTextColor(getResources().getColor(R.color.privilege_color_nearby));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.privilege_btn_back);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

}
