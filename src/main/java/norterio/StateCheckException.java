/*
 * Unchecked subtype of IllegalStateException that only passes its message to the superclass
 * constructor.
 */
package norterio;

public final class StateCheckException extends IllegalStateException {
    private static final long serialVersionUID = 1644750035281290266L;

    public StateCheckException(String str) {
        super(str);
    }
}
