/*
 * Decides whether a TLS peer certificate covers a host name by checking only its subject
 * alternative names. verify passes the first peer certificate to verifyHostname, which compares an
 * IP-literal host with IP entries and any other host, lower-cased, with DNS entries through the
 * private pattern matcher. Alt names are X.509 GeneralName pairs, where tag 7 is an IP address and
 * tag 2 a DNS name.
 */
package norterio;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import app.strings.NativeStringDecoder;

/**
 * A {@link HostnameVerifier} that matches hosts against the subject alt names of the peer
 * certificate.
 */
public final class CertificateHostnameVerifier implements HostnameVerifier {

    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    /**
     * Returns the IP address alt names followed by the DNS alt names of {@code certificate}.
     */
    public static List getSubjectAltNames(X509Certificate certificate) {
        List ipAddresses = getSubjectAltNamesOfType(certificate, 7);
        List names = getSubjectAltNamesOfType(certificate, 2);

        List altNames = new ArrayList(ipAddresses.size() + names.size());
        altNames.addAll(ipAddresses);
        altNames.addAll(names);

        return altNames;
    }

    /** Returns a list containing all the Subject Alt Names of the given type */
    public static List getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        List altNames = new ArrayList();
        try {
            // A null collection or a parsing failure yields an empty list; entries with fewer than
            // two elements, another tag or a null value are skipped.
            Collection subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }

            for (List c : (Collection<List>) subjectAltNames) {
                if (c == null || c.size() < 2) {
                    continue;
                }

                Integer subjectType = (Integer) c.get(0);
                if (subjectType == null || subjectType != type) {
                    continue;
                }

                String altNameValue = (String) c.get(1);
                if (altNameValue != null) {
                    altNames.add(altNameValue);
                }
            }

            return altNames;

        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    /**
     * Returns false when no alt name of the matching kind exists; the subject common name is never
     * consulted.
     */
    public boolean verifyHostname(String hostname, X509Certificate cert) {
        boolean hostIsIp = Regexes.IP_ADDRESS_PATTERN.matcher(hostname).matches();
        if (hostIsIp) {
            for (Object ipAddress : getSubjectAltNamesOfType(cert, 7)) {
                if (hostname.equalsIgnoreCase((String) ipAddress)) {
                    return true;
                }
            }
            return false;
        }

        String hostNormalized = hostname.toLowerCase(Locale.US);
        for (Object domainName : getSubjectAltNamesOfType(cert, 2)) {
            if (verifyHostname((String) domainName, hostNormalized)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean verify(final String hostname, final SSLSession sslSession) {
        try {
            // Only certs[0], the peer's own certificate, is checked; SSLPeerUnverifiedException is
            // a subclass of SSLException, so an unauthenticated session yields false.
            Certificate[] certs = sslSession.getPeerCertificates();
            return verifyHostname(hostname, (X509Certificate) certs[0]);
        } catch (SSLException e) {
            return false;
        }
    }

    /** Returns true if the lower-cased {@code host} matches the alt name {@code pattern}. */
    private static boolean verifyHostname(String pattern, String host) {
        String edgeMarker = NativeStringDecoder.decrypt("H26zv");
        String endMarker = NativeStringDecoder.decrypt("H26zm");
        // Null or empty names, and names that start with edgeMarker or end with endMarker, never
        // match.
        if (host == null || host.length() == 0 || host.startsWith(edgeMarker)
                || host.endsWith(endMarker)) {
            return false;
        }
        if (pattern == null || pattern.length() == 0 || pattern.startsWith(edgeMarker)
                || pattern.endsWith(endMarker)) {
            return false;
        }

        // Host and pattern get the same trailing normalization before any comparison.
        if (!host.endsWith(edgeMarker)) {
            host = host + ".";
        }
        if (!pattern.endsWith(edgeMarker)) {
            pattern = pattern + ".";
        }

        // The public overload already lower-cases the host, so only the pattern is lower-cased
        // here.
        pattern = pattern.toLowerCase(Locale.US);

        if (pattern.contains(NativeStringDecoder.decrypt("H26zA"))) {
            String patternPrefix = NativeStringDecoder.decrypt("H26zo");
            // A wildcard pattern must start with patternPrefix, hold no '*' after its first
            // character, be no longer than the host and not be the bare prefix.
            if (!pattern.startsWith(patternPrefix) || pattern.indexOf('*', 1) != -1
                    || host.length() < pattern.length() || patternPrefix.equals(pattern)) {
                return false;
            }

            // The suffix drops only the pattern's first character, and the host must then end with
            // it.
            String suffix = pattern.substring(1);
            if (!host.endsWith(suffix)) {
                return false;
            }

            // Nothing in front of the matched suffix may contain a '.'.
            int prefixLength = host.length() - suffix.length();
            if (prefixLength <= 0) {
                return true;
            }
            // Example: a 14-character host with a 12-character suffix gives prefixLength 2, so
            // lastIndexOf scans indices 0 and 1 and any '.' there fails the match.
            return host.lastIndexOf('.', prefixLength - 1) == -1;
        }

        return host.equals(pattern);
    }
}
