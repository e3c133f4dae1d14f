/*
 * NullPointerException subtype built either with a detail message or with none.
 */
package norterio;

public class NullDetailException extends NullPointerException {
    public NullDetailException() {
    }

    public NullDetailException(String detailMessage) {
        super(detailMessage);
    }
}
