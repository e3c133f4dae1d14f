package unnamed;

import android.util.Log;

import java.net.URI;

import app.strings.NativeStringDecoder;
import norterio.d91;
import norterio.g13;
import norterio.h16;
import norterio.k16;
import norterio.z55;

import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

/**
 * Receives each line from the HTTP logging interceptor. It remembers a request path and logs it
 * later, together with an int field and a string field read from a following JSON line.
 */
public final class RequestLogger implements HttpLoggingInterceptor.Logger {
    public static final Companion companion = new Companion(null);
    public static final String TAG = RequestLogger.class.getSimpleName();
    // Path of the last request seen, logged together with the following response.
    public static volatile String lastPath;

    @Override
    public void log(String str) {
        String strSubstringAfter;
        g13.f(str, NativeStringDecoder.decrypt("aHyi"));
        String string = k16.O0(str).toString();
        String decrypt = NativeStringDecoder.decrypt("aHyT");
        if (h16.L(string, NativeStringDecoder.decrypt("aHyw"), false, 2, (Object) null) && k16.R(string, decrypt, false, 2, (Object) null)) {
            // Parse failures are printed and not rethrown, so a malformed line never escapes
            // log().
            try {
                strSubstringAfter = k16.L0(string, decrypt, null, 2, null);
                // Only the URI path is stored. If parsing throws, lastPath keeps its previous
                // value.
                lastPath = new URI(decrypt + strSubstringAfter).getPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Every branch returns, so each line is handled by at most one branch.
            return;
        }
        if (new z55(NativeStringDecoder.decrypt("aHyq")).c(string)) {
            try {
                strSubstringAfter = k16.L0(string, " ", null, 2, null);
                lastPath = new URI(strSubstringAfter).getPath();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return;
        }
        String decrypt2 = NativeStringDecoder.decrypt("aHys");
        String decrypt3 = NativeStringDecoder.decrypt("aHyj");
        String decrypt4 = NativeStringDecoder.decrypt("aHyY");
        String decrypt5 = NativeStringDecoder.decrypt("aHy5");
        String decrypt6 = NativeStringDecoder.decrypt("aHyd");
        String decrypt7 = NativeStringDecoder.decrypt("aHy2");
        String decrypt8 = NativeStringDecoder.decrypt("aHyS");
        String decrypt9 = NativeStringDecoder.decrypt("aHyr");
        if (h16.L(string, decrypt2, false, 2, (Object) null) && k16.R(string, decrypt9, false, 2, (Object) null)) {
            try {
                JSONObject jSONObject = new JSONObject(string);
                // A missing or non-numeric field gives -1, and a missing string field gives the
                // fixed default.
                int iOptInt = jSONObject.optInt(decrypt9, -1);
                String strOptString = jSONObject.optString(decrypt8, decrypt7);
                String str2 = lastPath;
                // With no remembered request path, a fixed placeholder is logged instead.
                if (str2 == null) {
                    str2 = decrypt6;
                }
                Log.d(TAG, decrypt5 + str2 + decrypt4 + iOptInt + decrypt3 + strOptString);
                // Cleared after use, so each remembered path is reported with at most one response
                // line.
                lastPath = null;
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            return;
        }
        String decrypt10 = NativeStringDecoder.decrypt("aHyg");
        if (h16.L(string, decrypt10, false, 2, (Object) null) && h16.w(string, NativeStringDecoder.decrypt("aHyl"), false, 2, (Object) null)) {
            try {
                // Drops the first and last character. A line shorter than two characters throws
                // here and is only printed.
                String strSubstring = string.substring(1, string.length() - 1);
                g13.e(strSubstring, "substring(...)");
                JSONObject jSONObject2 = new JSONObject(h16.F(strSubstring, "\\\"", "\"", false, 4, (Object) null));
                // Unlike the plain-JSON branch, this branch logs and clears only when the field is
                // present. Otherwise lastPath survives.
                if (jSONObject2.has(decrypt9)) {
                    int iOptInt2 = jSONObject2.optInt(decrypt9, -1);
                    String strOptString2 = jSONObject2.optString(decrypt8, decrypt7);
                    String str3 = lastPath;
                    if (str3 == null) {
                        str3 = decrypt6;
                    }
                    Log.d(TAG, decrypt5 + str3 + decrypt4 + iOptInt2 + decrypt3 + strOptString2);
                    lastPath = null;
                }
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
    }

    public static final class Companion {
        public Companion(d91 defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
