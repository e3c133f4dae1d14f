package norterio;

/**
 * Checked exception that carries only a message.
 */
public final class ReedSolomonException extends Exception {
    public ReedSolomonException(String message) {
        super(message);
    }
}
