/*
 * Runs callables on a shared executor and returns their outcome through a TaskCompletionSource2.
 * It also lazily creates one process-wide instance whose handler is bound to the looper of a
 * dedicated background thread.
 */
package norterio;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class TaskRunner2 {

    public final Handler handler;
    public static TaskRunner2 instance;
    public static final Object instanceLock = new Object();

    public TaskRunner2(Looper looper) {
        this.handler = new LooperHandler(looper);
    }

    public static TaskRunner2 getInstance() {
        // The lock ensures that concurrent first calls create only one HandlerThread and one
        // instance.
        synchronized (instanceLock) {
            if (instance == null) {
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                // The thread must be started before getLooper is called, or no looper exists yet;
                // 9 is passed as its priority.
                handlerThread.start();
                instance = new TaskRunner2(handlerThread.getLooper());
            }
            return instance;
        }
    }

    public Result submit(Callable callable) {
        TaskCompletionSource2 taskCompletionSource2 = new TaskCompletionSource2();

        // The callable runs on SharedExecutor, not on this instance's handler thread.
        execute2(new CallableRunnable(callable, taskCompletionSource2));

        return taskCompletionSource2.getResult();
    }

    public void execute2(Runnable r) {
        getExecutor().execute(r);
    }

    public static Executor getExecutor() {
        return SharedExecutor.INSTANCE;
    }

    public static Handler getHandler(TaskRunner2 runner) {
        return runner.handler;
    }
}
