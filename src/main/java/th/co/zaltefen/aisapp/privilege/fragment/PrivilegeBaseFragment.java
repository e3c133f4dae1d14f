/*
 * Base fragment with a shared timestamp formatter and a helper that returns the hardware address
 * of the wlan0 network interface as uppercase hex, or a random five-digit string when that address
 * cannot be read.
 */
package th.co.zaltefen.aisapp.privilege.fragment;

import androidx.fragment.app.Fragment;

import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class PrivilegeBaseFragment extends Fragment {
    public static final SimpleDateFormat timeStamp = new SimpleDateFormat("yyyyMMddHHmmssss");

    /**
     * Builds the fallback first, drawing each of five digits from 0 to 9 inclusive (for example
     * 04719), and prints it to standard output. It then looks for an interface named wlan0,
     * ignoring case. A six-byte address becomes twelve hex characters. If no interface matches,
     * the address is null, or an exception is thrown, the fallback is returned.
     */
    public static String getWifiMacAddress() {
        String pinRandom = "";
        int minDigit = 0;
        int maxDigit = 9;
        Random random = new Random();
        for (int pinIndex = 0; pinIndex < 5; pinIndex++) {
            pinRandom = pinRandom + String.valueOf(minDigit + random.nextInt(maxDigit - minDigit + 1));
        }
        System.out.println("POND pin random : " + pinRandom);
        try {
            String interfaceName = "wlan0";
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (!intf.getName().equalsIgnoreCase(interfaceName)) continue;

                byte[] mac = intf.getHardwareAddress();
                if (mac == null) return pinRandom;
                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) buf.append(String.format("%02X", aMac));
                pinRandom = buf.toString();
                return pinRandom;
            }
        } catch (Exception ignored) {
        } // for now eat exceptions
        return pinRandom;
    }

}
