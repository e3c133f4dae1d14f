/*
 * Provides Charset constants resolved by name. The static initializer creates the single INSTANCE
 * and looks up six charsets once, checking each against the same message. Charset.forName throws
 * for an unsupported name, and that would fail class initialization. Two more charsets are looked
 * up lazily by the instance getters and cached in volatile fields.
 */
package norterio;

import java.nio.charset.Charset;

import app.strings.NativeStringDecoder;

public final class Charsets {
    public static final Charset charsetFirst;
    public static final Charset charsetSecond;
    public static final Charset charsetThird;
    public static final Charset charsetFourth;
    public static final Charset charsetFifth;
    public static final Charset charsetSixth;
    public static volatile Charset cachedFallbackCharset;
    public static final Charsets INSTANCE;
    public static volatile Charset cachedPrimaryCharset;

    public final Charset getFallbackCharset() {
        // Reads the volatile field once into a local, so the null test and the return see the same
        // value. Two threads may both do the lookup; each then stores a charset of the same name.
        Charset res = cachedFallbackCharset;
        if (res == null) {
            Charset it = Charset.forName(NativeStringDecoder.decrypt("H2E5R"));
            Preconditions3.checkNotNullValue(it, NativeStringDecoder.decrypt("H2E5Z"));
            res = it;
            cachedFallbackCharset = it;
        }
        return res;
    }

    public final Charset getPrimaryCharset() {
        // Same lazy pattern as getFallbackCharset, with its own field and its own name.
        Charset res = cachedPrimaryCharset;
        if (res == null) {
            Charset it = Charset.forName(NativeStringDecoder.decrypt("H2E5D"));
            Preconditions3.checkNotNullValue(it, NativeStringDecoder.decrypt("H2E5b"));
            res = it;
            cachedPrimaryCharset = it;
        }
        return res;
    }

    static {
        Charsets charsets = new Charsets();
        INSTANCE = charsets;
        Charset charsetForName = Charset.forName(NativeStringDecoder.decrypt("H2E51"));
        // One message string is decoded once and reused for all six checks.
        String initialize = NativeStringDecoder.decrypt("H2E5y");
        Preconditions3.checkNotNullValue(charsetForName, initialize);
        charsetFirst = charsetForName;
        Charset charsetForName2 = Charset.forName(NativeStringDecoder.decrypt("H2E5n"));
        Preconditions3.checkNotNullValue(charsetForName2, initialize);
        charsetSecond = charsetForName2;
        Charset compile = Charset.forName(NativeStringDecoder.decrypt("H2E5G"));
        Preconditions3.checkNotNullValue(compile, initialize);
        charsetThird = compile;
        Charset charsetForName3 = Charset.forName(NativeStringDecoder.decrypt("H2E57"));
        Preconditions3.checkNotNullValue(charsetForName3, initialize);
        charsetFourth = charsetForName3;
        Charset charsetForName4 = Charset.forName(NativeStringDecoder.decrypt("H2E5p"));
        Preconditions3.checkNotNullValue(charsetForName4, initialize);
        charsetFifth = charsetForName4;
        Charset charsetForName5 = Charset.forName(NativeStringDecoder.decrypt("H2E5M"));
        Preconditions3.checkNotNullValue(charsetForName5, initialize);
        charsetSixth = charsetForName5;
    }
}
