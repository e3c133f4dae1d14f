package norterio;

import java.util.StringTokenizer;

import app.strings.NativeStringDecoder;

public abstract class TokenUtils {
    /**
     * Returns the first token, or null for null, empty or delimiter-only input. With the false
     * flag, delimiters are never returned as tokens.
     */
    public static String firstToken(String str) {
        if (str == null || str.isEmpty()) {
            return null;
        }
        StringTokenizer stringTokenizer = new StringTokenizer(str, NativeStringDecoder.decrypt("H2Hu9"), false);
        if (stringTokenizer.hasMoreTokens()) {
            return stringTokenizer.nextToken();
        }
        return null;
    }
}
