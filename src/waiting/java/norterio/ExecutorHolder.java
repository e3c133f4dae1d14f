/*
 * Keeps a process-wide, replaceable ExecutorFactory2; getExecutorFactory returns whatever was last
 * assigned, and the default factory creates single-thread pools. The field is volatile, so an
 * assignment made on one thread is seen by later reads on other threads.
 */
package norterio;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorHolder {
    public static final ExecutorFactory2 DEFAULT_FACTORY = new DefaultExecutorProvider();
    public static volatile ExecutorFactory2 executorFactory = DEFAULT_FACTORY;

    public static ExecutorFactory2 getExecutorFactory() {
        return executorFactory;
    }

    public static class DefaultExecutorProvider implements ExecutorFactory2 {
        @Override
        public ExecutorService createExecutor(ThreadFactory threadFactory, ExecutorProfile policy) {
            return newThreadPool(1, threadFactory, policy);
        }

        public ExecutorService newThreadPool(int threadCount, ThreadFactory threadFactory, ExecutorProfile policy) {
            // Equal core and maximum sizes with an unbounded queue mean extra tasks wait instead
            // of adding threads. Idle threads, core ones included, exit after 60 seconds. The
            // unconfigurable wrapper hides the ThreadPoolExecutor, so callers cannot resize it.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(threadCount, threadCount, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
            executor.allowCoreThreadTimeOut(true);
            return Executors.unconfigurableExecutorService(executor);
        }
    }
}
