/*
 * Answers which connection type is up and whether any network is connected, reading
 * ConnectivityManager through the Contextor context on each call. setNetworkInfo can replace the
 * shared instance.
 */
package com.cylatra.lib.allforone.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cylatra.lib.allforone.constant.ConnectionType;
import com.cylatra.lib.allforone.constant.Contextor;

public class AISNetworkInfo {

  private static AISNetworkInfo networkInfo;

  public static AISNetworkInfo getInstance() {
    if (networkInfo == null) {
      networkInfo = new AISNetworkInfo();
    }
    return networkInfo;
  }

  public static void setNetworkInfo(AISNetworkInfo networkInfo) {
    AISNetworkInfo.networkInfo = networkInfo;
  }

  public ConnectionType getCurrentNetwork() {
    ConnectivityManager connMgr = (ConnectivityManager) Contextor.getInstance()
        .getContext()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    // Wi-Fi wins when both are connected, and any other connected type, such as Ethernet, yields
    // UNKNOWN.
    return wifi != null && wifi.isConnected() ? ConnectionType.WIFI
        : mobile != null && mobile.isConnected() ? ConnectionType.MOBILE : ConnectionType.UNKNOWN;
  }

  public boolean isNetworkAvailable() {
    ConnectivityManager cm =
        (ConnectivityManager) Contextor.getInstance().getContext().getSystemService(
            Context.CONNECTIVITY_SERVICE);
    // Uses the active network of any type, so this can return true while getCurrentNetwork returns
    // UNKNOWN.
    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    return activeNetwork != null && activeNetwork.isConnected();
  }
}
