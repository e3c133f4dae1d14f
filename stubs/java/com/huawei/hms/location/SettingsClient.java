/* Stand-in for Huawei HMS Location Kit (not served): checks the device's location settings (Android's LocationManager). */
package com.huawei.hms.location;

import android.content.Context;
import android.location.LocationManager;
import com.huawei.hmf.tasks.Task;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) { this.context = context; }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return Task.forException(new IllegalStateException("no location service"));
        boolean usable = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return Task.forResult(new LocationSettingsResponse(new LocationSettingsStates(usable)));
    }
}
