/*
 * SSLSocketFactory that wraps a factory from its own SSLContext, whose only trust manager is
 * NoPinningSSLSocketFactory$trustManager$1. Server chains are therefore checked against the
 * platform trust store, with no certificate pin. Every override forwards to that delegate
 * unchanged and then requires a non-null result. The context is created and initialised once in
 * the constructor, and the single delegate serves every socket this instance makes.
 */
package th.co.bribeza.kyc_lib.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import kotlin.jvm.internal.Intrinsics;

import app.strings.NativeStringDecoder;

public final class NoPinningSSLSocketFactory extends SSLSocketFactory {
    /**
     * Assigned only in the constructor and read by every override.
     */
    private final SSLSocketFactory delegate;

    @Override
    public String[] getDefaultCipherSuites() {
        String[] defaultCipherSuites = this.delegate.getDefaultCipherSuites();
        // Each delegate result is checked for null here and throws instead of returning null.
        Intrinsics.checkNotNullExpressionValue(defaultCipherSuites, NativeStringDecoder.decrypt("HQHd"));
        return defaultCipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        String[] supportedCipherSuites = this.delegate.getSupportedCipherSuites();
        Intrinsics.checkNotNullExpressionValue(supportedCipherSuites, NativeStringDecoder.decrypt("HQH2"));
        return supportedCipherSuites;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already-connected socket. autoClose decides whether closing the TLS
        // socket also closes the underlying one.
        Socket socket1 = this.delegate.createSocket(socket, host, port, autoClose);
        Intrinsics.checkNotNullExpressionValue(socket1, NativeStringDecoder.decrypt("HQH5"));
        return socket1;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket socket = this.delegate.createSocket(host, port);
        Intrinsics.checkNotNullExpressionValue(socket, NativeStringDecoder.decrypt("HQHq"));
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket socket = this.delegate.createSocket(host, port, localHost, localPort);
        Intrinsics.checkNotNullExpressionValue(socket, NativeStringDecoder.decrypt("HQHs"));
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = this.delegate.createSocket(host, port);
        Intrinsics.checkNotNullExpressionValue(socket, NativeStringDecoder.decrypt("HQHj"));
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = this.delegate.createSocket(address, port, localAddress, localPort);
        Intrinsics.checkNotNullExpressionValue(socket, NativeStringDecoder.decrypt("HQHY"));
        return socket;
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returns an unconnected socket that the caller must connect later.
        Socket socket = this.delegate.createSocket();
        Intrinsics.checkNotNullExpressionValue(socket, NativeStringDecoder.decrypt("HQHT"));
        return socket;
    }

    public NoPinningSSLSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        // The protocol name is decoded at run time. A NoSuchAlgorithmException or
        // KeyManagementException from context setup propagates out of the constructor.
        SSLContext sslContext = SSLContext.getInstance(NativeStringDecoder.decrypt("HQHw"));
        // Null key managers mean no client certificate is offered.
        sslContext.init(null, new TrustManager[]{new NoPinningSSLSocketFactory$trustManager$1()}, new SecureRandom());
        this.delegate = sslContext.getSocketFactory();
    }
}
