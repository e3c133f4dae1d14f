/* Stand-in for Huawei HMS Map Kit (not served): a marker on the map. */
package com.huawei.hms.maps.model;

public final class Marker {
    private final LatLng position;
    private BitmapDescriptor icon;
    private float zIndex;

    public Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
        zIndex = options.zIndex;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }
}
