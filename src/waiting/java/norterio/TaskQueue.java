package norterio;

/** Queue for scheduling {@link Runnable Runnables}. */
public interface TaskQueue {
	/**
	 * Creates a new {@link TaskQueue}: a {@link SingleThreadTaskQueue} when {@code lowThreadCount}
	 * is 1, else a {@link ThreadPoolTaskQueue}.
	 *
	 * @param prefix The base name for the queue.
	 * @param lowThreadCount The low thread count.
	 * @param highThreadCount The high thread count.
	 * @return The new {@link TaskQueue}.
	 */
	public static TaskQueue create(String prefix, int lowThreadCount, int highThreadCount) {
		// Only a lowThreadCount of exactly 1 picks the single-thread queue, which receives
		// highThreadCount alone. Any other value, including 0 or a negative one, builds a pool.
		return lowThreadCount == 1
				? new SingleThreadTaskQueue(prefix, highThreadCount)
				: new ThreadPoolTaskQueue(prefix, lowThreadCount, highThreadCount);
	}


	/** Starts the queue. */
	void start();

	/**
	 * Submits a {@link ScheduledTask}.
	 *
	 * @param task The {@link ScheduledTask} to submit.
	 */
	void submit(ScheduledTask task);

	/**
	 * Schedules a {@link Runnable} for a {@link ScheduleTarget}.
	 *
	 * @param target The {@link ScheduleTarget} this task belongs to, or null.
	 * @param scheduledTask The {@link Runnable} scheduled.
	 */
	default void schedule(final ScheduleTarget target, Runnable scheduledTask) {
		// A null target gives a null TargetState. Otherwise priority and isActive() are read from
		// the target on each call, not captured at this point.
		TargetState targetState =
				target == null
						? null
						: new TargetState() {
							@Override
							public int getPriority() {
								return target.priority;
							}

							@Override
							public boolean isActive() {
								return target.isActive();
							}
						};
		submit(new ScheduledTask(targetState, scheduledTask));
	}

	/** Stops the queue. */
	void stop();
}
