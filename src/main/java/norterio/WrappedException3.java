/*
 * Unchecked exception whose message and cause pass unchanged to RuntimeException.
 */
package norterio;

public final class WrappedException3 extends RuntimeException {
    public WrappedException3(String s, Throwable t) {
        super(s, t);
    }
}
