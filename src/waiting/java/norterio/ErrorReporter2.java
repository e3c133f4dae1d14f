/*
 * Reports a failure to every handler from FailureHandlers.getHandlers, attaches a
 * ContextDiagnostic for the task, then propagates the original throwable.
 */
package norterio;

import java.util.Collection;

public abstract class ErrorReporter2 {
    public static final void reportFailure(ExecutionContext task, Throwable throwable) {
        for (FailureHandler completionListener : (Collection<FailureHandler>) FailureHandlers.getHandlers()) {
            try {
                completionListener.handleFailure(task, throwable);
            } catch (Throwable handlerError) {
                // A handler's own error is combined with the original failure and passed to
                // propagate.
                Throwable exception = HandlerFailures.combine(throwable, handlerError);
                FailureHandlers.propagate(exception);
            }
        }
        try {
            ExceptionUtils.attach(throwable, new ContextDiagnostic(task));
        } catch (Throwable ignored) {
            // Attaching the context is best effort.
        }
        FailureHandlers.propagate(throwable);
    }
}
