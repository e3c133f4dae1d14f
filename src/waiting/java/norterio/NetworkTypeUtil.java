/*
 * Classifies the current connection into a NetworkType and returns that enum's ordinal as a
 * decimal string. getActiveNetworkType inspects the active network's transports and, for cellular,
 * hands off to getMobileNetworkType, which reads the telephony data network type. Because results
 * are ordinals, reordering NetworkType changes every returned value.
 */
package norterio;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import app.strings.NativeStringDecoder;

public abstract class NetworkTypeUtil {
    public static final String resolveNetworkType(ConnectivityManager connectivityManager, Context context) {
        return getActiveNetworkType(connectivityManager, context);
    }

    public static final String getMobileNetworkType(Context context) {
        // A missing context or a permission check result of -1 yields moblieOther instead of
        // failing.
        if (context == null) {
            return String.valueOf(NetworkType.moblieOther.ordinal());
        }
        if (PermissionChecker2.checkSelfPermission(context, NativeStringDecoder.decrypt("H26Gt")) == -1) {
            return String.valueOf(NetworkType.moblieOther.ordinal());
        }
        Object systemService = context.getSystemService(NativeStringDecoder.decrypt("H26GK"));
        Preconditions3.checkNotNull(systemService, NativeStringDecoder.decrypt("H26GI"));
        TelephonyManager telephonyManager = (TelephonyManager) systemService;
        // Codes are checked in order against the 2G list, the 3G list, then 13 and 20; any other
        // code, such as 0, ends at moblieOther.
        if (Arrays2.contains(new Integer[]{7, 2, 1, 4, 11}, telephonyManager.getDataNetworkType())) {
            return String.valueOf(NetworkType.moblie2G.ordinal());
        }
        if (Arrays2.contains(new Integer[]{3, 5, 6, 8, 9, 10, 12, 14, 15}, telephonyManager.getDataNetworkType())) {
            return String.valueOf(NetworkType.moblie3G.ordinal());
        }
        if (telephonyManager.getDataNetworkType() == 13) {
            return String.valueOf(NetworkType.moblie4G.ordinal());
        }
        if (telephonyManager.getDataNetworkType() == 20) {
            return String.valueOf(NetworkType.moblie5G.ordinal());
        }
        return String.valueOf(NetworkType.moblieOther.ordinal());
    }


    public static final String getActiveNetworkType(ConnectivityManager connectivityManager, Context context) {
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // Null capabilities for the active network count as unreachable.
        if (networkCapabilities == null) {
            return String.valueOf(NetworkType.unReachable.ordinal());
        }
        // Transports 1 and 3 both report wifi, 0 defers to the mobile classifier, and any other
        // transport counts as unreachable.
        if (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(3)) {
            return String.valueOf(NetworkType.wifi.ordinal());
        }
        if (networkCapabilities.hasTransport(0)) {
            return getMobileNetworkType(context);
        }
        return String.valueOf(NetworkType.unReachable.ordinal());
    }
}
