/*
 * Builds Android threading helpers: a lazily started single-thread executor whose threads come
 * from newNamedThread, a handler bound to the main looper, and named maximum-priority threads.
 */
package norterio;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadUtil {

    public static ThreadPoolExecutor newPriorityExecutor(final String name) {
        ThreadFactory threadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r1) {
                return newNamedThread(name, r1);
            }
        };

        // Core size 0 with an unbounded queue means at most one worker runs queued tasks in FIFO
        // order, and it exits after 15 idle seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0,
                1,
                15,
                TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>(),
                threadFactory);
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public abstract static class HandlerFactory {
        public static Handler createHandler(Looper mainLooper) {
            // Handler.createAsync makes its messages asynchronous, so synchronization barriers on
            // the looper do not hold them back.
            return Handler.createAsync(mainLooper);
        }
    }

    public static Handler mainHandler() {
        return HandlerFactory.createHandler(Looper.getMainLooper());
    }

    public static Thread newNamedThread(final String name, final Runnable r) {
        Thread t = new Thread(r, name);
        // NORM_PRIORITY + 5 is 10, equal to Thread.MAX_PRIORITY.
        t.setPriority(Thread.NORM_PRIORITY + 5);
        return t;
    }
}
