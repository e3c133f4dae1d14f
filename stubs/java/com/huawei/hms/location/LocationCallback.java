/* Stand-in for Huawei HMS Location Kit (not served): receives location updates. */
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {}
}
