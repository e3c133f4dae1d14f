/*
 * State object wrapping a Throwable, created through StateBase with Integer.MAX_VALUE and null,
 * and exposing the Throwable through getCause.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ErrorResult extends StateBase {
    public final Throwable cause;

    public ErrorResult(Throwable th) {
        super(Integer.MAX_VALUE, null);
        Preconditions3.checkParameter(th, NativeStringDecoder.decrypt("H2aaa"));
        this.cause = th;
    }

    public final Throwable getCause() {
        return this.cause;
    }
}
