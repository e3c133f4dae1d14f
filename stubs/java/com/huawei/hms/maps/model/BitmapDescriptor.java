/* Stand-in for Huawei HMS Map Kit (not served): a marker's picture. */
package com.huawei.hms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
