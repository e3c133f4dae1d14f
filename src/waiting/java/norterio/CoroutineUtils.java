/*
 * Exposes static entry points that hand each job, scope and future operation to CoroutineJobsKt or
 * FutureBinder without logic of their own. The Default variants pass their optional and ignored
 * arguments through unchanged. bindFuture ties a CancellableCallback to a Future through
 * FutureBinder.bind.
 */
package norterio;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

public abstract class CoroutineUtils {
    public static final Flow newJob(Producer function1) {
        return CoroutineJobsKt.wrapJob(function1);
    }

    public static Flow newJobDefault(Producer producer, int optional, Object ignored) {
        return CoroutineJobsKt.wrapNullableJob(producer, optional, ignored);
    }

    public static final void cancelScope(JobContext coroutineScope, CancellationException cause) {
        CoroutineJobsKt.cancelJobInContext(coroutineScope, cause);
    }

    public static void cancelScopeDefault(JobContext coroutineScope, CancellationException cause, int optional, Object ignored) {
        CoroutineJobsKt.cancelJobInContextDefault(coroutineScope, cause, optional, ignored);
    }

    public static final void bindFuture(CancellableCallback completableDeferred, Future future) {
        FutureBinder.bind(completableDeferred, future);
    }

    public static final void completeScope(JobContext coroutineScope) {
        CoroutineJobsKt.ensureActiveInContext(coroutineScope);
    }

    public static final void closeJob(Producer function1) {
        CoroutineJobsKt.ensureActive(function1);
    }
}
