/*
 * Logging contract with five levels, trace through error, each having an enabled check and methods
 * taking a format with one or two arguments. Trace, debug and info also take varargs, a Throwable
 * and a bare message, and warn also takes a bare message. The default isEnabledFor maps a level's
 * integer value to the matching enabled check.
 */
package norterio;

import app.strings.NativeStringDecoder;

public interface Logger4 {

  String getName();

  boolean isTraceEnabled();

  void traceArgs(String format, Object... arguments);

  void traceMessage(String msg);

  void traceCause(String format, Throwable t);

  void traceValue(String format, Object arg0);

  void traceValues(String format, Object arg0, Object arg1);

  boolean isDebugEnabled();

  void debugArgs(String format, Object... arguments);

  void debugMessage(String msg);

  void debugCause(String format, Throwable t);

  void debugValue(String format, Object arg0);

  void debugValues(String format, Object arg0, Object arg1);

  boolean isInfoEnabled();

  void infoArgs(String format, Object... arguments);

  void infoMessage(String msg);

  void infoCause(String format, Throwable t);

  void infoValue(String format, Object arg0);

  void infoValues(String format, Object arg0, Object arg1);

  boolean isWarnEnabled();

  void warnMessage(String msg);

  void warnValue(String format, Object arg0);

  void warnValues(String format, Object arg0, Object arg1);

  boolean isErrorEnabled();

  void errorValue(String format, Object arg0);

  void errorValues(String format, Object arg0, Object arg1);

  /**
   * Returns whether messages of the given level are enabled, based on the level's integer value.
   *
   * @param level  the level to check
   */
  default boolean isEnabledFor(LogLevel level) {
    // Levels are matched by toInt(): 0 trace, 10 debug, 20 info, 30 warn, 40 error; any other
    // value, such as 25, throws IllegalArgumentException whose message includes the level.
    return switch (level.toInt()) {
      case 0 -> isTraceEnabled();
      case 10 -> isDebugEnabled();
      case 20 -> isInfoEnabled();
      case 30 -> isWarnEnabled();
      case 40 -> isErrorEnabled();
      default ->
        throw new IllegalArgumentException(NativeStringDecoder.decode("H26dp") + level
            + NativeStringDecoder.decode("H26dM"));
    };
  }
}
