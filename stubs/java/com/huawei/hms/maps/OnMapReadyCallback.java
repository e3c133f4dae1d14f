/* Stand-in for Huawei HMS Map Kit (not served): the map-ready callback. */
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
