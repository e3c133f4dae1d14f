/* Stand-in for Huawei HMS Location Kit (not served): the answer of a settings check. */
package com.huawei.hms.location;

public final class LocationSettingsResponse {
    private final LocationSettingsStates states;

    LocationSettingsResponse(LocationSettingsStates states) { this.states = states; }

    public LocationSettingsStates getLocationSettingsStates() { return states; }
}
