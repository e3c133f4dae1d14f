/*
 * Reports addresses and identifiers of the current Wi-Fi connection. From API 31 the local address
 * and DHCP server come from the active network's LinkProperties via ConnectivityManager, which may
 * be null; earlier versions read WifiManager's DhcpInfo and WifiInfo, whose int addresses
 * intToIpString turns into text. The broadcast, IPv6 and netmask lookups start from
 * getLocalIpAddress, resolve it with InetAddress.getByName and scan the addresses of the
 * NetworkInterface that owns it. The gateway, local, broadcast and IPv6 lookups return null when
 * nothing is found, while getNetworkAddress falls back to a decoded string.
 */
package norterio;

import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.strings.NativeStringDecoder;

public final class WifiNetworkInfo {
    public final ConnectivityManager connectivityManager;
    public final WifiManager wifiManager;

    public WifiNetworkInfo(WifiManager wifiManager, ConnectivityManager connectivityManager) {
        g13.f(wifiManager, NativeStringDecoder.decrypt("H2kQQ"));
        this.wifiManager = wifiManager;
        this.connectivityManager = connectivityManager;
    }

    public final String intToIpString(int i) {
        o06 companion = o06.a;
        // Bytes are taken from low to high: for example, 0x0101A8C0 yields the arguments 192, 168,
        // 1, 1 for the decoded format.
        Object[] args = Arrays.copyOf(new Object[]{Integer.valueOf(i & 255), Integer.valueOf((i >> 8) & 255), Integer.valueOf((i >> 16) & 255), Integer.valueOf((i >> 24) & 255)}, 4);
        String str = String.format(NativeStringDecoder.decrypt("H2kQV"), Arrays.copyOf(args, args.length));
        g13.e(str, NativeStringDecoder.decrypt("H2kQ8"));
        return str;
    }

    public final String getBssid() {
        return getConnectionInfo().getBSSID();
    }

    public final String getBroadcastAddress() throws SocketException, UnknownHostException {
        // If getLocalIpAddress returns null, InetAddress.getByName(null) resolves to the loopback
        // address, so the lookup runs on that address's interface.
        List<InterfaceAddress> interfaceAddresses = NetworkInterface.getByInetAddress(InetAddress.getByName(getLocalIpAddress())).getInterfaceAddresses();
        g13.e(interfaceAddresses, NativeStringDecoder.decrypt("H2kQJ"));
        Iterator<InterfaceAddress> it = interfaceAddresses.iterator();
        while (it.hasNext()) {
            InterfaceAddress interfaceAddress = it.next();
            // The first non-loopback address with a broadcast address wins; IPv6 addresses report
            // no broadcast, so only IPv4 ones can match.
            if (!interfaceAddress.getAddress().isLoopbackAddress() && interfaceAddress.getBroadcast() != null) {
                return interfaceAddress.getBroadcast().getHostAddress();
            }
        }
        return null;
    }

    public final String getGatewayAddress() {
        // From API 31 the DHCP server address of the active network is returned; a missing
        // ConnectivityManager, LinkProperties or server address gives null.
        if (Build.VERSION.SDK_INT >= 31) {
            ConnectivityManager connectivityManager = this.connectivityManager;
            LinkProperties linkProperties = null;
            if (connectivityManager != null) {
                linkProperties = connectivityManager.getLinkProperties(connectivityManager.getActiveNetwork());
            }
            if (linkProperties != null) {
                Inet4Address dhcpServerAddress = linkProperties.getDhcpServerAddress();
                if (dhcpServerAddress != null) {
                    return dhcpServerAddress.getHostAddress();
                }
                return null;
            }
            return null;
        }
        // Below API 31, gateway is boxed from DhcpInfo's int field, so it is non-null whenever
        // dhcpInfo is; a zero gateway is still formatted rather than mapped to null.
        DhcpInfo dhcpInfo = this.wifiManager.getDhcpInfo();
        Integer gateway = null;
        if (dhcpInfo != null) {
            gateway = dhcpInfo.gateway;
        }
        if (gateway != null) {
            return intToIpString(gateway.intValue());
        }
        return null;
    }

    public final String getLocalIpAddress() {
        LinkProperties linkProperties;
        if (Build.VERSION.SDK_INT >= 31) {
            ConnectivityManager connectivityManager = this.connectivityManager;
            List<LinkAddress> linkAddresses = null;
            if (connectivityManager != null && (linkProperties = connectivityManager.getLinkProperties(connectivityManager.getActiveNetwork())) != null) {
                linkAddresses = linkProperties.getLinkAddresses();
            }
            if (linkAddresses != null) {
                Iterator<LinkAddress> it = linkAddresses.iterator();
                LinkAddress candidate;
                // Picks the first address written with dots, i.e. an IPv4 one
                while (true) {
                    if (!it.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = it.next();
                    String hostAddress = candidate.getAddress().getHostAddress();
                    if (hostAddress != null ? k16.Q(hostAddress, '.', false, 2, null) : false) {
                        break;
                    }
                }
                LinkAddress linkAddress = candidate;
                if (linkAddress != null) {
                    InetAddress address = linkAddress.getAddress();
                    if (address != null) {
                        return address.getHostAddress();
                    }
                    return null;
                }
                return null;
            }
            return null;
        }
        int ipAddress = getConnectionInfo().getIpAddress();
        // Below API 31, a zero address from WifiInfo counts as no address and yields null.
        if (ipAddress != 0) {
            return intToIpString(ipAddress);
        }
        return null;
    }

    public final String getNetworkAddress() throws SocketException, UnknownHostException {
        // The result is the netmask derived from the prefix length of the first non-loopback IPv4
        // address on the interface that holds the local address.
        InetAddress byName = InetAddress.getByName(getLocalIpAddress());
        g13.c(byName);
        return getNetworkAddress(byName);
    }

    public final String getSsid() {
        return getConnectionInfo().getSSID();
    }

    public final String getIpv6Address() throws SocketException, UnknownHostException {
        // Only the interface that holds the local IP is scanned, and its first non-loopback IPv6
        // address is used.
        for (InterfaceAddress interfaceAddress : NetworkInterface.getByInetAddress(InetAddress.getByName(getLocalIpAddress())).getInterfaceAddresses()) {
            InetAddress address = interfaceAddress.getAddress();
            if (!address.isLoopbackAddress() && address instanceof Inet6Address) {
                String hostAddress = ((Inet6Address) address).getHostAddress();
                if (hostAddress != null) {
                    // k16.E0 splits the host address on a decoded separator, and only the first
                    // piece is returned.
                    return ((String[]) ((Collection) k16.E0(hostAddress, new String[]{NativeStringDecoder.decrypt("H2kQB")}, false, 0, 6, null)).toArray(new String[0]))[0];
                }
            }
        }
        return null;
    }

    public final String getNetworkAddress(InetAddress inetAddress) throws SocketException, UnknownHostException {
        NetworkInterface byInetAddress = NetworkInterface.getByInetAddress(inetAddress);
        for (InterfaceAddress interfaceAddress : byInetAddress.getInterfaceAddresses()) {
            // Only non-loopback IPv4 addresses count; the first one's prefix length decides the
            // netmask.
            if (!interfaceAddress.getAddress().isLoopbackAddress() && (interfaceAddress.getAddress() instanceof Inet4Address)) {
                InetAddress netmask = prefixToNetmask(interfaceAddress.getNetworkPrefixLength());
                if (netmask != null) {
                    String hostAddress = netmask.getHostAddress();
                    g13.c(hostAddress);
                    return hostAddress;
                }
            }
        }
        // When no such address exists, a decoded fallback string is returned instead of null.
        return NativeStringDecoder.decrypt("H2kQz");
    }

    public final WifiInfo getConnectionInfo() {
        WifiInfo connectionInfo = this.wifiManager.getConnectionInfo();
        // getBssid and getSsid both read through this method, so each call fetches fresh
        // connection info.
        g13.e(connectionInfo, NativeStringDecoder.decrypt("H2kQW"));
        return connectionInfo;
    }

    // Builds the dotted IPv4 netmask for the given prefix length
    public final InetAddress prefixToNetmask(int i) throws UnknownHostException {
        int i2 = Integer.MIN_VALUE;
        for (int i3 = i - 1; i3 > 0; i3--) {
            i2 >>= 1;
        }
        return InetAddress.getByName(((i2 >> 24) & 255) + "." + ((i2 >> 16) & 255) + "." + ((i2 >> 8) & 255) + "." + (i2 & 255));
    }
}
