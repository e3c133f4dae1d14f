package app.strings;

/**
 * Stand-in for the app's native hidden-string library, which can't be had here.
 * It holds no key and no table: each hidden text is handed back as written.
 */
public final class NativeStringDecoder {
    private NativeStringDecoder() {}

    public static String decrypt(String hidden) {
        return hidden;
    }

    public static String decode(String hidden) {
        return hidden;
    }

    public static String DECRYPT_STRING(String hidden) {
        return hidden;
    }

    public static String encrypt(String hidden) {
        return hidden;
    }

    public static String xBqQL6(String hidden) {
        return hidden;
    }
}
