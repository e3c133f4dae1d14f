package app.text.escape;

/** Stand-in for the native text step of the hidden-string library: hands the text back as it is. */
public final class TextDecoder {
    private TextDecoder() {}

    public static String decode(String text) {
        return text;
    }
}
