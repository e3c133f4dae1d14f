package norterio;

import java.util.Stack;

public class ThrowableInfo {
    public final ThrowableInfo cause;
    public final StackTraceElement[] stackTrace;
    public final String message;
    public final String className;


    public ThrowableInfo(String message, String className, StackTraceElement[] stackTrace, ThrowableInfo cause) {
        this.message = message;
        this.className = className;
        this.stackTrace = stackTrace;
        this.cause = cause;
    }

    /**
     * Copys data on interesting properties from a throwable, which includes all of it's causes.
     */
    public static ThrowableInfo fromThrowable(Throwable t, StackTraceFilter filter) {
        ThrowableInfo cause = null;

        // Reverse loop by causes. Using a stack to avoid recursion.
        Stack<Throwable> stack = new Stack<>();
        // The outermost throwable is pushed first, so the root cause pops first and ends up
        // innermost. A caused by B yields info(A) whose cause is info(B).
        while (t != null) {
            stack.push(t);
            t = t.getCause();
        }
        while (!stack.isEmpty()) {
            t = stack.pop();
            cause = new ThrowableInfo(t.getLocalizedMessage(), t.getClass().getName(), filter.filter(t.getStackTrace()), cause);
        }

        // Null when the given throwable is null.
        return cause;
    }
}
