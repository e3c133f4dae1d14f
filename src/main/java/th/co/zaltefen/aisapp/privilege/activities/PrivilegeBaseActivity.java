/*
 * Base activity for the privilege screens, extending AISActivity. onCreate installs a default
 * Calligraphy font, and attachBaseContext wraps the context so views pick it up through the
 * fontPath attribute. Two static helpers report whether a Wi‑Fi or mobile connection is up and
 * return the wlan0 hardware address, or a random fallback.
 */
package th.co.zaltefen.aisapp.privilege.activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.cylatra.lib.allforone.common.AISActivity;

import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import th.co.zaltefen.aisapp.privilege.R;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PrivilegeBaseActivity extends AISActivity {

    public static final boolean DEVELOPER_MODE = false;
    /**
     * The pattern "ssss" pads seconds to four digits, so 42 seconds print as 0042.
     */
    public static final SimpleDateFormat timeStamp = new SimpleDateFormat("yyyyMMddHHmmssss");
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every onCreate of a subclass, setting the same default font path each time.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/DB HelvethaicaAIS X v3.2.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
    }
    public static boolean isConnectionInternet(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        // A null active network gives false. Only connected Wi‑Fi or mobile networks count, so
        // other network types are treated as offline.
        return activeNetwork != null &&
                activeNetwork.isConnected() &&
                (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI ||
                        activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
    }
    /**
     * Returns the wlan0 hardware address as uppercase hex with no separators. Otherwise it falls
     * back to five random digits, each 0–9.
     */
    public static String getWifiMacAddress() {
        // The random fallback is built first, so the early return, the catch and a missing wlan0
        // all still return five digits.
        String pinRandom = "";
        Random random = new Random();
        for (int i=0; i<5; i++) {
            pinRandom = pinRandom + String.valueOf(random.nextInt(10));
        }
        System.out.println("ALEX pin random : " + pinRandom);
        try {
            String interfaceName = "wlan0";
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                // Only the interface named wlan0, in any letter case, is examined.
                if (!intf.getName().equalsIgnoreCase(interfaceName)) continue;

                byte[] mac = intf.getHardwareAddress();
                if (mac == null) return pinRandom;

                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac)
                    buf.append(String.format("%02X", aMac));
                pinRandom = buf.toString();
                break;
            }
        } catch (Exception ignored) {
        }
        return pinRandom;
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here is what makes the font set in onCreate apply to inflated views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
