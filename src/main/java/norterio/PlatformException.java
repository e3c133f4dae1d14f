/*
 * Unchecked exception that only carries a message passed to RuntimeException.
 */
package norterio;

public class PlatformException extends RuntimeException{
    public PlatformException(String mess) {
        super(mess);
    }
}
