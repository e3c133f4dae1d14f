/*
 * Single-method interface that builds an ExecutorService from a ThreadFactory and an
 * ExecutorProfile.
 */
package norterio;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory2 {
    ExecutorService createExecutor(ThreadFactory threadFactory, ExecutorProfile profile);
}
