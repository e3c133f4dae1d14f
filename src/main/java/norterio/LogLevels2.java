package norterio;

/**
 * Static helpers only; both setters end in LeveledLog.setLevel.
 */
public abstract class LogLevels2 {
    public static void setWarningLevel() {
        setLogLevel(3);
    }

    public static void setLogLevel(int level) {
        LeveledLog.setLevel(level);
    }
}
