package norterio;

/**
 * Called before a blend-mode filter is made, on API 29 and up only. The filter classes are the
 * platform's own there, so there is nothing to prepare.
 */
public final class BlendModeInitializer {
    private BlendModeInitializer() {
    }

    public static void init() {
    }

    public static void initialize() {
    }

    public static void ensureInitialized() {
    }
}
