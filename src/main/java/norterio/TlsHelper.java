/*
 * Adjusts the cipher suites and protocols enabled on an SSLSocket, and picks an SSLContext by
 * Android version. enableTls first calls filterCiphers with PREFERRED_CIPHERS, which narrows the
 * enabled suites to the listed ones. Only when that match is empty does it fall back to
 * enableCiphers with SUPPORTED_CIPHERS, which drops every suite whose name contains one of those
 * fragments. Both filters leave the socket untouched and return false when their result would be
 * empty, so these calls never leave a socket with zero enabled suites. Protocol choice in
 * enableTlsProtocols and createTlsContext branches on API level Q (29).
 */
package norterio;

import android.os.Build;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import app.strings.NativeStringDecoder;

/**
 * SSL加密工具
 */
public abstract class TlsHelper {

    /**
     * Every decrypt call in these arrays runs once, when the class initializes.
     */
    public static final String[] TLS_PROTOCOLS = {NativeStringDecoder.decrypt("H2uTu"), NativeStringDecoder.decrypt("H2uTL"),
            NativeStringDecoder.decrypt("H2uTE"), NativeStringDecoder.decrypt("H2uT6"), NativeStringDecoder.decrypt("H2uT1"),
            NativeStringDecoder.decrypt("H2uTy"), NativeStringDecoder.decrypt("H2uTk"), NativeStringDecoder.decrypt("H2uTf")};

    /** 只保留已启用套件中出现在此列表里的密钥套件 **/
    public static final String[] PREFERRED_CIPHERS = {NativeStringDecoder.decrypt("H2uT7"), NativeStringDecoder.decrypt("H2uTp"),
            NativeStringDecoder.decrypt("H2uTM"), NativeStringDecoder.decrypt("H2uTR"), NativeStringDecoder.decrypt("H2uTZ"),
            NativeStringDecoder.decrypt("H2uTD"), NativeStringDecoder.decrypt("H2uTn"), NativeStringDecoder.decrypt("H2uTG")};

    /** 含有其中任一片段的已启用密钥套件会被移除 **/
    public static final String[] SUPPORTED_CIPHERS = {NativeStringDecoder.decrypt("H2uTw"), NativeStringDecoder.decrypt("H2uTT"),
            NativeStringDecoder.decrypt("H2uTq"), NativeStringDecoder.decrypt("H2uTs"), NativeStringDecoder.decrypt("H2uTj"),
            NativeStringDecoder.decrypt("H2uTY"), NativeStringDecoder.decrypt("H2uT5"), NativeStringDecoder.decrypt("H2uTd"),
            NativeStringDecoder.decrypt("H2uT2"), NativeStringDecoder.decrypt("H2uTS"), NativeStringDecoder.decrypt("H2uTr"),
            NativeStringDecoder.decrypt("H2uTg"), NativeStringDecoder.decrypt("H2uTl"), NativeStringDecoder.decrypt("H2uT3"),
            NativeStringDecoder.decrypt("H2uTb"), NativeStringDecoder.decrypt("H2uTi")};

    /**
     * @param socket 指定 socket
     * @return 是否设置了新的密钥套件
     */
    public static boolean enableSupportedCiphers(SSLSocket socket) {
        if (socket != null) {
            return enableCiphers(socket, SUPPORTED_CIPHERS);
        } else {
            return false;
        }
    }

    /**
     * 移除含有任一指定片段的已启用密钥套件
     *
     * @param socket           指定 socket
     * @param selectedCiphers 要排除的密钥片段
     * @return 是否设置了新的密钥套件
     */
    public static boolean enableCiphers(SSLSocket socket, String[] selectedCiphers) {
        if (socket != null) {
            // Starts from the socket's current enabled set, so repeated calls can only shrink it.
            String[] allowedCiphers = socket.getEnabledCipherSuites();
            List<String> updatedCiphers = new ArrayList<>();
            for (String allowedCipher : allowedCiphers) {
                // Upper-casing with Locale.ENGLISH makes the match case-insensitive and
                // independent of the device locale.
                String allowedCipherUpper = allowedCipher.toUpperCase(Locale.ENGLISH);
                boolean found = false;
                for (String selectedCipher : selectedCiphers) {
                    String selectedCipherUpper = selectedCipher.toUpperCase(Locale.ENGLISH);
                    // This is a substring match, so one fragment can drop several suites; for
                    // example, fragment "AB" drops both "XABY" and "AB_Z".
                    if (allowedCipherUpper.contains(selectedCipherUpper)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    updatedCiphers.add(allowedCipher);
                }
            }
            // If every suite matched some fragment, the socket keeps its original suites and false
            // is returned.
            if (!updatedCiphers.isEmpty()) {
                socket.setEnabledCipherSuites(updatedCiphers.toArray(new String[updatedCiphers.size()]));
                return true;
            }
        }
        return false;
    }

    /**
     * @param socket 指定 socket
     */
    public static void enableTls(SSLSocket socket) {
        // The exclusion filter runs only when the preferred filter matched nothing; otherwise the
        // socket already holds only listed suites.
        if (socket != null && !TlsHelper.isPreferredCipherEnabled(socket)) {
            TlsHelper.enableSupportedCiphers(socket);
        }
    }

    /**
     * 按系统版本设置启用的协议
     *
     * @param socket 指定 socket
     */
    public static void enableTlsProtocols(SSLSocket socket) {
        if (socket == null) {
            return;
        }
        // Exactly one branch runs. From API 29 two protocols are enabled, below it only the shared
        // one. Unlike setProtocols, an unsupported name throws IllegalArgumentException out of
        // this method.
        int sdkInt = Build.VERSION.SDK_INT;
        String protocol = NativeStringDecoder.decrypt("H2uTc");
        if (sdkInt >= Build.VERSION_CODES.Q) {
            socket.setEnabledProtocols(new String[]{NativeStringDecoder.decrypt("H2uTF"), protocol});
        }
        if (sdkInt < Build.VERSION_CODES.Q) {
            socket.setEnabledProtocols(new String[]{protocol});
        }
    }

    /**
     * @param socket    指定 socket
     * @param protocols 指定协议
     * @return 是否设置协议
     */
    public static boolean setProtocols(SSLSocket socket, String[] protocols) {
        boolean protocolsAreSupported = false;
        if (socket != null && protocols != null) {
            try {
                // Any exception, such as IllegalArgumentException for an unsupported name, is
                // logged and reported as false.
                socket.setEnabledProtocols(protocols);
                protocolsAreSupported = true;
            } catch (Exception e) {
                LeveledLog.d(NativeStringDecoder.decrypt("H2uTm"), NativeStringDecoder.decrypt("H2uTv") + e.getMessage());
            }
        }
        return protocolsAreSupported;
    }

    /**
     * @return 按系统版本选择协议的 SSLContext
     * @throws NoSuchAlgorithmException 如果算法异常
     */
    public static SSLContext createTlsContext() throws NoSuchAlgorithmException {
        // Uses the same Q boundary as enableTlsProtocols; getInstance throws
        // NoSuchAlgorithmException if no provider supports the name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return SSLContext.getInstance(NativeStringDecoder.decrypt("H2uTA"));
        } else {
            return SSLContext.getInstance(NativeStringDecoder.decrypt("H2uTo"));
        }
    }

    /**
     * @param socket 指定 socket
     * @return 是否设置了新的密钥套件
     */
    public static boolean isPreferredCipherEnabled(SSLSocket socket) {
        if (socket != null) {
            return TlsHelper.filterCiphers(socket, PREFERRED_CIPHERS);
        } else {
            return false;
        }
    }

    /**
     * 只保留出现在指定列表中的已启用密钥套件
     *
     * @param socket           指定 socket
     * @param preferredCiphers 要保留的密钥套件
     * @return 是否设置了新的密钥套件
     */
    public static boolean filterCiphers(SSLSocket socket, String[] preferredCiphers) {
        if (socket != null) {
            String[] allowedCiphers = socket.getEnabledCipherSuites();
            List<String> updatedCiphers = new ArrayList<>();
            // List entries are compared unchanged, so an entry matches only when it equals the
            // upper-cased suite name.
            List<String> temp = Arrays.asList(preferredCiphers);
            for (String allowedCipher : allowedCiphers) {
                String allowedCipherUpper = allowedCipher.toUpperCase(Locale.ENGLISH);
                if (temp.contains(allowedCipherUpper)) {
                    // Keeps the suite name in the case the socket reported it.
                    updatedCiphers.add(allowedCipher);
                }
            }
            // An empty intersection sets nothing, and the false result makes enableTls try the
            // exclusion filter.
            if (!updatedCiphers.isEmpty()) {
                socket.setEnabledCipherSuites(updatedCiphers.toArray(new String[updatedCiphers.size()]));
                return true;
            }
        }
        return false;
    }
}
