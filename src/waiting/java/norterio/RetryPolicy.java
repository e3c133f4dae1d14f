/*
 * Retry strategies built on a time-limited delegate. RetryPolicy retries once: its inner strategy
 * returns RETRY for attempt count 1 and GIVE_UP after that, wrapped in a TimeLimitedRetryStrategy
 * with the same timeout. ThrottledRetryPolicy wraps a RetryPolicy and turns its non-final
 * decisions into RETRY or RETRY_LATER depending on the error.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class RetryPolicy implements ConfigurableRetryStrategy {

    public final RetryStrategy delegate;

    public RetryPolicy(long timeoutMs) {
        this.delegate = new TimeLimitedRetryStrategy(timeoutMs, new RetryStrategy() {

            @Override
            public long timeout() {
                return timeoutMs;
            }

            @Override
            public RetryStrategy.Decision decide(RetryStrategy.Attempt attempt) {
                // For example, count 1 gives RETRY, and count 2 or more gives GIVE_UP.
                if (attempt.count() == 1) {
                    return RetryStrategy.Decision.RETRY;
                }
                return RetryStrategy.Decision.GIVE_UP;
            }
        });
    }

    @Override
    public long timeout() {
        return delegate.timeout();
    }

    @Override
    public RetryStrategy withTimeout(long timeoutMs) {
        // Returns a new policy instead of changing this one, so each instance keeps a fixed
        // timeout.
        return new RetryPolicy(timeoutMs);
    }

    @Override
    public RetryStrategy.Decision decide(RetryStrategy.Attempt attempt) {
        return delegate.decide(attempt);
    }

    public static final class ThrottledRetryPolicy implements ConfigurableRetryStrategy {

        public final RetryStrategy delegate;

        public ThrottledRetryPolicy(long timeoutMs) {
            this.delegate = new RetryPolicy(timeoutMs);
        }

        @Override
        public long timeout() {
            return delegate.timeout();
        }

        @Override
        public RetryStrategy withTimeout(long timeoutMs) {
            return new ThrottledRetryPolicy(timeoutMs);
        }

        @Override
        public RetryStrategy.Decision decide(RetryStrategy.Attempt attempt) {
            // Any final decision from the delegate is reported as GIVE_UP.
            if (!delegate.decide(attempt).isFinal()) {
                Throwable error = attempt.error();
                if (error instanceof Requests.Failure) {
                    Logger.log(
                            NativeStringDecoder.decrypt("H2qt"),
                            NativeStringDecoder.decrypt("H2qK")
                    );
                    // A Failure with code 5 yields RETRY_LATER. A code of zero or less, or an
                    // error that is not a Failure, yields RETRY.
                    if (((Requests.Failure) error).code() > 0) {
                        return RetryStrategy.Decision.RETRY_LATER;
                    }
                }
                return RetryStrategy.Decision.RETRY;
            }
            return RetryStrategy.Decision.GIVE_UP;
        }
    }
}
