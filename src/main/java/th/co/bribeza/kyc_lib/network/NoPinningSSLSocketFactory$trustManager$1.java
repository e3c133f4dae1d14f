/*
 * X509 trust manager that only null-checks client chains and hands each server chain to the
 * platform's default X509TrustManager. That default manager is looked up fresh from
 * TrustManagerFactory on every check. NoPinningSSLSocketFactory installs this class in its SSL
 * context.
 */
package th.co.bribeza.kyc_lib.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

import app.strings.NativeStringDecoder;

public final class NoPinningSSLSocketFactory$trustManager$1 implements X509TrustManager {
    @Override
    public void checkClientTrusted(X509Certificate[] certs, String string) {
        // Client chains get null checks only; nothing here rejects a client certificate.
        Intrinsics.checkNotNullParameter(certs, NativeStringDecoder.decrypt("HQHZ"));
        Intrinsics.checkNotNullParameter(string, NativeStringDecoder.decrypt("HQHD"));
    }

    @Override
    public void checkServerTrusted(X509Certificate[] certs, String string) throws CertificateException {
        Intrinsics.checkNotNullParameter(certs, NativeStringDecoder.decrypt("HQHb"));
        Intrinsics.checkNotNullParameter(string, NativeStringDecoder.decrypt("HQHi"));
        // Validate the server chain against the platform's trusted authorities
        platformTrustManager().checkServerTrusted(certs, string);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // An empty issuer list means no client-certificate authorities are advertised.
        return new X509Certificate[0];
    }

    /**
     * Uses the default algorithm with a null KeyStore, which loads the system trust store, and
     * returns the first X509TrustManager produced. Setup errors become CertificateException so the
     * handshake fails rather than proceeds.
     */
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        // Reached when the factory yields no X509TrustManager, which fails the handshake.
        throw new CertificateException("No default X509TrustManager available");
    }
}
