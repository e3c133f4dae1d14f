/*
 * Helpers for jobs held as Producer: wrapping one in a ProducerImpl, and looking up the Producer
 * stored under Producer.KEY in an ExecutionContext to cancel it or pass it to
 * CoroutineUtils.closeJob. A context that holds no such job is left untouched.
 */
package norterio;

import java.util.concurrent.CancellationException;

public abstract class CoroutineJobsKt {
  public static final CompletableProducer wrapJob(Producer job) {
    return new ProducerImpl(job);
  }

  public static CompletableProducer wrapNullableJob(Producer producer, int mask, Object unused) {
    // Bit 1 of mask replaces the given producer with null before wrapping; other bits and the last
    // argument are ignored.
    return wrapJob((mask & 1) != 0 ? null : producer);
  }

  public static final void cancelJobInContext(ExecutionContext context, CancellationException cause) {
    final Producer job = (Producer) context.get(Producer.KEY);
    if (job != null) {
      job.cancel(cause);
    }
  }

  public static void cancelJobInContextDefault(ExecutionContext context, CancellationException cause, int mask, Object unused) {
    cancelJobInContext(context, (mask & 1) != 0 ? null : cause);
  }

  public static final void ensureActiveInContext(ExecutionContext context) {
    Producer job = (Producer) context.get(Producer.KEY);
    if (job != null) {
      CoroutineUtils.closeJob(job);
    }
  }

  public static final void ensureActive(Producer job) {
    // Throws the job's own cancellation exception rather than returning a flag.
    if (!job.isActive()) {
      throw job.getCancellationException();
    }
  }
}
