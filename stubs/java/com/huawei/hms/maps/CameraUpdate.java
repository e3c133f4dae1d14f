/* Stand-in for Huawei HMS Map Kit (not served): a camera move. */
package com.huawei.hms.maps;

public final class CameraUpdate {
    CameraUpdate() {
    }
}
