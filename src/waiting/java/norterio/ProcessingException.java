/*
 * An unchecked exception that always carries the same fixed message, whatever report is passed in.
 */
package norterio;

import java.util.List;

import app.strings.NativeStringDecoder;

public class ProcessingException extends RuntimeException {

    private static final long serialVersionUID = -7466929953374883507L;
    public final List errors = null;

    public ProcessingException(ErrorReport report) {
        super(NativeStringDecoder.decrypt("H2qS"));
    }
}
