/*
 * Receives each line printed by OkHttp's HttpLoggingInterceptor and turns request and response
 * lines into one compact debug entry. Request-style lines only record the URL path in the static
 * lastPath. A later JSON response line is parsed for a numeric field and a string field, logged
 * under TAG together with that path, and lastPath is then cleared. Lines matching no pattern are
 * ignored, and parse failures only print a stack trace, so logging never throws into the HTTP
 * call.
 */
package unnamed;

import android.util.Log;

import java.net.URI;

import app.strings.NativeStringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

public final class RequestLogger implements HttpLoggingInterceptor.Logger {
    public static final Companion companion = new Companion(null);
    public static final String TAG = RequestLogger.class.getSimpleName();
    // Path of the last request seen, logged together with the following response.
    public static volatile String lastPath;

    @Override
    public void log(String str) {
        String strSubstringAfter;
        Intrinsics.checkNotNullParameter(str, NativeStringDecoder.decrypt("aHyi"));
        // Every branch matches against the trimmed line, so leading or trailing whitespace does
        // not change the outcome.
        String string = StringsKt.trim((CharSequence) str).toString();
        String decrypt = NativeStringDecoder.decrypt("aHyT");
        if (StringsKt.startsWith(string, NativeStringDecoder.decrypt("aHyw"), false) && StringsKt.contains(string, decrypt, false)) {
            try {
                // The marker is cut off and then put back in front, so the URI is parsed from the
                // marker onward and any text before it is dropped. getPath keeps only the path,
                // dropping query and fragment.
                strSubstringAfter = StringsKt.substringAfter(string, decrypt, string);
                lastPath = new URI(decrypt + strSubstringAfter).getPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        if (new Regex(NativeStringDecoder.decrypt("aHyq")).containsMatchIn(string)) {
            try {
                // Text after the first space is taken as the URI, and a line with no space is used
                // whole. For "x /a/b?q=1" the stored path is "/a/b".
                strSubstringAfter = StringsKt.substringAfter(string, " ", string);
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
        if (StringsKt.startsWith(string, decrypt2, false) && StringsKt.contains(string, decrypt9, false)) {
            try {
                JSONObject jSONObject = new JSONObject(string);
                // A missing numeric field logs as -1 and a missing string field as a decoded
                // default. A missing lastPath is replaced by decoded text.
                int iOptInt = jSONObject.optInt(decrypt9, -1);
                String strOptString = jSONObject.optString(decrypt8, decrypt7);
                String str2 = lastPath;
                if (str2 == null) {
                    str2 = decrypt6;
                }
                Log.d(TAG, decrypt5 + str2 + decrypt4 + iOptInt + decrypt3 + strOptString);
                // Clearing after logging prevents one request path from being reported again with
                // a second response.
                lastPath = null;
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            return;
        }
        String decrypt10 = NativeStringDecoder.decrypt("aHyg");
        if (StringsKt.startsWith(string, decrypt10, false) && StringsKt.endsWith(string, NativeStringDecoder.decrypt("aHyl"), false)) {
            try {
                // After the first and last characters are dropped, each backslash-quote pair
                // becomes a plain quote, so escaped text like {\"k\":1} parses as {"k":1}.
                String strSubstring = string.substring(1, string.length() - 1);
                Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
                JSONObject jSONObject2 = new JSONObject(StringsKt.replace(strSubstring, "\\\"", "\"", false));
                // Unlike the previous branch, this one logs and clears lastPath only when the
                // numeric key is present.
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
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
