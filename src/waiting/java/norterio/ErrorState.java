/*
 * Represents a state that carries a Throwable together with integer flags handed to StateBase.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ErrorState extends StateBase {
    public final Throwable error;

    public ErrorState(Throwable error, int flags) {
        super(flags, null);
        // The error argument is checked through Preconditions3 before it is stored.
        Preconditions3.checkParameter(error, NativeStringDecoder.decrypt("H2fPP"));
        this.error = error;
    }

    public final Throwable getError() {
        return error;
    }
}
