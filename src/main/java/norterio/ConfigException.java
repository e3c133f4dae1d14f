/*
 * Unchecked exception that carries only a message string and no wrapped cause.
 */
package norterio;

public final class ConfigException extends RuntimeException {
    public ConfigException(String str) {
        super(str);
    }
}
