package norterio;

/**
 * The API-level outline the compiler placed before each BlendModeColorFilter use (API 29+):
 * it only makes sure the class is checked on newer platforms, so it does nothing here.
 */
public final class BlendModeOutline {
    private BlendModeOutline() {
    }

    public static void a() {
    }
}
