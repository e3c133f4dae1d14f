/*
 * Reads named settings once, in the static initializer, through FlagReader, with a default passed
 * alongside each name. It exposes them as constants, together with the shared time source and two
 * dispatch policies built from CountedResource.
 */
package norterio;

import java.util.concurrent.TimeUnit;

import app.strings.NativeStringDecoder;

/**
 * Configuration values read through {@link FlagReader}, with their defaults.
 */
public abstract class CacheConfig {

	public static final String cacheName;

	public static final long maxSizeBytes;
	public static final int threadCount;
	public static final int maxEntries;
	public static final long timeoutNanos;
	public static TimeSource scheduler;

	public static final TaskDispatcher defaultPolicy;
	public static final TaskDispatcher fallbackPolicy;

	static {
		cacheName = FlagReader.getStringFlagOr(NativeStringDecoder.decrypt("H2fJI"), NativeStringDecoder.decrypt("H2fJ9"));
		maxSizeBytes = FlagReader.getLongFlagFromSource(NativeStringDecoder.decrypt("H2fJO"), 100000L, 0, 0, 12, null);
		// The default thread count is never below 2, so a reader default of 1 becomes 2.
		int defaultThreadCount = RangesKt.coerceAtLeast(FlagReader.getDefaultIntFlag(), 2);
		threadCount = FlagReader.getIntFlagFromSource(
				NativeStringDecoder.decrypt("H2fJC"), defaultThreadCount, 1, 0, 8, null);
		maxEntries = FlagReader.getIntFlagFromSource(
				NativeStringDecoder.decrypt("H2fJQ"), 2097150, 0, 2097150, 4, null);
		// The flag is read in seconds, so the default of 60 becomes 60,000,000,000 nanoseconds.
		timeoutNanos = TimeUnit.SECONDS.toNanos(FlagReader.getLongFlagFromSource(
				NativeStringDecoder.decrypt("H2fJV"), 60L, 0, 0, 12, null));
		scheduler = NanoTimeSource.INSTANCE;
		defaultPolicy = new CountedResource(0);
		fallbackPolicy = new CountedResource(1);
	}
}
