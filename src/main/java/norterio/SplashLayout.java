package norterio;

/** The splash module's layout, as its data binding mapper names it. */
public final class SplashLayout {
    public static final int activity_splash = R.layout.activity_splash;

    private SplashLayout() {
    }
}
