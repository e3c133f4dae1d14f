/*
 * Reads network details through an Android Context: the active IPv4 address, the cellular signal
 * strength in dBm, and the Wi‑Fi SSID, BSSID, frequency, link speed, RSSI and on/off state. System
 * services are fetched by decoded names and mostly checked with instanceof before use; a missing
 * service, network or info object mostly ends in a null result. The Wi‑Fi getters split on SDK
 * level: from API 31 they go through the active network (getWifiInfo, getActiveIpv4Address,
 * getWifiSsid), while older levels ask WifiManager.getConnectionInfo and only while Wi‑Fi is
 * enabled.
 */
package norterio;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.TransportInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellSignalStrength;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.List;

import app.strings.NativeStringDecoder;

public final class NetworkInfoHelper {
    /**
     * Kept as given; WifiManager lookups go through its application context, while the
     * ConnectivityManager and TelephonyManager lookups use it directly.
     */
    public final Context context;

    public NetworkInfoHelper(Context context) {
        // The context is checked on entry because every getter reaches system services through it.
        NullChecks.checkParameter(context, NativeStringDecoder.decrypt("H2dW"));
        this.context = context;
    }

    public final String intToIp(int address) {
        // The low byte becomes the first octet, so the int is read little-endian: 0x0100A8C0
        // splits into C0, A8, 00, 01 and prints as 192.168.0.1.
        byte b = (byte) (address & 255);
        byte b2 = (byte) ((address >> 8) & 255);
        byte b3 = (byte) ((address >> 16) & 255);
        byte b4 = (byte) ((address >> 24) & 255);
        String hostAddress = null;
        try {
            byte[] bArr = {b, b2, b3, b4};
            // getByAddress treats a four-byte array as IPv4; if the call throws or yields null,
            // the decoded fallback string is returned instead.
            hostAddress = InetAddress.getByAddress(bArr).getHostAddress();
        } catch (Exception unused) {
            // falls back to the default value below
        }
        return hostAddress == null ? NativeStringDecoder.decrypt("H2d4") : hostAddress;
    }

    public final String getActiveIpv4Address() {
        ConnectivityManager connectivityManager;
        Object systemService = this.context.getSystemService(NativeStringDecoder.decrypt("H2dx"));
        // Anything other than a ConnectivityManager, including null, ends the lookup with null, as
        // do a missing active network or missing link properties.
        if (systemService instanceof ConnectivityManager) {
            connectivityManager = (ConnectivityManager) systemService;
        } else {
            connectivityManager = null;
        }
        if (connectivityManager == null) {
            return null;
        }
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            return null;
        }
        LinkProperties linkProperties = connectivityManager.getLinkProperties(activeNetwork);
        if (linkProperties == null) {
            return null;
        }
        List<LinkAddress> linkAddresses = linkProperties.getLinkAddresses();
        NullChecks.checkExpression(linkAddresses, NativeStringDecoder.decrypt("H2dh"));
        // Walks the link addresses in list order and returns the first IPv4 one that is not
        // loopback; IPv6 entries are skipped, and null means none qualified.
        for (LinkAddress linkAddress : linkAddresses) {
            InetAddress address = linkAddress.getAddress();
            if (address instanceof Inet4Address) {
                Inet4Address inet4Address = (Inet4Address) address;
                if (!inet4Address.isLoopbackAddress()) {
                    return inet4Address.getHostAddress();
                }
            }
        }
        return null;
    }

    public final Integer getCellSignalDbm() {
        Object systemService = this.context.getSystemService(NativeStringDecoder.decrypt("H2dU"));
        TelephonyManager telephonyManager = null;
        if (systemService instanceof TelephonyManager) {
            telephonyManager = (TelephonyManager) systemService;
        }
        if (telephonyManager == null) {
            return null;
        }
        Integer num = null;
        // From API 29 the value is the dBm of whichever entry ListUtils.firstOrNull picks from
        // getCellSignalStrengths; a null SignalStrength, list or entry gives null.
        if (Build.VERSION.SDK_INT >= 29) {
            SignalStrength signalStrength = telephonyManager.getSignalStrength();
            if (signalStrength == null) {
                return null;
            }
            List<CellSignalStrength> cellSignalStrengths = signalStrength.getCellSignalStrengths();
            if (cellSignalStrengths == null) {
                return null;
            }
            CellSignalStrength cellSignalStrength = (CellSignalStrength) ListUtils.firstOrNull(cellSignalStrengths);
            if (cellSignalStrength != null) {
                return Integer.valueOf(cellSignalStrength.getDbm());
            }
            return null;
        }
        // Below API 29 only the first CellInfo counts, and only GSM, CDMA or LTE cells give a
        // reading; an empty or null list, or another cell type, gives null.
        List<CellInfo> allCellInfo = telephonyManager.getAllCellInfo();
        if (allCellInfo != null && !allCellInfo.isEmpty()) {
            // The empty check above guarantees first() has an element to return.
            CellInfo cellInfo = (CellInfo) ListUtils.first(allCellInfo);
            if (cellInfo instanceof CellInfoGsm) {
                num = Integer.valueOf(((CellInfoGsm) cellInfo).getCellSignalStrength().getDbm());
            } else if (cellInfo instanceof CellInfoCdma) {
                num = Integer.valueOf(((CellInfoCdma) cellInfo).getCellSignalStrength().getDbm());
            } else if (cellInfo instanceof CellInfoLte) {
                num = Integer.valueOf(((CellInfoLte) cellInfo).getCellSignalStrength().getDbm());
            }
            // a positive dBm value is not a valid reading
            return (num == null || num.intValue() <= 0) ? num : null;
        }
        return null;
    }

    public final String getWifiSsid() {
        ConnectivityManager connectivityManager;
        Object systemService = this.context.getSystemService(NativeStringDecoder.decrypt("H2dN"));
        if (systemService instanceof ConnectivityManager) {
            connectivityManager = (ConnectivityManager) systemService;
        } else {
            connectivityManager = null;
        }
        if (connectivityManager == null) {
            return null;
        }
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            return null;
        }
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        if (networkCapabilities == null) {
            return null;
        }
        // Only a network with transport 1 goes on to the WifiManager lookup; any other active
        // network gives null.
        if (networkCapabilities.hasTransport(1)) {
            Object systemService2 = this.context.getApplicationContext().getSystemService(NativeStringDecoder.decrypt("H22X"));
            NullChecks.checkNotNull(systemService2, NativeStringDecoder.decrypt("H22H"));
            WifiInfo connectionInfo = ((WifiManager) systemService2).getConnectionInfo();
            // A hidden network returns a fixed decoded string rather than its SSID, the same rule
            // getSsid applies below API 31.
            if (connectionInfo.getHiddenSSID()) {
                return NativeStringDecoder.decrypt("H22a");
            }
            return connectionInfo.getSSID();
        }
        return null;
    }

    public final String getWifiBssid() {
        WifiInfo wifiInfo;
        // From API 31 the WifiInfo comes from the active network via getWifiInfo; below that,
        // WifiManager is asked only while Wi‑Fi is enabled, so a disabled radio gives null.
        // getWifiFrequency, getWifiLinkSpeed and getWifiRssi select their WifiInfo the same way.
        if (Build.VERSION.SDK_INT >= 31) {
            wifiInfo = getWifiInfo();
        } else {
            Object systemService = this.context.getApplicationContext().getSystemService(NativeStringDecoder.decrypt("H22k"));
            WifiManager wifiManager = null;
            if (systemService instanceof WifiManager) {
                wifiManager = (WifiManager) systemService;
            }
            if (wifiManager != null && wifiManager.isWifiEnabled()) {
                wifiInfo = wifiManager.getConnectionInfo();
            } else {
                wifiInfo = null;
            }
        }
        if (wifiInfo != null) {
            return wifiInfo.getBSSID();
        }
        return null;
    }

    public final Integer getWifiFrequency() {
        WifiInfo wifiInfo;
        if (Build.VERSION.SDK_INT >= 31) {
            wifiInfo = getWifiInfo();
        } else {
            Object systemService = this.context.getApplicationContext().getSystemService(NativeStringDecoder.decrypt("H22f"));
            WifiManager wifiManager = null;
            if (systemService instanceof WifiManager) {
                wifiManager = (WifiManager) systemService;
            }
            if (wifiManager != null && wifiManager.isWifiEnabled()) {
                wifiInfo = wifiManager.getConnectionInfo();
            } else {
                wifiInfo = null;
            }
        }
        if (wifiInfo != null) {
            // Boxed so that a real reading, in MHz as WifiInfo reports it, is distinguishable from
            // the null returned when no WifiInfo was found.
            return Integer.valueOf(wifiInfo.getFrequency());
        }
        return null;
    }

    public final WifiInfo getWifiInfo() {
        ConnectivityManager connectivityManager;
        Object systemService = this.context.getSystemService(NativeStringDecoder.decrypt("H22u"));
        if (systemService instanceof ConnectivityManager) {
            connectivityManager = (ConnectivityManager) systemService;
        } else {
            connectivityManager = null;
        }
        if (connectivityManager == null) {
            return null;
        }
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            return null;
        }
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        if (networkCapabilities == null) {
            return null;
        }
        // Anything other than a WifiInfo, including no transport info at all, yields null; callers
        // in this class reach this method only on API 31 and later.
        TransportInfo transportInfo = networkCapabilities.getTransportInfo();
        if (transportInfo instanceof WifiInfo) {
            return (WifiInfo) transportInfo;
        }
        return null;
    }

    public final String getIpAddress() {
        WifiManager wifiManager;
        if (Build.VERSION.SDK_INT >= 31) {
            // From API 31 the address comes from the active network's link properties, so it can
            // belong to a non-Wi‑Fi network, unlike the older path.
            return getActiveIpv4Address();
        }
        Object systemService = this.context.getApplicationContext().getSystemService(NativeStringDecoder.decrypt("H22L"));
        if (systemService instanceof WifiManager) {
            wifiManager = (WifiManager) systemService;
        } else {
            wifiManager = null;
        }
        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            return null;
        }
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        if (connectionInfo != null) {
            // The packed int from WifiInfo is converted to dotted form by intToIp; Wi‑Fi off or
            // missing connection info gives null.
            return intToIp(connectionInfo.getIpAddress());
        }
        return null;
    }

    public final Integer getWifiLinkSpeed() {
        WifiInfo wifiInfo;
        if (Build.VERSION.SDK_INT >= 31) {
            wifiInfo = getWifiInfo();
        } else {
            Object systemService = this.context.getApplicationContext().getSystemService(NativeStringDecoder.decrypt("H22E"));
            WifiManager wifiManager = null;
            if (systemService instanceof WifiManager) {
                wifiManager = (WifiManager) systemService;
            }
            if (wifiManager != null && wifiManager.isWifiEnabled()) {
                wifiInfo = wifiManager.getConnectionInfo();
            } else {
                wifiInfo = null;
            }
        }
        if (wifiInfo != null) {
            // Link speed is reported by WifiInfo in Mbps, boxed like the other readings so that
            // null can mean no WifiInfo.
            return Integer.valueOf(wifiInfo.getLinkSpeed());
        }
        return null;
    }

    public final Integer getWifiRssi() {
        WifiInfo wifiInfo;
        if (Build.VERSION.SDK_INT >= 31) {
            wifiInfo = getWifiInfo();
        } else {
            Object systemService = this.context.getApplicationContext().getSystemService(NativeStringDecoder.decrypt("H226"));
            WifiManager wifiManager = null;
            if (systemService instanceof WifiManager) {
                wifiManager = (WifiManager) systemService;
            }
            if (wifiManager != null && wifiManager.isWifiEnabled()) {
                wifiInfo = wifiManager.getConnectionInfo();
            } else {
                wifiInfo = null;
            }
        }
        if (wifiInfo != null) {
            // RSSI is in dBm, so usual readings are negative, such as -60.
            return Integer.valueOf(wifiInfo.getRssi());
        }
        return null;
    }

    public final String getSsid() {
        WifiManager wifiManager;
        if (Build.VERSION.SDK_INT >= 31) {
            return getWifiSsid();
        }
        Object systemService = this.context.getApplicationContext().getSystemService(NativeStringDecoder.decrypt("H221"));
        if (systemService instanceof WifiManager) {
            wifiManager = (WifiManager) systemService;
        } else {
            wifiManager = null;
        }
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            // The hidden-SSID check comes first; otherwise the SSID is returned as WifiInfo gives
            // it, which for UTF-8 names is wrapped in double quotes.
            if (connectionInfo != null && connectionInfo.getHiddenSSID()) {
                return NativeStringDecoder.decrypt("H22y");
            }
            if (connectionInfo != null) {
                return connectionInfo.getSSID();
            }
        }
        return null;
    }

    public final boolean isWifiEnabled() {
        WifiManager wifiManager;
        Object systemService = this.context.getApplicationContext().getSystemService(NativeStringDecoder.decrypt("H22n"));
        if (systemService instanceof WifiManager) {
            wifiManager = (WifiManager) systemService;
        } else {
            wifiManager = null;
        }
        // Returns false, never null, when WifiManager is missing or reports Wi‑Fi as off.
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            return true;
        }
        return false;
    }
}
