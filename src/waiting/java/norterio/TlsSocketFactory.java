/*
 * Produces TLS sockets from an SSLContext that trusts a single X509TrustManager, and applies the
 * configured protocols and cipher suites to each new socket. getInstance keeps one shared
 * instance, and rebuilds it when an earlier build had no context. Every socket creation path ends
 * in one of two createSocket methods. Each of these calls applyTlsParameters and records the
 * socket's enabled cipher suites, which getSupportedCipherSuites then reports.
 */
package norterio;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import app.strings.NativeStringDecoder;

public class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Is volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile TlsSocketFactory instance;
    public Context context;
    public String[] enabledCipherSuites;
    public SSLContext sslContext = null;
    public SSLSocket sslSocket = null;
    public X509TrustManager trustManager;
    public String[] protocols;
    public String[] cipherSuites;
    public String[] alpnProtocols;

    /**
     * With a null context the constructor returns early and leaves sslContext null. getInstance
     * treats that state as unbuilt and replaces the instance once a context is available.
     */
    public TlsSocketFactory(Context context, SecureRandom random) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        if (context == null) {
            LeveledLog.d(NativeStringDecoder.decrypt("H2Hj4"), NativeStringDecoder.decrypt("H2Hjx"));
            return;
        }
        setContext(context);
        setSslContext(TlsHelper.createTlsContext());
        this.trustManager = TrustManagerProvider.create(context);
        // Installs only the provided trust manager; a null random lets the platform pick its
        // default source of randomness.
        this.sslContext.init(null, new X509TrustManager[]{this.trustManager}, random);
    }

    public TlsSocketFactory(X509TrustManager trustManager) throws KeyManagementException, NoSuchAlgorithmException {
        this.sslContext = TlsHelper.createTlsContext();
        setTrustManager(trustManager);
        this.sslContext.init(null, new X509TrustManager[]{trustManager}, null);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress host, int port, InetAddress localHost, int localPort) throws IOException {
        return createSocket(host.getHostAddress(), port);
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        LeveledLog.e(NativeStringDecoder.decrypt("H2HYE"), NativeStringDecoder.decrypt("H2HY6"));
        // Layers TLS over an existing connected socket; autoClose decides whether closing the TLS
        // socket also closes s.
        Socket sock = this.sslContext.getSocketFactory().createSocket(s, host, port, autoClose);
        if (sock instanceof SSLSocket) {
            applyTlsParameters(sock);
            SSLSocket sslSocket = (SSLSocket) sock;
            this.sslSocket = sslSocket;
            // Keeps a copy of the most recent socket's enabled suites for
            // getSupportedCipherSuites; each new socket overwrites it.
            this.enabledCipherSuites = (String[]) sslSocket.getEnabledCipherSuites().clone();
        }
        return sock;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return new String[0];
    }

    @Override
    public String[] getSupportedCipherSuites() {
        // Before any socket has been created, this reports an empty array.
        return this.enabledCipherSuites != null ? this.enabledCipherSuites : new String[0];
    }

    public static TlsSocketFactory getInstance(Context context) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        long start = System.currentTimeMillis();
        AppContextHolder.init(context);
        // The check is repeated inside the lock, so two threads racing past the first check build
        // only one instance.
        if (instance == null || (instance.sslContext == null && context != null)) {
            synchronized (TlsSocketFactory.class) {
                if (instance == null || (instance.sslContext == null && context != null)) {
                    instance = new TlsSocketFactory(context, null);
                }
            }
        }
        // Gives an instance that was built from another path its application context the first
        // time a context is supplied.
        if (instance.context == null && context != null) {
            instance.setContext(context);
        }
        String message = NativeStringDecoder.decrypt("H2Hjh") + (System.currentTimeMillis() - start) + NativeStringDecoder.decrypt("H2HjU");
        LeveledLog.log(NativeStringDecoder.decrypt("H2HjN"), message);
        return instance;
    }

    /**
     * Runs two independent choices. If alpnProtocols is set, those are applied; otherwise
     * enableTlsProtocols runs. If cipherSuites or protocols is set, protocols are enabled and the
     * ciphers are filtered, preferring cipherSuites over protocols; otherwise enableTls runs. The
     * flags record which branch ran, so the fallback runs only when its branch did not.
     */
    public final void applyTlsParameters(Socket socket) {
        boolean isSocketConfigured = false;
        boolean isAlpnApplied = false;
        boolean hasAlpnProtocols = !ArrayChecks.isEmpty(this.alpnProtocols);
        String tag = NativeStringDecoder.decrypt("H2HYX");
        if (hasAlpnProtocols) {
            LeveledLog.e(tag, NativeStringDecoder.decrypt("H2HYH"));
            isSocketConfigured = true;
            TlsHelper.setProtocols((SSLSocket) socket, this.alpnProtocols);
        }
        if (!ArrayChecks.isEmpty(this.cipherSuites) || !ArrayChecks.isEmpty(this.protocols)) {
            isAlpnApplied = true;
            LeveledLog.e(tag, NativeStringDecoder.decrypt("H2HYa"));
            TlsHelper.enableTlsProtocols((SSLSocket) socket);
            if (!ArrayChecks.isEmpty(this.cipherSuites)) {
                TlsHelper.filterCiphers((SSLSocket) socket, this.cipherSuites);
            } else {
                TlsHelper.enableCiphers((SSLSocket) socket, this.protocols);
            }
        }
        if (!isSocketConfigured) {
            LeveledLog.e(tag, NativeStringDecoder.decrypt("H2HYk"));
            TlsHelper.enableTlsProtocols((SSLSocket) socket);
        }
        if (!isAlpnApplied) {
            LeveledLog.e(tag, NativeStringDecoder.decrypt("H2HYf"));
            TlsHelper.enableTls((SSLSocket) socket);
        }
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        LeveledLog.e(NativeStringDecoder.decrypt("H2HYu"), NativeStringDecoder.decrypt("H2HYL"));
        Socket socket = this.sslContext.getSocketFactory().createSocket(host, port);
        if (socket instanceof SSLSocket) {
            applyTlsParameters(socket);
            SSLSocket sslSocket = (SSLSocket) socket;
            this.sslSocket = sslSocket;
            this.enabledCipherSuites = (String[]) sslSocket.getEnabledCipherSuites().clone();
        }
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return createSocket(host.getHostAddress(), port);
    }

    public void setContext(Context context) {
        // Storing the application context keeps the factory from holding a shorter-lived context.
        this.context = context.getApplicationContext();
    }

    public void setSslContext(SSLContext sslContext) {
        this.sslContext = sslContext;
    }

    public void setTrustManager(X509TrustManager trustManager) {
        this.trustManager = trustManager;
    }
}
