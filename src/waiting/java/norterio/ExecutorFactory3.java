/*
 * Creates executors whose threads are named by a NamedThreadFactory, using a fixed name or, in
 * newThreadPool, the caller's name. The high-speed executor is built by the factory returned from
 * ExecutorHolder.
 */
package norterio;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.strings.NativeStringDecoder;

public abstract class ExecutorFactory3 {
	public static Executor newDefaultExecutor() {
		return newThreadPool(NativeStringDecoder.decrypt("H2aW"));
	}

	public static ExecutorService newHighSpeedExecutor() {
		return ExecutorHolder.getExecutorFactory().createExecutor(new NamedThreadFactory(NativeStringDecoder.decrypt("H2ax")), ExecutorSpeed.HIGH_SPEED);
	}

	public static Executor newThreadPool(final String s) {
		// Core size 0 and maximum 1 with an unbounded queue give at most one thread. It is started
		// on demand and ends after 30 idle seconds, while extra tasks wait in the queue.
		return new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory(s));
	}

	public static ExecutorService newLoggingExecutor() {
		// newSingleThreadExecutor runs tasks one at a time in submission order.
		return Executors.newSingleThreadExecutor(new NamedThreadFactory(NativeStringDecoder.decrypt("H2aU")));
	}

	public static ScheduledExecutorService newScheduledExecutor() {
		// A single core thread runs every scheduled task, so tasks due at the same time run one
		// after another.
		return new ScheduledThreadPoolExecutor(1, new NamedThreadFactory(NativeStringDecoder.decrypt("H2a4")));
	}

	public static ScheduledExecutorService newScheduledSerialExecutor() {
		return new ScheduledThreadPoolExecutor(1, new NamedThreadFactory(NativeStringDecoder.decrypt("H2aN")));
	}

	public static ExecutorService newSerialExecutor() {
		return Executors.newSingleThreadExecutor(new NamedThreadFactory(NativeStringDecoder.decrypt("H2ah")));
	}
}
