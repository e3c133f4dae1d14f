/*
 * Runs callables one after another on an executor by chaining each onto lastTask under a lock. The
 * constructor posts a runnable that marks its executor thread in a ThreadLocal, which
 * isOnExecutorThread and checkNotOnExecutor read. enqueue and enqueueAfter return the continuation
 * task carrying the callable's result, while lastTask becomes a result-discarding continuation of
 * it, so the next call chains after this one.
 */
package norterio;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import app.strings.NativeStringDecoder;

public class SerialTaskExecutor {
    public final Executor executor;
    public final Object lock = new Object();
    public Task lastTask;
    public final ThreadLocal inTaskThread;

    public SerialTaskExecutor(Executor executor) {
        this.lastTask = Tasks.forResult(null);
        this.inTaskThread = new ThreadLocal<>();
        this.executor = executor;
        executor.execute(new Runnable(){

            @Override
            public void run() {
                // Only the thread that runs this runnable gets the flag; with a multi-thread
                // executor, other worker threads read null and count as off the executor.
                SerialTaskExecutor.getInTaskThreadFlag(SerialTaskExecutor.this).set(Boolean.TRUE);
            }
        });
    }

    public static ThreadLocal getInTaskThreadFlag(SerialTaskExecutor taskExecutor) {
        return taskExecutor.inTaskThread;
    }

    public void checkNotOnExecutor() {
        // Throws IllegalStateException when the caller is not on the flagged executor thread.
        if (!this.isOnExecutorThread()) {
            throw new IllegalStateException(NativeStringDecoder.decrypt("H21Yr"));
        }
    }

    public Executor getExecutor() {
        return this.executor;
    }

    public final Task ignoreResult(Task task2) {
        return task2.continueWith(this.executor, new TaskContinuation() {
            @Override
            public Void then(Task task) {
                return null;
            }
        });
    }

    public final boolean isOnExecutorThread() {
        return Boolean.TRUE.equals(this.inTaskThread.get());
    }

    public final TaskContinuation toTaskFunction(Callable callable) {
        return new TaskContinuation() {
            @Override
            public Object then(Task task) {
                try {
                    // The previous task passed in is not read; the callable is called, and its
                    // result becomes the continuation's result.
                    return callable.call();
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // Rethrows any exception from the callable unchanged, checked or not.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
    }

    public Task enqueue(Callable callable) {
        Object object = this.lock;
        // The lock makes reading and replacing lastTask one step, so two concurrent calls never
        // chain onto the same predecessor.
        synchronized (object) {
            Task task2 = this.lastTask.continueWith(this.executor, this.toTaskFunction(callable));
            this.lastTask = this.ignoreResult(task2);
            return task2;
        }
    }

    public Task enqueueAfter(Callable callable) {
        Object object = this.lock;
        synchronized (object) {
            Task task2 = this.lastTask.continueWithTask(this.executor, this.toTaskFunction(callable));
            this.lastTask = this.ignoreResult(task2);
            return task2;
        }
    }

    public Task submit(Runnable runnable) {
        return this.enqueue(new Callable(){

            @Override
            public Void call() {
                runnable.run();
                return null;
            }
        });
    }

}
