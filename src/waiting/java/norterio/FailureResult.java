/*
 * Failure outcome carrying the Throwable that caused it. The constructor throws
 * NullPointerException for a null argument, so getError never returns null.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class FailureResult extends ResultModel.Failure {

    public final Throwable exception;

    public FailureResult(Throwable exception) {
        super();
        if (exception == null) {
            throw new NullPointerException(NativeStringDecoder.decrypt("H26NX"));
        } else {
            this.exception = exception;
            return;
        }
    }

    @Override
    public Throwable getError() {
        return this.exception;
    }

    /**
     * Matches any Failure whose getError equals this exception. Throwable inherits Object's
     * equals, so unless a subclass overrides it, this means the same instance.
     */
    public boolean equals(Object object) {
        boolean result;
        if (object == this) {
            result = true;
        } else if (!(object instanceof ResultModel.Failure)) {
            result = false;
        } else {
            result = this.exception.equals((((ResultModel.Failure) object)).getError());
        }

        return result;
    }

    /**
     * XOR with 1000003 mixes only the exception's hash, matching equals, which compares only the
     * exception.
     */
    public int hashCode() {
        return (this.exception.hashCode() ^ 1000003);
    }

    public String toString() {
        return NativeStringDecoder.decrypt("H26NH") + this.exception
                + NativeStringDecoder.decrypt("H26Na");
    }
}
