/*
 * A JobBase that reports every throwable as not retryable.
 */
package norterio;

public final class NonFatalErrorHandler extends JobBase {
		public NonFatalErrorHandler(Producer producer) {
				super(producer);
	  }

		@Override
		public boolean isRetryable(Throwable ex) {
				return false;
		}


}
