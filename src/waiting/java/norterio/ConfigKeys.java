/*
 * Declares a fixed set of typed configuration keys, each built once in the static initializer from
 * one ConfigBuilder, with a name and a long or String default. The ConfigSource getters read a
 * key's current value through ConfigKey.get() and cast it to Long or String. All keys are static
 * finals assigned during class initialization, so they exist before any getter can run. The
 * instance itself holds no state, so every instance reads the same keys.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class ConfigKeys implements ConfigSource
{
    /**
     * Each key below is assigned exactly once in the static initializer, so all are non-null once
     * the class has loaded, and the getters rely on that.
     */
    public static final ConfigKey POLL_INTERVAL_MS;
    public static final ConfigKey REFRESH_PERIOD_MS;
    public static final ConfigKey RETRY_BASE_DELAY_MS;
    public static final ConfigKey DAILY_PERIOD_MS;
    public static final ConfigKey SPARE_TEXT_FLAG;
    public static final ConfigKey FALLBACK_ENDPOINT;
    public static final ConfigKey REGION_KEY;
    public static final ConfigKey BACKOFF_MS;
    public static final ConfigKey SERVER_URL;
    public static final ConfigKey SPARE_ZERO_FLAG;
    public static final ConfigKey MAX_THREADS;
    public static final ConfigKey MIN_BATCH_SIZE;
    public static final ConfigKey MAX_BATCH_SIZE;
    public static final ConfigKey MAX_CACHE_SIZE;
    public static final ConfigKey FLUSH_THRESHOLD;
    public static final ConfigKey QUEUE_LIMIT;
    public static final ConfigKey RETRY_LIMIT;
    public static final ConfigKey RETENTION_DAYS;
    public static final ConfigKey SESSION_TIMEOUT_MS;
    public static final ConfigKey DELAY_MS;
    public static final ConfigKey CACHE_TTL_MS;
    public static final ConfigKey API_KEY;
    public static final ConfigKey UPLOAD_TIMEOUT_MS;
    public static final ConfigKey WEEKLY_PERIOD_MS;
    public static final ConfigKey SPARE_HOUR_FLAG;
    public static final ConfigKey REQUEST_TIMEOUT_MS;
    public static final ConfigKey OTHER_SPARE_TEXT_FLAG;
    public static final ConfigKey USER_AGENT;
    public static final ConfigKey DAY_PERIOD_MS;
    public static final ConfigKey LOG_ENDPOINT;
    public static final ConfigKey COUNTRY_CODE;
    public static final ConfigKey CDN_URL;
    public static final ConfigKey DIAG_URL;
    public static final ConfigKey WEEK_PERIOD_MS;
    public static final ConfigKey TWO_HOUR_MS;
    public static final ConfigKey HALF_DAY_MS;
    public static final ConfigKey PING_INTERVAL_MS;
    public static final ConfigKey HOUR_CACHE_MS;
    public static final ConfigKey BUFFER_SIZE;
    public static final ConfigKey MIN_EVENT_COUNT;
    public static final ConfigKey EVENT_BATCH_DELAY;
    public static final ConfigKey HEARTBEAT_MS;
    public static final ConfigKey TICK_MS;
    public static final ConfigKey MAX_FILE_BYTES;
    public static final ConfigKey MAX_EVENT_BYTES;
    public static final ConfigKey MONTH_PERIOD_MS;
    public static final ConfigKey MAX_ATTEMPTS;
    public static final ConfigKey CHUNK_SIZE;
    public static final ConfigKey MAX_REDIRECTS;
    public static final ConfigKey HALF_HOUR_MS;
    public static final ConfigKey REGION_HOST;
    public static final ConfigKey HOURLY_TASK_MS;
    public static final ConfigKey VERSION_TAG;
    
    /**
     * Every long getter has this shape: the result of get() is cast to Long and auto-unboxed, so a
     * null value throws NullPointerException and a non-Long value throws ClassCastException
     * instead of falling back to the default.
     */
    @Override
    public final long getRequestTimeoutMs() {
        return (Long) REQUEST_TIMEOUT_MS.get();
    }
    
    @Override
    public final String getApiKey() {
        // String getters cast without unboxing, so a null from get() reaches the caller as null;
        // only a value of another type fails, with ClassCastException.
        return (String) API_KEY.get();
    }
    
    @Override
    public final long getHourCacheMs() {
        return (Long) HOUR_CACHE_MS.get();
    }
    
    @Override
    public final long getMonthPeriodMs() {
        return (Long) MONTH_PERIOD_MS.get();
    }
    
    @Override
    public final long getBufferSize() {
        return (Long) BUFFER_SIZE.get();
    }
    
    @Override
    public final String getUserAgent() {
        return (String) USER_AGENT.get();
    }
    
    @Override
    public final long getMaxAttempts() {
        return (Long) MAX_ATTEMPTS.get();
    }
    
    @Override
    public final String getRegionKey() {
        return (String) REGION_KEY.get();
    }
    
    @Override
    public final long getMaxFileBytes() {
        return (Long) MAX_FILE_BYTES.get();
    }
    
    @Override
    public final String getRegionHost() {
        return (String) REGION_HOST.get();
    }
    
    @Override
    public final String getServerUrl() {
        return (String) SERVER_URL.get();
    }
    
    @Override
    public final long getPingIntervalMs() {
        return (Long) PING_INTERVAL_MS.get();
    }
    
    @Override
    public final long getMaxEventBytes() {
        return (Long) MAX_EVENT_BYTES.get();
    }
    
    @Override
    public final String getVersionTag() {
        return (String) VERSION_TAG.get();
    }
    
    @Override
    public final long getHourlyTaskMs() {
        return (Long) HOURLY_TASK_MS.get();
    }
    
    @Override
    public final String getCdnUrl() {
        return (String) CDN_URL.get();
    }
    
    @Override
    public final String getFallbackEndpoint() {
        return (String) FALLBACK_ENDPOINT.get();
    }
    
    @Override
    public final String getDiagUrl() {
        return (String) DIAG_URL.get();
    }
    
    @Override
    public final String getLogEndpoint() {
        return (String) LOG_ENDPOINT.get();
    }
    
    @Override
    public final long getHalfHourMs() {
        return (Long) HALF_HOUR_MS.get();
    }
    
    @Override
    public final long getEventBatchDelay() {
        return (Long) EVENT_BATCH_DELAY.get();
    }
    
    @Override
    public final long getDayPeriodMs() {
        return (Long) DAY_PERIOD_MS.get();
    }
    
    @Override
    public final long getMaxCacheSize() {
        return (Long) MAX_CACHE_SIZE.get();
    }
    
    @Override
    public final long getMinBatchSize() {
        return (Long) MIN_BATCH_SIZE.get();
    }
    
    @Override
    public final long getRetryLimit() {
        return (Long) RETRY_LIMIT.get();
    }
    
    @Override
    public final long getRetryBaseDelayMs() {
        return (Long) RETRY_BASE_DELAY_MS.get();
    }
    
    @Override
    public final long getDailyPeriodMs() {
        return (Long) DAILY_PERIOD_MS.get();
    }
    
    @Override
    public final long getBackoffMs() {
        return (Long) BACKOFF_MS.get();
    }
    
    @Override
    public final long getMaxThreads() {
        return (Long) MAX_THREADS.get();
    }
    
    @Override
    public final long getMaxBatchSize() {
        return (Long) MAX_BATCH_SIZE.get();
    }
    
    @Override
    public final long getUploadTimeoutMs() {
        return (Long) UPLOAD_TIMEOUT_MS.get();
    }
    
    @Override
    public final long getFlushThreshold() {
        return (Long) FLUSH_THRESHOLD.get();
    }
    
    @Override
    public final long getWeeklyPeriodMs() {
        return (Long) WEEKLY_PERIOD_MS.get();
    }
    
    @Override
    public final long getCacheTtlMs() {
        return (Long) CACHE_TTL_MS.get();
    }
    
    @Override
    public final long getQueueLimit() {
        return (Long) QUEUE_LIMIT.get();
    }
    
    @Override
    public final long getSessionTimeoutMs() {
        return (Long) SESSION_TIMEOUT_MS.get();
    }
    
    @Override
    public final long getDelayMs() {
        return (Long) DELAY_MS.get();
    }
    
    @Override
    public final long getRetentionDays() {
        return (Long) RETENTION_DAYS.get();
    }
    
    @Override
    public final long getTwoHourMs() {
        return (Long) TWO_HOUR_MS.get();
    }
    
    @Override
    public final long getHalfDayMs() {
        return (Long) HALF_DAY_MS.get();
    }
    
    @Override
    public final long getHeartbeatMs() {
        return (Long) HEARTBEAT_MS.get();
    }
    
    @Override
    public final long getTickMs() {
        return (Long) TICK_MS.get();
    }
    
    @Override
    public final long getWeekPeriodMs() {
        return (Long) WEEK_PERIOD_MS.get();
    }
    
    @Override
    public final long getMinEventCount() {
        return (Long) MIN_EVENT_COUNT.get();
    }
    
    @Override
    public final long getChunkSize() {
        return (Long) CHUNK_SIZE.get();
    }
    
    @Override
    public final String getCountryCode() {
        return (String) COUNTRY_CODE.get();
    }
    
    @Override
    public final long getMaxRedirects() {
        return (Long) MAX_REDIRECTS.get();
    }
    
    @Override
    public final long getPollIntervalMs() {
        return (Long) POLL_INTERVAL_MS.get();
    }
    
    @Override
    public final long getRefreshPeriodMs() {
        return (Long) REFRESH_PERIOD_MS.get();
    }
    
    static {
        // This one builder creates every key, so all keys share the scope from ConfigScope.of and
        // whatever withOptions() and withDefaults() set up; it has to exist before the first
        // createLongKey or createStringKey call.
        final ConfigBuilder builder = new ConfigBuilder(ConfigScope.of(NativeStringDecoder.decrypt("H2fFR"))).withOptions().withDefaults();
        // createLongKey takes a key name and a long default; 10000L is 10 seconds in milliseconds.
        POLL_INTERVAL_MS = builder.createLongKey(NativeStringDecoder.decrypt("H2fFZ"), 10000L);
        // 3600000 = 60 × 60 × 1000, one hour; SPARE_HOUR_FLAG, HOUR_CACHE_MS and HOURLY_TASK_MS
        // use the same number.
        REFRESH_PERIOD_MS = builder.createLongKey(NativeStringDecoder.decrypt("H2fFD"), 3600000L);
        RETRY_BASE_DELAY_MS = builder.createLongKey(NativeStringDecoder.decrypt("H2fFb"), 100L);
        // 86400000 = 24 × 3600000, one day. CACHE_TTL_MS and DAY_PERIOD_MS use the same number,
        // but they are separate keys, so overriding one leaves the others at their defaults.
        DAILY_PERIOD_MS = builder.createLongKey(NativeStringDecoder.decrypt("H2fFi"), 86400000L);
        // createStringKey takes a name and a String default, both produced by
        // NativeStringDecoder.decrypt when the class loads.
        SPARE_TEXT_FLAG = builder.createStringKey(NativeStringDecoder.decrypt("H2fFw"), NativeStringDecoder.decrypt("H2fFT"));
        FALLBACK_ENDPOINT = builder.createStringKey(NativeStringDecoder.decrypt("H2fFq"), NativeStringDecoder.decrypt("H2fFs"));
        // The region key's name and default are kept in locals because the default is reused for
        // DIAG_URL further down. Moving that line above these locals would not compile.
        final String regionKeyName = NativeStringDecoder.decrypt("H2fFj");
        final String regionKeyDefault = NativeStringDecoder.decrypt("H2fFY");
        REGION_KEY = builder.createStringKey(regionKeyName, regionKeyDefault);
        BACKOFF_MS = builder.createLongKey(NativeStringDecoder.decrypt("H2fF5"), 1000L);
        SERVER_URL = builder.createStringKey(NativeStringDecoder.decrypt("H2fFd"), NativeStringDecoder.decrypt("H2fF2"));
        SPARE_ZERO_FLAG = builder.createLongKey(NativeStringDecoder.decrypt("H2fFS"), 0L);
        MAX_THREADS = builder.createLongKey(NativeStringDecoder.decrypt("H2fFr"), 4L);
        MIN_BATCH_SIZE = builder.createLongKey(NativeStringDecoder.decrypt("H2fFg"), 1L);
        MAX_BATCH_SIZE = builder.createLongKey(NativeStringDecoder.decrypt("H2fFl"), 100L);
        MAX_CACHE_SIZE = builder.createLongKey(NativeStringDecoder.decrypt("H2fF3"), 100000L);
        FLUSH_THRESHOLD = builder.createLongKey(NativeStringDecoder.decrypt("H2fFc"), 50L);
        QUEUE_LIMIT = builder.createLongKey(NativeStringDecoder.decrypt("H2fFF"), 200L);
        RETRY_LIMIT = builder.createLongKey(NativeStringDecoder.decrypt("H2fFv"), 27L);
        RETENTION_DAYS = builder.createLongKey(NativeStringDecoder.decrypt("H2fFm"), 7L);
        // 60000 = 60 × 1000, one minute.
        SESSION_TIMEOUT_MS = builder.createLongKey(NativeStringDecoder.decrypt("H2fFA"), 60000L);
        DELAY_MS = builder.createLongKey(NativeStringDecoder.decrypt("H2fFo"), 500L);
        CACHE_TTL_MS = builder.createLongKey(NativeStringDecoder.decrypt("H2fF0"), 86400000L);
        API_KEY = builder.createStringKey(NativeStringDecoder.decrypt("H2fFe"), NativeStringDecoder.decrypt("H2fFP"));
        UPLOAD_TIMEOUT_MS = builder.createLongKey(NativeStringDecoder.decrypt("H2fFt"), 10000L);
        // 604800000 = 7 × 86400000, one week; WEEK_PERIOD_MS repeats the value.
        WEEKLY_PERIOD_MS = builder.createLongKey(NativeStringDecoder.decrypt("H2fFK"), 604800000L);
        SPARE_HOUR_FLAG = builder.createLongKey(NativeStringDecoder.decrypt("H2fFI"), 3600000L);
        REQUEST_TIMEOUT_MS = builder.createLongKey(NativeStringDecoder.decrypt("H2fF9"), 5000L);
        OTHER_SPARE_TEXT_FLAG = builder.createStringKey(NativeStringDecoder.decrypt("H2fFO"), NativeStringDecoder.decrypt("H2fFC"));
        // userAgentDefault is kept in a local because CDN_URL takes the same default later.
        final String userAgentName = NativeStringDecoder.decrypt("H2fFQ");
        final String userAgentDefault = NativeStringDecoder.decrypt("H2fFV");
        USER_AGENT = builder.createStringKey(userAgentName, userAgentDefault);
        DAY_PERIOD_MS = builder.createLongKey(NativeStringDecoder.decrypt("H2fF8"), 86400000L);
        LOG_ENDPOINT = builder.createStringKey(NativeStringDecoder.decrypt("H2fFJ"), NativeStringDecoder.decrypt("H2fFz"));
        COUNTRY_CODE = builder.createStringKey(NativeStringDecoder.decrypt("H2fFB"), NativeStringDecoder.decrypt("H2fFW"));
        // CDN_URL reuses userAgentDefault, so unless it is overridden it yields the same string as
        // USER_AGENT.
        CDN_URL = builder.createStringKey(NativeStringDecoder.decrypt("H2fF4"), userAgentDefault);
        // DIAG_URL likewise defaults to the same string as REGION_KEY.
        DIAG_URL = builder.createStringKey(NativeStringDecoder.decrypt("H2fFx"), regionKeyDefault);
        WEEK_PERIOD_MS = builder.createLongKey(NativeStringDecoder.decrypt("H2fFh"), 604800000L);
        // 7200000 = 2 × 3600000, two hours.
        TWO_HOUR_MS = builder.createLongKey(NativeStringDecoder.decrypt("H2fFU"), 7200000L);
        // 43200000 = 12 × 3600000, half a day.
        HALF_DAY_MS = builder.createLongKey(NativeStringDecoder.decrypt("H2fFN"), 43200000L);
        // 15000 ms is 15 seconds.
        PING_INTERVAL_MS = builder.createLongKey(NativeStringDecoder.decrypt("H2fvX"), 15000L);
        HOUR_CACHE_MS = builder.createLongKey(NativeStringDecoder.decrypt("H2fvH"), 3600000L);
        // 65536 = 64 × 1024 = 2^16; CHUNK_SIZE takes the same default.
        BUFFER_SIZE = builder.createLongKey(NativeStringDecoder.decrypt("H2fva"), 65536L);
        MIN_EVENT_COUNT = builder.createLongKey(NativeStringDecoder.decrypt("H2fvk"), 100L);
        EVENT_BATCH_DELAY = builder.createLongKey(NativeStringDecoder.decrypt("H2fvf"), 500L);
        HEARTBEAT_MS = builder.createLongKey(NativeStringDecoder.decrypt("H2fvu"), 1000L);
        TICK_MS = builder.createLongKey(NativeStringDecoder.decrypt("H2fvL"), 1000L);
        MAX_FILE_BYTES = builder.createLongKey(NativeStringDecoder.decrypt("H2fvE"), 100000L);
        MAX_EVENT_BYTES = builder.createLongKey(NativeStringDecoder.decrypt("H2fv6"), 50000L);
        // 2419200000 = 28 × 86400000, 28 days. That is above Integer.MAX_VALUE (2147483647), so
        // the literal needs its L suffix to compile, and every getter returns long.
        MONTH_PERIOD_MS = builder.createLongKey(NativeStringDecoder.decrypt("H2fv1"), 2419200000L);
        MAX_ATTEMPTS = builder.createLongKey(NativeStringDecoder.decrypt("H2fvy"), 10L);
        CHUNK_SIZE = builder.createLongKey(NativeStringDecoder.decrypt("H2fvn"), 65536L);
        MAX_REDIRECTS = builder.createLongKey(NativeStringDecoder.decrypt("H2fvG"), 6L);
        // 1800000 = 30 × 60 × 1000, half an hour.
        HALF_HOUR_MS = builder.createLongKey(NativeStringDecoder.decrypt("H2fv7"), 1800000L);
        REGION_HOST = builder.createStringKey(NativeStringDecoder.decrypt("H2fvp"), NativeStringDecoder.decrypt("H2fvM"));
        HOURLY_TASK_MS = builder.createLongKey(NativeStringDecoder.decrypt("H2fvR"), 3600000L);
        // The order of these assignments is free except for the two locals, which must be declared
        // before CDN_URL and DIAG_URL use them.
        VERSION_TAG = builder.createStringKey(NativeStringDecoder.decrypt("H2fvZ"), NativeStringDecoder.decrypt("H2fvD"));
    }
}
