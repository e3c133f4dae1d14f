/*
 * Decides whether a URI's host is allowed by checking it against a string-array resource that is
 * looked up by name at run time. The array is loaded on first use into a static field and reused
 * by later calls. If the resource does not exist, every URI passes. Hosts are compared
 * case-insensitively, either as exact matches or as subdomain matches.
 */
package norterio;

import android.content.Context;
import android.content.res.Resources;

import java.net.URI;
import java.util.Locale;

import app.strings.NativeStringDecoder;

public abstract class HostFilter {
    public static String[] allowedHosts;

    public static boolean isHostAllowed(URI uri, Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(NativeStringDecoder.decrypt("H2kwY"), NativeStringDecoder.decrypt("H2kwj"), context.getPackageName());
        // An identifier of 0 means the resource was not found, so filtering is off and every URI
        // is accepted.
        if (id == 0)
            return true;
        else
            Logger2.getInstance().verbose(NativeStringDecoder.decrypt("H2kw5"));
        // The array is read only once; all later calls reuse the cached array.
        if (allowedHosts == null)
            allowedHosts = resources.getStringArray(id);
        String str = uri.getHost();
        // A URI with no host part is accepted without checking the list.
        if (str == null) {
            return true;
        }
        for (String StringAddr : allowedHosts) {
            if (matchesHost(str, StringAddr)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesHost(String host, String allowed) {
        if (allowed == null || allowed.isEmpty()) {
            return false;
        }
        String h = host.toLowerCase(Locale.ROOT);
        String a = allowed.toLowerCase(Locale.ROOT);
        // An entry with a leading dot matches the bare domain and any subdomain, so ".b.c" accepts
        // both "b.c" and "a.b.c".
        if (a.startsWith(".")) {
            return h.endsWith(a) || h.equals(a.substring(1));
        }
        // The dot is prepended before the suffix check, so "b.c" matches "a.b.c" but not "ab.c".
        return h.equals(a) || h.endsWith("." + a);
    }
}
