/* Stand-in for Huawei HMS Location Kit (not served): whether the device's location can be used. */
package com.huawei.hms.location;

public final class LocationSettingsStates {
    private final boolean usable;

    LocationSettingsStates(boolean usable) { this.usable = usable; }

    public boolean isLocationUsable() { return usable; }
}
