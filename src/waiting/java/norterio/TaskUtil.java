/*
 * Helpers around the Result task type and TaskCompletionSource2: submitting a Callable that itself
 * returns a Result, forwarding one task's outcome into a source, joining two tasks into one, and
 * blocking waits on a CountDownLatch with timeouts. Outcomes flow from a finished task's listener
 * through the transfer or forward helpers into a source, and the caller reads the source's task.
 */
package norterio;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.strings.NativeStringDecoder;

public abstract class TaskUtil {

    public static Object transferResult(TaskCompletionSource2 tcs, Result result) {
        // A failed result without an exception leaves tcs unset, so its task does not complete
        // from this call.
        if (result.isSuccessful()) {
            tcs.setResult(result.getResult());
        } else {
            if (result.getException() != null) {
                tcs.setException(result.getException());
            }
        }
        return null;
    }

    public static Object releaseLatch(CountDownLatch latch, Result result) {
        latch.countDown();
        return null;
    }

    // Waits for the latch, retrying on interruption and restoring the interrupt flag afterwards.
    public static boolean awaitLatch(CountDownLatch latch, long timeout, TimeUnit unit) {
        boolean interrupted = false;
        try {
            long remainingNanos = unit.toNanos(timeout);
            // The deadline is fixed once, so retries after an interrupt wait only the time left: a
            // 5 s wait interrupted at 2 s resumes with about 3 s.
            long end = System.nanoTime() + remainingNanos;

            while (true) {
                try {
                    return latch.await(remainingNanos, TimeUnit.NANOSECONDS);
                } catch (InterruptedException e) {
                    interrupted = true;
                    remainingNanos = end - System.nanoTime();
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Shared executor that runs the latch-releasing listener in awaitResult.
     */
    public static final ExecutorService executor = ExecutorFactory.newExecutor(NativeStringDecoder.decrypt("H2Lk2"));

    public static void runCallable(Callable callable, Executor executor, TaskCompletionSource2 source) {
        try {
            // The callable must itself return a Result; that Result's outcome is copied into
            // source once it completes, and an exception from call fails source directly.
            Result result = (Result) callable.call();
            result.addListener(executor, result1 -> transferResult(source, result1));
        } catch (Exception e) {
            source.setException(e);
        }
    }

    public static Result submit(Executor executor, Callable callable) {
        TaskCompletionSource2 source = new TaskCompletionSource2();
        // Returns the source's task at once; it completes only after the callable's own Result
        // finishes.
        executor.execute(() -> runCallable(callable, executor, source));
        return source.getTask();
    }

    public static Void forwardVoid(TaskCompletionSource2 source, Result result) {
        if (result.isSuccessful()) {
            source.trySetResult(result.getResult());
        } else {
            if (result.getException() != null) {
                source.trySetException(result.getException());
            }
        }
        return null;
    }

    // Forwards the outcome of both tasks to a single source.
    public static Result whenEitherDirect(Result r1, Result r2) {
        TaskCompletionSource2 source = new TaskCompletionSource2();
        TaskCallback completeListener = t -> forwardVoid(source, t);
        // Both tasks report into the one source through its trySetResult and trySetException
        // methods.
        r1.addDirectListener(completeListener);
        r2.addDirectListener(completeListener);
        return source.getTask();
    }

    public static Void forwardVoidPair(TaskCompletionSource2 source, Result result) {
        if (result.isSuccessful()) {
            source.trySetResult(result.getResult());
        } else {
            if (result.getException() != null) {
                source.trySetException(result.getException());
            }
        }
        return null;
    }

    // Forwards the outcome of both tasks to a single source.
    public static Result whenEither(Executor executor, Result r1, Result r2) {
        TaskCompletionSource2 source = new TaskCompletionSource2();

        TaskCallback completeListener = t -> forwardVoidPair(source, t);
        r1.addListener(executor, completeListener);
        r2.addListener(executor, completeListener);
        return source.getTask();
    }

    public static Object awaitResult(Result task) throws InterruptedException, TimeoutException {
        CountDownLatch latch = new CountDownLatch(1);

        task.addListener(executor, (Result r) -> releaseLatch(latch, r));
        // The wait is capped at 3 seconds on the main looper thread and 4 seconds elsewhere; the
        // await result is ignored and the task's state is checked afterward instead.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            latch.await(3, TimeUnit.SECONDS);
        } else {
            latch.await(4, TimeUnit.SECONDS);
        }

        // Outcome order: success returns the result, cancellation throws CancellationException,
        // any other completed failure throws IllegalStateException wrapping its exception, and a
        // task still running after the wait throws TimeoutException.
        if (task.isSuccessful()) {
            return task.getResult();
        }

        if (task.isCanceled()) {
            throw new CancellationException(NativeStringDecoder.decrypt("H2LkS"));
        }
        if (task.isComplete()) {
            throw new IllegalStateException(task.getException());
        }
        throw new TimeoutException();
    }
}
