/*
 * Resolves a flag value. A non-null argument wins; otherwise the value comes from the Generator
 * source. The main thread is served only a value refreshed earlier. Off the main thread, resolve
 * first refreshes refreshedValue on every FlagCache from SettingsRegistry.getSettings(), writing
 * each under GLOBAL_LOCK, and then generates this flag's own value.
 */
package norterio;

import java.util.List;

/**
 * Represents a cached flag.
 * 表示缓存标志。
 *
 */
public final class FlagCache {
    public static final Object GLOBAL_LOCK = new Object();
    public final Object instanceLock = new Object();

    public final String name;
    public final Object defaultValue;
    public final Object fallbackValue;
    public final Generator source;

    public volatile Object cachedValue = null;

    /**
     * Written only by a worker-thread refresh. Main-thread calls to resolve return it, or
     * defaultValue while it is still null.
     */
    public volatile Object refreshedValue = null;

    public FlagCache(String name, Object defaultValue, Object fallbackValue, Generator source, FlagCacheOptions options) {
        this(name, defaultValue, fallbackValue, source);
    }

    public FlagCache(String name, Object defaultValue, Object fallbackValue, Generator source) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.fallbackValue = fallbackValue;
        this.source = source;
    }


    public final String getName() {
        return name;
    }


    public final Object resolve(Object obj) {
        synchronized (instanceLock) {
        }
        if (obj != null) {
            return obj;
        }
        if (FlagContext.context == null) {
            return defaultValue;
        }
        synchronized (GLOBAL_LOCK) {
            if (ThreadChecks.isMainThread()) {
                return refreshedValue == null ? defaultValue : refreshedValue;
            }
        }
        // A SecurityException from the registry or from any generator ends the whole refresh loop.
        // An IllegalStateException from one generator sets only that flag's refreshedValue to
        // null.
        try {
            for (FlagCache FlagCache : (List<FlagCache>) SettingsRegistry.getSettings()) {
                if (ThreadChecks.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object generate = null;

                try {
                    if (FlagCache.source != null) {
                        generate = FlagCache.source.generate();
                    }

                } catch (IllegalStateException ignored) {
                }
                synchronized (GLOBAL_LOCK) {
                    FlagCache.refreshedValue = generate;
                }
            }
        } catch (SecurityException ignored) {
        }
        if (source == null) {
            return defaultValue;
        }
        // This result is generated fresh rather than read from refreshedValue. A SecurityException
        // or IllegalStateException from the generator yields defaultValue.
        try {
            return source.generate();
        } catch (SecurityException e) {
            return defaultValue;
        } catch (IllegalStateException e) {
            return defaultValue;
        }
    }
}
