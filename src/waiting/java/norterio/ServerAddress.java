/*
 * Bundles what is needed to reach a server: a ve7 URL built from scheme, host and port, plus DNS,
 * socket factories, authenticator, protocol and connection-spec lists, proxy settings, hostname
 * verifier and certificate pinner, all in final fields. The constructor chooses the scheme by
 * whether an SSLSocketFactory is supplied and rejects null for the six required collaborators.
 * Proxy and the three TLS fields may be null. equals and hashCode combine the full URL with
 * matchesNonUrl's comparisons, so instances can serve as hash keys.
 */
package norterio;

import java.net.Proxy;
import java.net.ProxySelector;
import java.util.List;
import java.util.Objects;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import app.strings.NativeStringDecoder;

public final class ServerAddress {
    public final ve7 url;
    public final oj1 dns;
    public final SocketFactory socketFactory;
    public final p77 authenticator;
    public final List protocols;
    public final List connectionSpecs;
    public final ProxySelector proxySelector;
    public final Proxy proxy;
    public final SSLSocketFactory sslSocketFactory;
    public final HostnameVerifier hostnameVerifier;
    public final ya7 certificatePinner;

    public ServerAddress(String host, int port, oj1 dns, SocketFactory socketFactory,
                   SSLSocketFactory sslSocketFactory, HostnameVerifier hostnameVerifier,
                   ya7 certificatePinner, p77 authenticator,
                   Proxy proxy, List protocols, List connectionSpecs, ProxySelector proxySelector) {
        // One decoded scheme is used when an SSLSocketFactory is given and the other when it is
        // null; because the URL is built first, host or port problems surface before any null
        // check.
        this.url = new ve7.a()
                .h(sslSocketFactory != null ? NativeStringDecoder.decrypt("H21XU") : NativeStringDecoder.decrypt("H21XN"))
                .g(host)
                .b(port)
                .e();
        // The required arguments are checked in this order, and the first null one throws
        // NullPointerException with its decoded message.
        if (dns == null) throw new NullPointerException(NativeStringDecoder.decrypt("H21Hu"));
        this.dns = dns;
        if (socketFactory == null) throw new NullPointerException(NativeStringDecoder.decrypt("H21Hf"));
        this.socketFactory = socketFactory;
        if (authenticator == null) throw new NullPointerException(NativeStringDecoder.decrypt("H21Hk"));
        this.authenticator = authenticator;
        if (protocols == null) throw new NullPointerException(NativeStringDecoder.decrypt("H21Ha"));
        this.protocols = Regexes.immutableList(protocols);
        if (connectionSpecs == null) throw new NullPointerException(NativeStringDecoder.decrypt("H21HH"));
        this.connectionSpecs = Regexes.immutableList(connectionSpecs);
        if (proxySelector == null) throw new NullPointerException(NativeStringDecoder.decrypt("H21HX"));
        this.proxySelector = proxySelector;
        // These four stay nullable, which is why matchesNonUrl and hashCode use the null-tolerant
        // Objects helpers for them.
        this.proxy = proxy;
        this.sslSocketFactory = sslSocketFactory;
        this.hostnameVerifier = hostnameVerifier;
        this.certificatePinner = certificatePinner;
    }

    public Proxy getProxy() {
        return this.proxy;
    }

    /** Compares everything but the URL, except for its port. */
    public boolean matchesNonUrl(ServerAddress that) {
        // Required fields use plain equals because the constructor guarantees them non-null; url.e
        // is compared with ==.
        return this.dns.equals(that.dns) &&
                this.authenticator.equals(that.authenticator) &&
                this.protocols.equals(that.protocols) &&
                this.connectionSpecs.equals(that.connectionSpecs) &&
                this.proxySelector.equals(that.proxySelector) &&
                Objects.equals(this.proxy, that.proxy) &&
                Objects.equals(this.sslSocketFactory, that.sslSocketFactory) &&
                Objects.equals(this.hostnameVerifier, that.hostnameVerifier) &&
                Objects.equals(this.certificatePinner, that.certificatePinner) &&
                (this.url.e == that.url.e);
    }

    public ve7 getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object other) {
        // Equality needs both an equal URL and matchesNonUrl, so two addresses differing only in
        // proxy are unequal.
        return other instanceof ServerAddress && this.url.equals(((ServerAddress) other).url) && this.matchesNonUrl((ServerAddress) other);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain seeded with 17 (17 * 31 = 527), starting from url.h's hash;
        // a null optional field contributes 0 through Objects.hashCode.
        return (((((((((this.url.h.hashCode() + 527) * 31 + this.dns.hashCode()) * 31
                + this.authenticator.hashCode()) * 31 + this.protocols.hashCode()) * 31
                + this.connectionSpecs.hashCode()) * 31 + this.proxySelector.hashCode()) * 31
                + Objects.hashCode(this.proxy)) * 31 + Objects.hashCode(this.sslSocketFactory)) * 31
                + Objects.hashCode(this.hostnameVerifier)) * 31 + Objects.hashCode(this.certificatePinner);
    }

    @Override
    public String toString() {
        // Writes a decoded label, url.d, another label and url.e, then either the explicit proxy
        // or, when it is null, the proxy selector, and finally a decoded suffix.
        StringBuilder builder = new StringBuilder();
        builder.append(NativeStringDecoder.decrypt("H21HL"));
        builder.append(url.d);
        builder.append(NativeStringDecoder.decrypt("H21HE"));
        builder.append(url.e);
        if (proxy != null) {
            builder.append(NativeStringDecoder.decrypt("H21H6"));
            builder.append(proxy);
        } else {
            builder.append(NativeStringDecoder.decrypt("H21H1"));
            builder.append(proxySelector);
        }
        builder.append(NativeStringDecoder.decrypt("H21Hy"));

        return builder.toString();
    }
}
