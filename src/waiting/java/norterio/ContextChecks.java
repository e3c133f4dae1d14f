/*
 * Null-checks Context2 arguments through ParamChecks; requireNonNullArg also returns its argument,
 * while the other two only check.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class ContextChecks {
    public static final Context2 requireNonNullArg(Context2 fun) {
        // Returns the same reference it checked, so it can wrap an argument inline.
        ParamChecks.checkParameterNotNull(fun, NativeStringDecoder.decrypt("H2uw"));
        return fun;
    }

    public static final void requireReady(Context2 $this$requireReady) {
        ParamChecks.checkParameterNotNull($this$requireReady, NativeStringDecoder.decrypt("H2uT"));

    }

    public static final void requireOpen(Context2 $this$requireOpen) {
        ParamChecks.checkParameterNotNull($this$requireOpen, NativeStringDecoder.decrypt("H2uq"));

    }
}
