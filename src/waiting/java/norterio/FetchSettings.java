/*
 * Holds two immutable settings, a minimum fetch interval and a fetch timeout, assembled through a
 * mutable Builder. The Builder starts with an interval of 60 and a timeout copied from a Firebase
 * Remote Config internal constant. Its setters reject negative values with
 * IllegalArgumentException. build copies the current values into a new FetchSettings through the
 * static getters.
 */
package norterio;

import app.strings.NativeStringDecoder;

public class FetchSettings {
    public final long minimumFetchInterval;
    public final long fetchTimeout;

    /**
     * The extra parameter only selects this overload and is ignored; build passes null for it.
     */
    public FetchSettings(Builder builder, FetchSettings$a accessMarker) {
        this(builder);
    }

    public FetchSettings(Builder builder) {
        this.minimumFetchInterval = Builder.getMinimumFetchInterval(builder);
        this.fetchTimeout = Builder.getFetchTimeout(builder);
    }

    public static class Builder {
        public long minimumFetchInterval = 60L;
        public long fetchTimeout = com.google.firebase.remoteconfig.internal.c.j;

        public static long getMinimumFetchInterval(Builder builder) {
            return builder.minimumFetchInterval;
        }

        public static long getFetchTimeout(Builder builder) {
            return builder.fetchTimeout;
        }

        public FetchSettings build() {
            return new FetchSettings(this, null);
        }

        /**
         * Zero is accepted; only negative values throw.
         */
        public Builder setMinimumFetchInterval(long minimumFetchIntervalInSeconds) {
            if (minimumFetchIntervalInSeconds >= 0) {
                this.minimumFetchInterval = minimumFetchIntervalInSeconds;
                return this;
            }
            throw new IllegalArgumentException(String.format(NativeStringDecoder.decrypt("H2HAp"), Long.valueOf(minimumFetchIntervalInSeconds)));
        }

        public Builder setFetchTimeout(long timeoutInSeconds) {
            if (timeoutInSeconds >= 0) {
                this.fetchTimeout = timeoutInSeconds;
                return this;
            }
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2HAM") + timeoutInSeconds + NativeStringDecoder.decrypt("H2HAR"));
        }
    }
}
