/*
 * Returns the shared no-op logger for every name, whatever name is requested.
 */
package norterio;

public class EmptyRegistry implements LoggerSource {
    @Override
    public Logger4 getLogger(String str) {
        return NoOpLogger.INSTANCE;
    }
}
