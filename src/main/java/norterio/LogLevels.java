package norterio;

/** Holds log level hooks that do nothing. */
public abstract class LogLevels {

  /**
   * The bodies are empty, so these calls have no effect at any level.
   */
  public static void logDebug(int lowestLogLevel) {
    
  }

  public static void logInfo(int lowestLogLevel) {
  }

  public static void logWarning(int lowestLogLevel) {

  }
}
