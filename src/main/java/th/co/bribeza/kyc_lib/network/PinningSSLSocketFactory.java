/*
 * Builds TLS sockets that accept a server only when a digest of its first certificate's encoded
 * public key, hex-encoded by Encypt.bytesToHex, equals the string passed to the constructor. The
 * constructor creates the trust manager and a TLS context once. Every createSocket overload draws
 * from that context's factory before handing the socket to enableTLSOnSocket. The same
 * trust-manager array is reused when trustAllSSLCertificates builds a second context.
 */
package th.co.bribeza.kyc_lib.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

import app.strings.NativeStringDecoder;

/**
 * Wraps an SSLSocketFactory whose trust is the pinning trust manager built in the constructor,
 * and passes every socket through enableTLSOnSocket. trustAllSSLCertificates installs the same
 * trust manager as the process-wide default for HttpsURLConnection.
 */
public final class PinningSSLSocketFactory extends SSLSocketFactory {
    /**
     * Factory of the pinning context; all socket creation and cipher-suite queries go through it.
     */
    private final SSLSocketFactory defaultFactory;
    private final TrustManager[] trustAllCerts;
    /**
     * Expected fingerprint, compared by exact string equality. It must match the letter case and
     * form that Encypt.bytesToHex produces, with no separators.
     */
    private final String pinnedCertificateSHA256;

    @Override
    public Socket createSocket() throws IOException {
        Socket socket = this.defaultFactory.createSocket();
        Intrinsics.checkNotNullExpressionValue(socket, NativeStringDecoder.decrypt("HQ2"));
        return this.enableTLSOnSocket(socket);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        Intrinsics.checkNotNullParameter(host, NativeStringDecoder.decrypt("HQm"));
        // Wraps an existing connected socket, for example one opened through a proxy; the pinning
        // trust manager still decides its handshake.
        Socket socket2 = this.defaultFactory.createSocket(socket, host, port, autoClose);
        Intrinsics.checkNotNullExpressionValue(socket2, NativeStringDecoder.decrypt("HQA"));
        return this.enableTLSOnSocket(socket2);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Intrinsics.checkNotNullParameter(host, NativeStringDecoder.decrypt("HQS"));
        Socket socket = this.defaultFactory.createSocket(host, port);
        Intrinsics.checkNotNullExpressionValue(socket, NativeStringDecoder.decrypt("HQr"));
        return this.enableTLSOnSocket(socket);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        Intrinsics.checkNotNullParameter(host, NativeStringDecoder.decrypt("HQg"));
        Intrinsics.checkNotNullParameter(localAddress, NativeStringDecoder.decrypt("HQl"));
        Socket socket = this.defaultFactory.createSocket(host, port, localAddress, localPort);
        Intrinsics.checkNotNullExpressionValue(socket, NativeStringDecoder.decrypt("HQ3"));
        return this.enableTLSOnSocket(socket);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Intrinsics.checkNotNullParameter(host, NativeStringDecoder.decrypt("HQc"));
        Socket socket = this.defaultFactory.createSocket(host, port);
        Intrinsics.checkNotNullExpressionValue(socket, NativeStringDecoder.decrypt("HQF"));
        return this.enableTLSOnSocket(socket);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = this.defaultFactory.createSocket(address, port, localAddress, localPort);
        Intrinsics.checkNotNullExpressionValue(socket, NativeStringDecoder.decrypt("HQv"));
        return this.enableTLSOnSocket(socket);
    }

    public PinningSSLSocketFactory(String pinnedCertificateSHA256) throws KeyManagementException, NoSuchAlgorithmException {
        super();
        Intrinsics.checkNotNullParameter(pinnedCertificateSHA256, NativeStringDecoder.decrypt("HQs"));
        this.pinnedCertificateSHA256 = pinnedCertificateSHA256;
        this.trustAllCerts = new TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] certs, String string) {
                Intrinsics.checkNotNullParameter(certs, NativeStringDecoder.decrypt("HQH1"));
                Intrinsics.checkNotNullParameter(string, NativeStringDecoder.decrypt("HQHy"));
            }


            @Override
            public void checkServerTrusted(X509Certificate[] certs, String string) throws CertificateException {
                Intrinsics.checkNotNullParameter(certs, NativeStringDecoder.decrypt("HQHn"));
                Intrinsics.checkNotNullParameter(string, NativeStringDecoder.decrypt("HQHG"));
                // Only the first certificate of the chain is compared. An empty array makes
                // certs[0] throw ArrayIndexOutOfBoundsException, which aborts the handshake.
                X509Certificate certificate = certs[0];
                String pinnedSHA256 = getCertificateSHA256(certificate);
                // areEqual is null-tolerant equality. Any mismatch throws CertificateException, so
                // the handshake fails.
                if (!Intrinsics.areEqual(pinnedSHA256, pinnedCertificateSHA256)) {
                    throw new CertificateException(NativeStringDecoder.decrypt("HQH7"));
                }
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                // An empty issuer list means no client-certificate authorities are advertised.
                return new X509Certificate[0];
            }
        }};
        // Sockets come from a context that trusts the server only through the pin check above.
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers offer no client certificate, and a null SecureRandom leaves the
        // provider's default source in use.
        sslContext.init(null, this.trustAllCerts, null);
        this.defaultFactory = sslContext.getSocketFactory();
    }

    private final Socket enableTLSOnSocket(Socket socket) {
        // Sockets that are not SSLSocket pass through untouched. Only one decoded protocol stays
        // enabled, so a peer that lacks it cannot connect.
        if (socket instanceof SSLSocket) {
            ((SSLSocket)socket).setEnabledProtocols(new String[]{NativeStringDecoder.decrypt("HQY")});
            ((SSLSocket)socket).setEnabledCipherSuites(this.defaultFactory.getDefaultCipherSuites());
        }

        return socket;
    }

    private final String getCertificateSHA256(X509Certificate certificate) {
        try {
            // The digest covers the encoded public key rather than the whole certificate, so a
            // renewed certificate with the same key keeps the same fingerprint.
            byte[] pubKey = certificate.getPublicKey().getEncoded();
            String fingerprint = Encypt.bytesToHex(MessageDigest.getInstance(NativeStringDecoder.decrypt("HQ5")).digest(pubKey));
            Intrinsics.checkNotNullExpressionValue(fingerprint, NativeStringDecoder.decrypt("HQd"));
            return fingerprint;
        } catch (Throwable thrown) {
            // Any failure, such as an unknown digest algorithm, is rethrown unchanged through
            // sneakyThrow without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String[] getDefaultCipherSuites() {
        String[] defaultCipherSuites = this.defaultFactory.getDefaultCipherSuites();
        Intrinsics.checkNotNullExpressionValue(defaultCipherSuites, NativeStringDecoder.decrypt("HQo"));
        // Both cipher-suite lists come from the pinning factory; enableTLSOnSocket also uses the
        // default list.
        return defaultCipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        String[] supportedCipherSuites = this.defaultFactory.getSupportedCipherSuites();
        Intrinsics.checkNotNullExpressionValue(supportedCipherSuites, NativeStringDecoder.decrypt("HQ0"));
        return supportedCipherSuites;
    }

    /**
     * Installs a new context built from the same trust manager as the default factory for
     * HttpsURLConnection instances created afterward in the process. A setup failure is only
     * printed, and the previous default stays in place.
     */
    public final void trustAllSSLCertificates() {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, this.trustAllCerts, null);
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            HttpsURLConnection.setDefaultSSLSocketFactory(sslSocketFactory);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

    }

    // Rethrows any throwable unchanged without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so at run time the original throwable is thrown with its real
        // type and nothing is ever returned.
        throw (T) thrown;
    }
}
