/*
 * Reports the current network type as a string from NativeStringDecoder, using the
 * ConnectivityManager it is given. getNetworkType reads the transports of the active network. When
 * none of its five checked transports match, it falls back to getLegacyNetworkType, which sorts
 * the active NetworkInfo by its legacy type constant. The two paths use different decoder keys, so
 * their strings for the same kind of link need not match.
 */
package norterio;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import app.strings.NativeStringDecoder;

public class NetworkTypeDetector {
    public final ConnectivityManager connectivityManager;

    public NetworkTypeDetector(ConnectivityManager connectivityManager2) {
        this.connectivityManager = connectivityManager2;
    }

    public ConnectivityManager getConnectivityManager() {
        return this.connectivityManager;
    }

    public String getNetworkType() {
        Network activeNetwork = this.connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = this.connectivityManager.getNetworkCapabilities(activeNetwork);
        // When the active network has no capabilities, a fixed string is returned and the legacy
        // path is not tried.
        if (capabilities == null) {
            return NativeStringDecoder.decrypt("H2Llb");
        }
        // The checks run in a fixed order, so a network with several transports, such as Wi-Fi
        // under a VPN, reports the first match, here Wi-Fi.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NativeStringDecoder.decrypt("H2Lli");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return NativeStringDecoder.decrypt("H2Llw");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return NativeStringDecoder.decrypt("H2LlT");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NativeStringDecoder.decrypt("H2Llq");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            return NativeStringDecoder.decrypt("H2Lls");
        }
        return getLegacyNetworkType();
    }

    public final String getLegacyNetworkType() {
        String networkType = NativeStringDecoder.decrypt("H2Llj");
        NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        // When there is no active NetworkInfo, or it is not connected, the initial default string
        // is returned.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return networkType;
        }
        int type = activeNetworkInfo.getType();
        // All three mobile types map to one key, and Wi-Fi and WiMAX share another.
        if (type == ConnectivityManager.TYPE_MOBILE) {
            return NativeStringDecoder.decrypt("H2LlS");
        }
        if (type == ConnectivityManager.TYPE_WIFI) {
            return NativeStringDecoder.decrypt("H2Ll2");
        }
        if (type == ConnectivityManager.TYPE_MOBILE_DUN) {
            return NativeStringDecoder.decrypt("H2LlS");
        }
        if (type == ConnectivityManager.TYPE_MOBILE_HIPRI) {
            return NativeStringDecoder.decrypt("H2LlS");
        }
        if (type == ConnectivityManager.TYPE_WIMAX) {
            return NativeStringDecoder.decrypt("H2Ll2");
        }
        // Bluetooth is handled by exclusion: any other type goes on to the Ethernet and VPN checks
        // and otherwise returns the default.
        if (type != ConnectivityManager.TYPE_BLUETOOTH) {
            if (type == ConnectivityManager.TYPE_ETHERNET) {
                return NativeStringDecoder.decrypt("H2Ll5");
            }
            if (type != ConnectivityManager.TYPE_VPN) {
                return networkType;
            }
            return NativeStringDecoder.decrypt("H2LlY");
        }
        return NativeStringDecoder.decrypt("H2Lld");
    }
}
