/*
 * Unchecked exception that carries an IOException through paths that cannot throw checked
 * exceptions, keeping it in two fields.
 */
package norterio;

import java.io.IOException;

public final class IoWrapperException extends RuntimeException {
    public IOException ioException;
    public IOException lastException;

    public IoWrapperException(IOException iOException) {
        super(iOException);
        this.ioException = iOException;
        this.lastException = iOException;
    }
}
