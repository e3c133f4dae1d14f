/*
 * Records analytics events and user properties, tracks consent, and drives deferred uploads, using
 * the prefs, task queue, logger, clock and event store provided by MeasurementBase. Public entry
 * points mostly validate input on the caller's thread, then post a task to the task queue. That
 * task later calls back into the methods guarded by checkMainThread, such as dispatchEvent and
 * recordUserProperty, which write to the event store. Consent state is read and replaced under
 * lock. Uploads go through a queue ordered by timestamp, and batchInFlight lets only one fetch be
 * outstanding at a time. Registered observers get a copy of each stored event unless it came from
 * the internal origin.
 */
package norterio;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import app.strings.NativeStringDecoder;

public final class AppMeasurementImpl extends MeasurementBase {
    /**
     * Removed from the application's activity lifecycle callbacks by unregisterLifecycleCallbacks,
     * but only when it is non-null and the application context really is an Application.
     */
    public LifecycleCallbacks lifecycleCallbacks;
    /**
     * When non-null, dispatchEvent hands client events whose name and origin are not internal to
     * this interceptor and returns without storing them. setEventInterceptor allows only one
     * distinct non-null interceptor at a time.
     */
    public EventInterceptor eventInterceptor;
    /**
     * Created lazily by getPendingUploads and ordered by ascending timestamp. Read it through that
     * getter, because this field can still be null.
     */
    public PriorityQueue pendingUploads;
    /**
     * Created once by retryUpload on the delayed-retry path and reused for later retries.
     */
    public DelayedTask uploadTask;
    /**
     * Built once by registerPrefsListener. It is held in a field because Android's
     * SharedPreferences keeps change listeners only weakly.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener prefsListener;
    public DelayedTask prefsTask;
    /**
     * Set to true before the reflective attempt, so the optional class is looked up at most once
     * per instance, even when the lookup or the call fails.
     */
    public boolean tagManagerLoaded;
    /**
     * A copy-on-write set, so dispatchEvent can iterate over it while observers are registered or
     * removed from other threads. Set semantics make a duplicate registration return false, which
     * then gets logged.
     */
    public final Set eventListeners = new CopyOnWriteArraySet();
    /**
     * Guards the read-compare-replace of consentSettings in setConsentSettings, so two concurrent
     * updates cannot merge against the same previous value.
     */
    public final Object lock = new Object();
    /**
     * True while uploadNextEvent waits on a fetch. It stays true until a null fetch resets it or
     * clearBatchInFlight is called, and it keeps further uploads from starting.
     */
    public boolean batchInFlight = false;
    /**
     * Starts true, is set to the inverse of measurement-enabled by resetAnalyticsData, and is
     * cleared by initializeAppSettings. syncConsentSettings runs the startup path only while this
     * flag is true and measurement is enabled.
     */
    public boolean dataCollectionActive = true;
    /**
     * Receives the numeric validation error codes that EventHelper.reportError raises from this
     * class, such as 26 and 27 for default parameters and 2 or 13 for event names.
     */
    public final ServiceListener serviceListener = new BundleEventLogger(this);
    /**
     * Cleared whenever an accepted consent change needs a reset.
     */
    public final AtomicReference currentScreenName = new AtomicReference(null);
    public final DataHelper dataHelper;
    /**
     * Replaced only inside the lock in setConsentSettings. Each accepted update is merged with the
     * previous value rather than overwriting it.
     */
    public ConsentSettings consentSettings = ConsentSettings.DEFAULT;
    /**
     * Starts at -1, so the first call to applyConsentSettings with a non-negative timestamp is
     * newer and is not rejected as stale.
     */
    public long lastConsentTimestamp = -1;
    /**
     * Each accepted consent change takes the next value from this counter and passes it to the
     * consent task it schedules, which gives every change a distinct, increasing id.
     */
    public final AtomicLong nextRunId = new AtomicLong(0);

    public static DelayedTask getUploadTask(AppMeasurementImpl appMeasurementImpl) {
        return appMeasurementImpl.uploadTask;
    }

    /**
     * Forwards to setDataCollectionEnabled with persistDefault set to true, so the value is also
     * stored as the collection default.
     */
    public static void applyDataCollectionEnabled(AppMeasurementImpl appMeasurementImpl, Boolean enabled, boolean persist) {
        appMeasurementImpl.setDataCollectionEnabled(enabled, true);
    }

    /**
     * Applies the consent state on the thread that checkMainThread requires. When the timestamp is
     * no newer than the last one applied and ConsentSettings.sameValue holds for the stored code
     * and the incoming code, the update is logged as stale and dropped. For example, with
     * lastConsentTimestamp 100, an update at 90 with a matching code is ignored, while one at 110
     * goes on to the prefs. The timestamp is advanced only after the prefs accept the settings. A
     * refusal from the prefs is logged along with the rejected code.
     */
    public static void applyConsentSettings(AppMeasurementImpl appMeasurementImpl, ConsentSettings consentSettings, long timestamp, boolean collectionEnabled, boolean resetSession) {
        appMeasurementImpl.checkMainThread();
        appMeasurementImpl.checkStarted();
        ConsentSettings storedSettings = appMeasurementImpl.getPrefs().getConsentSettings();
        if (timestamp <= appMeasurementImpl.lastConsentTimestamp && ConsentSettings.sameValue(storedSettings.getCode(), consentSettings.getCode())) {
            appMeasurementImpl.getLogger().getWarningLogger().logWithArg(NativeStringDecoder.decrypt("H2u7K"), consentSettings);
        } else if (appMeasurementImpl.getPrefs().setConsentSettings(consentSettings)) {
            appMeasurementImpl.lastConsentTimestamp = timestamp;
            appMeasurementImpl.getEventStore().setCollectionEnabled(collectionEnabled);
            if (resetSession) {
                appMeasurementImpl.getEventStore().resetSessionState(new AtomicReference());
            }
        } else {
            EventLogger warningLogger = appMeasurementImpl.getLogger().getWarningLogger();
            Integer code = consentSettings.getCode();
            warningLogger.logWithArg(NativeStringDecoder.decrypt("H2u7I"), code);
        }
    }

    /**
     * Resets the batch flag in DataHelper when ad storage or analytics storage differs from the
     * previous settings, either in the explicit values or in the defaults. Each comparison gets
     * its own array of the two consent types.
     */
    public static void onConsentChanged(AppMeasurementImpl appMeasurementImpl, ConsentSettings consentSettings, ConsentSettings previousSettings) {
        ConsentSettings.ConsentType[] consentTypeArr = new ConsentSettings.ConsentType[2];
        consentTypeArr[0] = ConsentSettings.ConsentType.AD_STORAGE;
        consentTypeArr[1] = ConsentSettings.ConsentType.ANALYTICS_STORAGE;
        ConsentSettings.ConsentType[] consentTypeArr2 = new ConsentSettings.ConsentType[2];
        consentTypeArr2[0] = ConsentSettings.ConsentType.AD_STORAGE;
        consentTypeArr2[1] = ConsentSettings.ConsentType.ANALYTICS_STORAGE;
        boolean differsFor = consentSettings.differsFor(previousSettings, consentTypeArr);
        if (consentSettings.differsForDefaults(previousSettings, consentTypeArr2) || differsFor) {
            appMeasurementImpl.getDataHelper().resetBatchInFlight();
        }
    }

    /**
     * Clears the in-flight flag so that the next uploadNextEvent call can poll another pending
     * upload. The boolean argument is not read.
     */
    public static void clearBatchInFlight(AppMeasurementImpl appMeasurementImpl, boolean unused) {
        appMeasurementImpl.batchInFlight = false;
    }

    public static void runConsentSync(AppMeasurementImpl appMeasurementImpl) {
        appMeasurementImpl.syncConsentSettings();
    }

    public AppMeasurementImpl(MeasurementManager measurementManager) {
        super(measurementManager);
        this.dataHelper = new DataHelper(measurementManager);
    }

    @Override
    public final boolean requiresInitialization() {
        return false;
    }

    /**
     * Blocks the calling thread until FieldTask fills the reference or 5000 elapses, so it refuses
     * to run on the thread LoadCheck reports as main and when the task queue has stopped,
     * returning an empty map in both cases. A null list means the task gave no result, and that is
     * logged together with the includeInternal flag. Records with a null value are left out of the
     * map.
     */
    public final Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        if (getTaskQueue().checkStopped()) {
            getLogger().getErrorLogger().log(NativeStringDecoder.decrypt("H2u79"));
            return Collections.emptyMap();
        } else if (LoadCheck.isMainThread()) {
            getLogger().getErrorLogger().log(NativeStringDecoder.decrypt("H2u7O"));
            return Collections.emptyMap();
        } else {
            AtomicReference atomicReference = new AtomicReference();
            this.manager.getTaskQueue().runWithTimeout(atomicReference, 5000, NativeStringDecoder.decrypt("H2u7C"), new FieldTask(this, atomicReference, null, origin, prefix, includeInternal));
            List<UserPropertyRecord> list = (List) atomicReference.get();
            if (list == null) {
                EventLogger errorLogger = getLogger().getErrorLogger();
                Boolean valueOf = Boolean.valueOf(includeInternal);
                errorLogger.logWithArg(NativeStringDecoder.decrypt("H2u7Q"), valueOf);
                return Collections.emptyMap();
            }
            CompactMap arrayMap = new CompactMap(list.size());
            for (UserPropertyRecord userPropertyRecord : list) {
                Object value = userPropertyRecord.getValue();
                if (value != null) {
                    arrayMap.put(userPropertyRecord.name, value);
                }
            }
            return arrayMap;
        }
    }

    /**
     * Stamps the event with the clock's current time and goes through queueEvent, so the event is
     * treated as trusted and as coming from the client.
     */
    public final void logEvent(String origin, String name, Bundle params) {
        checkMainThread();
        queueEvent(origin, name, getClock().currentTimeMillis(), params);
    }

    /**
     * Clears the session timer, the stored identifier, counters, cached values and default event
     * parameters, and records the reset time in the prefs. When clearStore is true, the event
     * store is wiped as well.
     */
    public final void resetAnalyticsData(long timestamp, boolean clearStore) {
        checkMainThread();
        checkStarted();
        getLogger().getDebugLogger().log(NativeStringDecoder.decrypt("H2u7V"));
        SessionTracker sessionTracker = getSessionTracker();
        sessionTracker.checkMainThread();
        sessionTracker.timer.reset();
        // Resetting the batch flag depends on both the compile-time flag and the BATCH_RESET
        // config setting. Either one being off skips it.
        if (BatchResetFlags.isEnabled() && getConfig().isEnabled(SettingsRegistry.BATCH_RESET)) {
            getDataHelper().resetBatchInFlight();
        }
        boolean measurementEnabled = this.manager.isMeasurementEnabled();
        PrefsStore prefs = getPrefs();
        prefs.resetTime.set(timestamp);
        // The identifier is cleared only when one is stored, which avoids a write when it is
        // already empty.
        if (!TextUtils.isEmpty(prefs.getPrefs().storedIdentifier.get())) {
            prefs.storedIdentifier.set(null);
        }
        if (SessionTimerFlags.isEnabled() && prefs.getConfig().isEnabled(SettingsRegistry.SESSION_TIMER_RESET)) {
            prefs.pendingTimestamp.set(0L);
        }
        prefs.pendingCounter.set(0L);
        // When deactivation is not locked, the prefs are marked deactivated exactly when
        // measurement is disabled.
        if (!prefs.getConfig().isDeactivationLocked()) {
            prefs.setDeactivated(!measurementEnabled);
        }
        prefs.cachedValue.set(null);
        prefs.cachedTimestamp.set(0L);
        prefs.defaultEventParams.set(null);
        if (clearStore) {
            getEventStore().clear();
        }
        if (SessionTimerFlags.isEnabled() && getConfig().isEnabled(SettingsRegistry.SESSION_TIMER_RESET)) {
            getSessionTracker().sessionTimer.cancel();
        }
        // Turns the flag on only when measurement is currently disabled. A later
        // syncConsentSettings call, made after measurement is enabled again, will then run
        // initializeAppSettings and the startup task once more.
        this.dataCollectionActive = !measurementEnabled;
    }

    /**
     * Merges the given keys into the stored default parameters rather than replacing them. A null
     * bundle wipes every default by storing an empty one.
     */
    public final void setDefaultEventParameters(Bundle bundle) {
        if (bundle == null) {
            getPrefs().defaultEventParams.set(new Bundle());
            return;
        }
        Bundle defaults = getPrefs().defaultEventParams.get();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Only null, String, Long and Double values are accepted. A null value removes the
            // key, but an internal name is skipped even when its value is null. Bundle values
            // raise error 27, and any other type is only logged.
            if (value == null || (value instanceof String) || (value instanceof Long) || (value instanceof Double)) {
                if (EventHelper.isInternalName(key)) {
                    getLogger().getVerboseLogger().logWithArg(NativeStringDecoder.decrypt("H2u7B"), key);
                } else if (value == null) {
                    defaults.remove(key);
                } else if (getEventHelper().isValidParamValue(NativeStringDecoder.decrypt("H2u7W"), key, getConfig().getMaxParamValueLength(null, false), value)) {
                    getEventHelper().putParam(defaults, key, value);
                }
            } else if (getEventHelper().isBundleValue(value)) {
                getEventHelper().reportError(this.serviceListener, 27, null, null, 0);
                getLogger().getVerboseLogger().logWithArgs(NativeStringDecoder.decrypt("H2u7z"), key, value);
            } else {
                getLogger().getVerboseLogger().logWithArgs(NativeStringDecoder.decrypt("H2u7z"), key, value);
            }
        }
        // Going over the configured maximum count reports error 26 and logs it, yet the merged
        // defaults are still saved. The defaults are written to the prefs first and then pushed to
        // the event store, so both hold the same bundle.
        if (getEventHelper().exceedsParamCount(defaults, getConfig().getMaxDefaultParams())) {
            getEventHelper().reportError(this.serviceListener, 26, null, null, 0);
            getLogger().getVerboseLogger().log(NativeStringDecoder.decrypt("H2u74"));
        }
        getPrefs().defaultEventParams.set(defaults);
        getEventStore().setDefaultEventParams(defaults);
    }

    /**
     * Extracts ConsentSettings from the bundle and applies them with runNow set to false. When the
     * consent payload feature is off, the settings are applied even if they carry no consent, and
     * setConsentSettings decides whether to drop them. When it is on, they are applied only if
     * they carry some consent, a present payload is dispatched on the task queue, and an optional
     * boolean flag is stored as a user property. Source -30, used by handleDeepLinkRetrieval,
     * picks a different origin for that property.
     */
    public final void applyConsentBundle(Bundle bundle, int source, long timestamp) {
        checkStarted();
        String extractSource = ConsentSettings.extractSource(bundle);
        if (extractSource != null) {
            getLogger().getVerboseLogger().logWithArg(NativeStringDecoder.decrypt("H2u7x"), extractSource);
            getLogger().getVerboseLogger().log(NativeStringDecoder.decrypt("H2u7h"));
        }
        ConsentSettings fromBundle = ConsentSettings.fromBundle(bundle, source);
        if (!ConsentFlags.isEnabled() || !getConfig().isEnabled(SettingsRegistry.CONSENT_PAYLOAD)) {
            setConsentSettings(fromBundle, timestamp, false);
            return;
        }
        if (fromBundle.hasAnyConsent()) {
            setConsentSettings(fromBundle, timestamp, false);
        }
        ConsentPayload parse = ConsentPayload.parse(bundle, source);
        if (parse.isPresent()) {
            dispatchConsentTask(parse, false);
        }
        Boolean parseFlag = ConsentPayload.parseFlag(bundle);
        if (parseFlag != null) {
            setUserProperty(source == -30 ? NativeStringDecoder.decrypt("H2u7U") : NativeStringDecoder.decrypt("H2u7N"), NativeStringDecoder.decrypt("H2upX"), parseFlag.toString(), false);
        }
    }

    /**
     * Works on a copy, so the caller's bundle is never modified. A value passed under the first
     * key is logged and removed, and the putDefault calls then give every expected key a typed
     * default. Two string fields must be non-empty and the value must be non-null, otherwise the
     * Preconditions2 checks fail. Name, value and normalization errors are logged and end the
     * call, and only a fully valid bundle is posted as a BundleTask.
     */
    public final void setConditionalUserProperty(Bundle bundle, long timestamp) {
        Preconditions2.checkNotNull(bundle);
        Bundle bundle2 = new Bundle(bundle);
        String decrypt = NativeStringDecoder.decrypt("H2upH");
        if (!TextUtils.isEmpty(bundle2.getString(decrypt))) {
            getLogger().getNoticeLogger().log(NativeStringDecoder.decrypt("H2upa"));
        }
        bundle2.remove(decrypt);
        Preconditions2.checkNotNull(bundle2);
        Bundles2.putDefault(bundle2, NativeStringDecoder.decrypt("H2upH"), String.class, null);
        Bundles2.putDefault(bundle2, NativeStringDecoder.decrypt("H2upk"), String.class, null);
        Bundles2.putDefault(bundle2, NativeStringDecoder.decrypt("H2upf"), String.class, null);
        Bundles2.putDefault(bundle2, NativeStringDecoder.decrypt("H2upu"), Object.class, null);
        Bundles2.putDefault(bundle2, NativeStringDecoder.decrypt("H2upL"), String.class, null);
        Bundles2.putDefault(bundle2, NativeStringDecoder.decrypt("H2upE"), Long.class, Long.valueOf(0));
        Bundles2.putDefault(bundle2, NativeStringDecoder.decrypt("H2up6"), String.class, null);
        Bundles2.putDefault(bundle2, NativeStringDecoder.decrypt("H2up1"), Bundle.class, null);
        Bundles2.putDefault(bundle2, NativeStringDecoder.decrypt("H2upy"), String.class, null);
        Bundles2.putDefault(bundle2, NativeStringDecoder.decrypt("H2upn"), Bundle.class, null);
        Bundles2.putDefault(bundle2, NativeStringDecoder.decrypt("H2upG"), Long.class, Long.valueOf(0));
        Bundles2.putDefault(bundle2, NativeStringDecoder.decrypt("H2up7"), String.class, null);
        Bundles2.putDefault(bundle2, NativeStringDecoder.decrypt("H2upp"), Bundle.class, null);
        Preconditions2.checkNotEmpty(bundle2.getString(NativeStringDecoder.decrypt("H2upf")));
        Preconditions2.checkNotEmpty(bundle2.getString(NativeStringDecoder.decrypt("H2upk")));
        Preconditions2.checkNotNull(bundle2.get(NativeStringDecoder.decrypt("H2upu")));
        // The creation timestamp is written only after the required fields pass their checks, so a
        // bundle that fails them never gets a timestamp.
        bundle2.putLong(NativeStringDecoder.decrypt("H2upM"), timestamp);
        String string = bundle2.getString(NativeStringDecoder.decrypt("H2upf"));
        Object obj = bundle2.get(NativeStringDecoder.decrypt("H2upu"));
        if (getEventHelper().validateUserPropertyName(string) != 0) {
            EventLogger errorLogger = getLogger().getErrorLogger();
            String formattedName = getFormatter().formatUserProperty(string);
            errorLogger.logWithArg(NativeStringDecoder.decrypt("H2upR"), formattedName);
        } else if (getEventHelper().validateUserPropertyValue(string, obj) != 0) {
            EventLogger errorLogger2 = getLogger().getErrorLogger();
            String formattedName2 = getFormatter().formatUserProperty(string);
            errorLogger2.logWithArgs(NativeStringDecoder.decrypt("H2upZ"), formattedName2, obj);
        } else {
            Object normalizedValue = getEventHelper().normalizeUserPropertyValue(string, obj);
            if (normalizedValue == null) {
                EventLogger errorLogger3 = getLogger().getErrorLogger();
                String formattedName3 = getFormatter().formatUserProperty(string);
                errorLogger3.logWithArgs(NativeStringDecoder.decrypt("H2upD"), formattedName3, obj);
                return;
            }
            Bundles2.putValue(bundle2, normalizedValue);
            // Both timeouts must lie between 1 ms and 180 days.
            long j3 = bundle2.getLong(NativeStringDecoder.decrypt("H2upE"));
            // This bound is enforced only when its companion string is non-empty. For example, an
            // empty string with the default value 0 passes, while a non-empty string with 0 is
            // rejected and logged.
            if (!TextUtils.isEmpty(bundle2.getString(NativeStringDecoder.decrypt("H2upL"))) && (j3 > 15552000000L || j3 < 1)) {
                EventLogger errorLogger4 = getLogger().getErrorLogger();
                String formattedName4 = getFormatter().formatUserProperty(string);
                errorLogger4.logWithArgs(NativeStringDecoder.decrypt("H2upb"), formattedName4, Long.valueOf(j3));
                return;
            }
            long j4 = bundle2.getLong(NativeStringDecoder.decrypt("H2upG"));
            // This bound is checked unconditionally. Its putDefault value of 0 is below 1, so a
            // bundle that leaves the field unset is always rejected.
            if (j4 > 15552000000L || j4 < 1) {
                EventLogger errorLogger5 = getLogger().getErrorLogger();
                String formattedName5 = getFormatter().formatUserProperty(string);
                errorLogger5.logWithArgs(NativeStringDecoder.decrypt("H2upi"), formattedName5, Long.valueOf(j4));
                return;
            }
            getTaskQueue().execute(new BundleTask(this, bundle2));
        }
    }

    public final void setDataCollectionEnabledAsync(Boolean enabled) {
        checkStarted();
        getTaskQueue().execute(new ConsentTask(this, enabled));
    }

    /**
     * Stores the setting and, when persistDefault is true, also stores it as the default. Consent
     * is then resynchronized if the manager reports collection enabled or if the caller explicitly
     * passed false. A null value while collection is disabled stores the setting but skips the
     * sync.
     */
    public final void setDataCollectionEnabled(Boolean enabled, boolean persistDefault) {
        checkMainThread();
        checkStarted();
        getLogger().getDebugLogger().logWithArg(NativeStringDecoder.decrypt("H2upw"), enabled);
        getPrefs().setCollectionEnabled(enabled);
        if (persistDefault) {
            getPrefs().setCollectionDefault(enabled);
        }
        if (this.manager.isCollectionEnabled() || (enabled != null && !enabled.booleanValue())) {
            syncConsentSettings();
        }
    }

    public final void setCurrentScreenName(String screenName) {
        this.currentScreenName.set(screenName);
    }

    /**
     * The event is sanitized only when no interceptor is set or when its name is internal. Events
     * that the interceptor will receive are left unsanitized.
     */
    public final void queueEvent(String origin, String name, long timestamp, Bundle params) {
        checkMainThread();
        dispatchEvent(origin, name, timestamp, params, true, this.eventInterceptor == null || EventHelper.isInternalName(name), true, null);
    }

    /**
     * Runs the full pipeline for a single event: measurement and allow-list checks, special
     * handling of the referrer and identifier events, default parameters, name validation, the
     * interceptor hand-off, parameter building, session updates, storage and observer
     * notification. Every early return drops the event without storing it.
     */
    public final void dispatchEvent(String origin, String name, long timestamp, Bundle params, boolean fromClient, boolean sanitize, boolean trusted, String callerId) {
        Preconditions2.checkNotEmpty(origin);
        Preconditions2.checkNotNull(params);
        checkMainThread();
        checkStarted();
        if (!this.manager.isMeasurementEnabled()) {
            getLogger().getDebugLogger().log(NativeStringDecoder.decrypt("H2upT"));
            return;
        }
        // A null allow-list permits every event name. A non-null list drops any name that is not
        // in it.
        List allowedNames = getDataHelper().getAllowedEventNames();
        if (allowedNames != null && !allowedNames.contains(name)) {
            getLogger().getDebugLogger().logWithArgs(NativeStringDecoder.decrypt("H2upq"), name, origin);
            return;
        }
        // Tag Manager is optional; initialize it reflectively once if it is on the classpath.
        if (!this.tagManagerLoaded) {
            this.tagManagerLoaded = true;
            try {
                // In dev mode the class is looked up with the default loader. Otherwise it is
                // loaded and initialized through the app context's class loader. A missing class
                // is logged as a warning, and a failing initialize call is logged as a notice.
                boolean devMode = this.manager.isDevMode();
                String className = NativeStringDecoder.decrypt("H2ups");
                Class<?> tagManagerClass = !devMode ? Class.forName(className, true, getContext().getClassLoader()) : Class.forName(className);
                try {
                    tagManagerClass.getDeclaredMethod("initialize", Context.class).invoke(null, getContext());
                } catch (Exception e) {
                    getLogger().getNoticeLogger().logWithArg("Failed to invoke Tag Manager's initialize() method", e);
                }
            } catch (ClassNotFoundException e) {
                getLogger().getWarningLogger().log(NativeStringDecoder.decrypt("H2upj"));
            }
        }
        // For this event name, the referrer values in the parameters are also recorded as user
        // properties with the current time. The second value is recorded only when the
        // secondary-referrer setting is enabled.
        if (NativeStringDecoder.decrypt("H2upY").equals(name)) {
            String referrerKey = NativeStringDecoder.decrypt("H2up5");
            if (params.containsKey(referrerKey)) {
                String referrer = params.getString(referrerKey);
                long now = getClock().currentTimeMillis();
                recordUserProperty(NativeStringDecoder.decrypt("H2upd"), NativeStringDecoder.decrypt("H2up2"), referrer, now);
            }
            if (ReferrerFlags.isEnabled() && getConfig().isEnabled(SettingsRegistry.SECONDARY_REFERRER)) {
                String secondaryKey = NativeStringDecoder.decrypt("H2upS");
                if (params.containsKey(secondaryKey)) {
                    String secondary = params.getString(secondaryKey);
                    long now = getClock().currentTimeMillis();
                    recordUserProperty(NativeStringDecoder.decrypt("H2upr"), NativeStringDecoder.decrypt("H2upg"), secondary, now);
                }
            }
        }
        // Default parameters are merged only into client events whose names EventHelper accepts
        // for defaults.
        if (fromClient && EventHelper.acceptsDefaultParams(name)) {
            getEventHelper().mergeDefaultParams(params, getPrefs().defaultEventParams.get());
        }
        // Untrusted events, apart from one exempt name, have their names checked here. The code
        // starts at 2, becomes 13 when the name is reserved and not permitted, and becomes 0 only
        // when the name is non-null, allowed and within 40 characters. For example, a 41-character
        // allowed name keeps code 2 and is reported truncated to 40 characters together with its
        // real length of 41.
        if (!trusted && !NativeStringDecoder.decrypt("H2upl").equals(name)) {
            EventHelper eventHelper = this.manager.getEventHelper();
            String nameType = NativeStringDecoder.decrypt("H2up3");
            int errorCode = 2;
            if (eventHelper.checkNameNotNull(nameType, name)) {
                if (!eventHelper.checkEventNameAllowed(nameType, ReservedEventNames.RESERVED, ReservedEventNames.PERMITTED, name)) {
                    errorCode = 13;
                } else if (eventHelper.checkMaxLength(nameType, 40, name)) {
                    errorCode = 0;
                }
            }
            if (errorCode != 0) {
                EventLogger criticalLogger = getLogger().getCriticalLogger();
                String formattedName = getFormatter().formatEventName(name);
                criticalLogger.logWithArg(NativeStringDecoder.decrypt("H2upc"), formattedName);
                this.manager.getEventHelper();
                String truncated = EventHelper.truncate(name, 40, true);
                int length = name != null ? name.length() : 0;
                this.manager.getEventHelper();
                EventHelper.reportError(this.serviceListener, errorCode, NativeStringDecoder.decrypt("H2upF"), truncated, length);
                return;
            }
        }
        // When the parameters carry no screen key, the current session handle is marked as used.
        // The session parameters are then added, treating the event as untrusted only when it
        // comes from the client and is not trusted.
        SessionHandle sessionHandle = getSessionHelper().getHandle(false);
        String screenKey = NativeStringDecoder.decrypt("H2upv");
        if (sessionHandle != null && !params.containsKey(screenKey)) {
            sessionHandle.used = true;
        }
        EventHelper.addSessionParams(sessionHandle, params, fromClient && !trusted);
        boolean internalOrigin = NativeStringDecoder.decrypt("H2upm").equals(origin);
        boolean internalName = EventHelper.isInternalName(name);
        // Client events that are neither internal by name nor from the internal origin go to the
        // interceptor instead of the store. Neither the uploads-enabled check nor the name
        // validation below applies to them.
        if (fromClient && this.eventInterceptor != null && !internalName && !internalOrigin) {
            EventLogger debugLogger = getLogger().getDebugLogger();
            String formattedName = getFormatter().formatEventName(name);
            String formattedParams = getFormatter().formatParams(params);
            debugLogger.logWithArgs(NativeStringDecoder.decrypt("H2upA"), formattedName, formattedParams);
            Preconditions2.checkNotNull(this.eventInterceptor);
            this.eventInterceptor.intercept(origin, name, params, timestamp);
            return;
        }
        // With uploads disabled, the event is dropped silently, without logging.
        if (!this.manager.isUploadsEnabled()) {
            return;
        }
        // Validation after the interceptor hand-off covers every remaining event, trusted ones
        // included. Failures are reported with the callerId attached.
        int nameError = getEventHelper().validateEventName(name);
        if (nameError != 0) {
            EventLogger criticalLogger = getLogger().getCriticalLogger();
            String formattedName = getFormatter().formatEventName(name);
            criticalLogger.logWithArg(NativeStringDecoder.decrypt("H2upo"), formattedName);
            getEventHelper();
            String truncated = EventHelper.truncate(name, 40, true);
            int length = name != null ? name.length() : 0;
            this.manager.getEventHelper();
            EventHelper.reportErrorWithId(this.serviceListener, callerId, nameError, NativeStringDecoder.decrypt("H2up0"), truncated, length);
            return;
        }
        String originKey = NativeStringDecoder.decrypt("H2upt");
        // These keys, which include the origin and screen keys, are passed to buildEventParams as
        // reserved. The origin key is also written into each stored bundle below.
        String[] reservedKeys = new String[]{originKey, NativeStringDecoder.decrypt("H2upe"), screenKey, NativeStringDecoder.decrypt("H2upP")};
        List reservedKeyList = ArrayLists.listOf(reservedKeys);
        Bundle eventParams = getEventHelper().buildEventParams(callerId, name, params, reservedKeyList, trusted);
        Preconditions2.checkNotNull(eventParams);
        SessionHandle currentHandle = getSessionHelper().getHandle(false);
        String engagementEvent = NativeStringDecoder.decrypt("H2upK");
        // The engagement event carries the elapsed time since the previous one. lastElapsed is
        // updated even when no time is added, so the next delta is measured from this event. For
        // example, lastElapsed 1000 and elapsed 4500 add a delta of 3500, while a delta of zero or
        // less adds nothing.
        if (currentHandle != null && engagementEvent.equals(name)) {
            TimeTracker timer = getSessionTracker().timer;
            long elapsed = timer.manager.getClock().elapsedRealtime();
            long delta = elapsed - timer.lastElapsed;
            timer.lastElapsed = elapsed;
            if (delta > 0L) {
                getEventHelper().putEngagementTime(eventParams, delta);
            }
        }
        boolean autoOrigin = NativeStringDecoder.decrypt("H2upI").equals(origin);
        String identifierKey = NativeStringDecoder.decrypt("H2up9");
        // The identifier event from a non-auto origin is trimmed, and a blank identifier becomes
        // null. If the result equals the stored identifier, the whole event is dropped as a
        // duplicate. Otherwise the new value, which may be null, is stored before the event
        // continues.
        if (!autoOrigin && NativeStringDecoder.decrypt("H2upO").equals(name)) {
            BaseComponent component = getEventHelper();
            String identifier = eventParams.getString(identifierKey);
            if (StringChecks.isBlank(identifier)) {
                identifier = null;
            } else if (identifier != null) {
                identifier = identifier.trim();
            }
            if (Objects.equals(identifier, component.getPrefs().storedIdentifier.get())) {
                component.getLogger().getDebugLogger().log(NativeStringDecoder.decrypt("H2upC"));
                return;
            }
            component.getPrefs().storedIdentifier.set(identifier);
        } else if (engagementEvent.equals(name)) {
            String storedIdentifier = getEventHelper().getPrefs().storedIdentifier.get();
            if (!TextUtils.isEmpty(storedIdentifier)) {
                eventParams.putString(identifierKey, storedIdentifier);
            }
        }
        List events = new ArrayList<>();
        events.add(eventParams);
        // Activity is read from the session tracker when the SESSION_ACTIVITY setting is on, and
        // otherwise from the prefs.
        boolean active = getConfig().isEnabled(SettingsRegistry.SESSION_ACTIVITY) ? getSessionTracker().isActive() : getPrefs().active.get();
        // When a pending timestamp exists, the prefs say a reset is due at this timestamp, and the
        // session is active, the three user properties are recorded with null values and the
        // pending counter goes back to zero, all before the event is stored.
        if (getPrefs().pendingTimestamp.get() > 0L && getPrefs().shouldResetAt(timestamp) && active) {
            getLogger().getInfoLogger().log(NativeStringDecoder.decrypt("H2upQ"));
            long now = getClock().currentTimeMillis();
            recordUserProperty(NativeStringDecoder.decrypt("H2upV"), NativeStringDecoder.decrypt("H2up8"), null, now);
            long now2 = getClock().currentTimeMillis();
            recordUserProperty(NativeStringDecoder.decrypt("H2upJ"), NativeStringDecoder.decrypt("H2upz"), null, now2);
            long now3 = getClock().currentTimeMillis();
            recordUserProperty(NativeStringDecoder.decrypt("H2upB"), NativeStringDecoder.decrypt("H2upW"), null, now3);
            getPrefs().pendingCounter.set(0L);
        }
        // A parameter value of exactly 1 schedules the session timer at the event timestamp.
        if (eventParams.getLong(NativeStringDecoder.decrypt("H2up4"), 0L) == 1L) {
            getLogger().getInfoLogger().log(NativeStringDecoder.decrypt("H2upx"));
            this.manager.getSessionTracker().sessionTimer.schedule(timestamp, true);
        }
        // The keys are copied and sorted, so replacing values in eventParams cannot disturb the
        // iteration and the conversion runs in a fixed order. Values that EventHelper can turn
        // into Bundle arrays are stored back as parcelable arrays.
        ArrayList<String> keys = new ArrayList<>(eventParams.keySet());
        Collections.sort(keys);
        for (String key : keys) {
            if (key != null) {
                getEventHelper();
                Bundle[] bundles = EventHelper.toBundleArray(eventParams.get(key));
                if (bundles != null) {
                    eventParams.putParcelableArray(key, bundles);
                }
            }
        }
        for (int i = 0; i < events.size(); i++) {
            Bundle current = (Bundle) events.get(i);
            String eventName = i != 0 ? NativeStringDecoder.decrypt("H2uph") : name;
            current.putString(originKey, origin);
            // Sanitizing can return a different bundle. Storage and the observers both use the
            // returned one.
            if (sanitize) {
                current = getEventHelper().sanitizeBundle(current, null);
            }
            EventParams event = new EventParams(eventName, new BundleWrapper(current), origin, timestamp);
            getEventStore().storeEvent(event, callerId);
            // Events from the internal origin are stored but not passed to observers. Each
            // observer gets its own Bundle copy and the caller's original name.
            if (!internalOrigin) {
                for (EventObserver observer : (Set<EventObserver>) this.eventListeners) {
                    observer.onEvent(origin, name, new Bundle(current), timestamp);
                }
            }
        }
        // After an engagement event is stored, the session tracker is updated with the current
        // elapsed realtime, but only when a session handle exists.
        if (getSessionHelper().getHandle(false) != null && engagementEvent.equals(name)) {
            getSessionTracker().updateSession(true, true, getClock().elapsedRealtime());
        }
    }

    /**
     * Defers the actual write to the task queue. The value is expected to be validated and
     * normalized by the caller, as setUserProperty does.
     */
    public final void postUserProperty(String origin, String name, long timestamp, Object value) {
        getTaskQueue().execute(new EventRunnable(this, origin, name, value, timestamp));
    }

    /**
     * Packs the origin, the current time and, when a name is given, the name and parameters into a
     * new bundle for AppEventTask. A null name sends only the origin and time.
     */
    public final void postAppEvent(String origin, String name, Bundle params) {
        long now = getClock().currentTimeMillis();
        Preconditions2.checkNotEmpty(origin);
        Bundle bundle2 = new Bundle();
        bundle2.putString(NativeStringDecoder.decrypt("H2upU"), origin);
        bundle2.putLong(NativeStringDecoder.decrypt("H2upN"), now);
        if (name != null) {
            bundle2.putString(NativeStringDecoder.decrypt("H2uMX"), name);
            bundle2.putBundle(NativeStringDecoder.decrypt("H2uMH"), params);
        }
        getTaskQueue().execute(new AppEventTask(this, bundle2));
    }

    /**
     * Logged as not from the client, sanitized and trusted, with callerId passed through so that
     * errors and storage can be tied to that caller.
     */
    public final void logEventForCaller(String origin, String name, Bundle params, String callerId) {
        checkInitialized();
        queueEventTask(origin, name, getClock().currentTimeMillis(), params, false, true, true, callerId);
    }

    /**
     * Fills in a default origin and an empty bundle for null inputs. One special name goes to the
     * session helper as a screen event and never reaches the event queue. Sanitizing is skipped
     * only for client events that the interceptor will receive.
     */
    public final void logEventAsync(String origin, String name, Bundle params, boolean trusted, boolean fromClient, long timestamp) {
        if (origin == null) {
            origin = NativeStringDecoder.decrypt("H2uMa");
        }
        if (params == null) {
            params = new Bundle();
        }
        if (Objects.equals(name, NativeStringDecoder.decrypt("H2uMk"))) {
            getSessionHelper().handleScreenEvent(params, timestamp);
        } else {
            queueEventTask(origin, name, timestamp, params, fromClient, !fromClient || this.eventInterceptor == null || EventHelper.isInternalName(name), trusted, null);
        }
    }

    /**
     * Stores a user property directly in the event store when measurement and uploads are both
     * enabled. Disabled measurement logs the drop, and disabled uploads drop it silently.
     */
    public final void recordUserProperty(String origin, String name, Object value, long timestamp) {
        Preconditions2.checkNotEmpty(origin);
        Preconditions2.checkNotEmpty(name);
        checkMainThread();
        checkStarted();
        String propertyName = name;
        Object propertyValue = value;
        // One property name is remapped. A non-empty string value is lowercased with
        // Locale.ENGLISH, so the comparison does not depend on the device locale, and becomes 1L
        // when it matches and 0L otherwise. The prefs override records which case applied. A null
        // value records a third override state and keeps the null value. Any other value passes
        // through unchanged under the original name.
        if (NativeStringDecoder.decrypt("H2uMf").equals(name)) {
            if ((value instanceof String) && !TextUtils.isEmpty((String) value)) {
                String lowerCase = ((String) value).toLowerCase(Locale.ENGLISH);
                String matchValue = NativeStringDecoder.decrypt("H2uML");
                Long flag = matchValue.equals(lowerCase) ? 1L : 0L;
                getPrefs().userPropertyOverride.set(flag.longValue() == 1L ? NativeStringDecoder.decrypt("H2uME") : matchValue);
                propertyName = NativeStringDecoder.decrypt("H2uMu");
                propertyValue = flag;
            } else if (value == null) {
                getPrefs().userPropertyOverride.set(NativeStringDecoder.decrypt("H2uM6"));
                propertyName = NativeStringDecoder.decrypt("H2uMu");
            }
        }
        if (!this.manager.isMeasurementEnabled()) {
            getLogger().getInfoLogger().log(NativeStringDecoder.decrypt("H2uM1"));
        } else if (this.manager.isUploadsEnabled()) {
            UserPropertyRecord userPropertyRecord = new UserPropertyRecord(propertyName, timestamp, propertyValue, origin);
            getEventStore().storeUserProperty(userPropertyRecord);
        }
    }

    public final void setUserProperty(String origin, String name, Object value, boolean fromClient) {
        setUserProperty(origin, name, value, fromClient, getClock().currentTimeMillis());
    }

    /**
     * Validates and normalizes the property before posting it. A null origin falls back to a
     * default. Client names use validateUserPropertyName, while other names get code 6 when null,
     * 15 when not in ParamRules.ALLOWED_NAMES, and 6 when longer than 24 characters.
     */
    public final void setUserProperty(String origin, String name, Object value, boolean fromClient, long timestamp) {
        String resolvedOrigin;
        int errorCode;
        if (origin == null) {
            resolvedOrigin = NativeStringDecoder.decrypt("H2uMy");
        } else {
            resolvedOrigin = origin;
        }
        if (fromClient) {
            errorCode = getEventHelper().validateUserPropertyName(name);
        } else {
            EventHelper eventHelper = getEventHelper();
            String nameType = NativeStringDecoder.decrypt("H2uMn");
            if (!eventHelper.checkNameNotNull(nameType, name)) {
                errorCode = 6;
            } else if (!eventHelper.checkPropertyNameAllowed(nameType, ParamRules.ALLOWED_NAMES, name)) {
                errorCode = 15;
            } else {
                errorCode = eventHelper.checkMaxLength(nameType, 24, name) ? 0 : 6;
            }
        }
        String errorParam = NativeStringDecoder.decrypt("H2uMG");
        // Name errors are reported with the name truncated to 24 characters and its full length.
        if (errorCode != 0) {
            getEventHelper();
            String truncatedName = EventHelper.truncate(name, 24, true);
            int length = name != null ? name.length() : 0;
            this.manager.getEventHelper();
            EventHelper.reportError(this.serviceListener, errorCode, errorParam, truncatedName, length);
        } else if (value != null) {
            int valueError = getEventHelper().validateUserPropertyValue(name, value);
            if (valueError != 0) {
                getEventHelper();
                String truncatedName = EventHelper.truncate(name, 24, true);
                int length = (value instanceof String || value instanceof CharSequence) ? String.valueOf(value).length() : 0;
                this.manager.getEventHelper();
                EventHelper.reportError(this.serviceListener, valueError, errorParam, truncatedName, length);
            } else {
                Object normalizedValue = getEventHelper().normalizeUserPropertyValue(name, value);
                if (normalizedValue != null) {
                    postUserProperty(resolvedOrigin, name, timestamp, normalizedValue);
                }
            }
        } else {
            postUserProperty(resolvedOrigin, name, timestamp, null);
        }
    }

    /**
     * When runNow is true, the task runs inline after the thread check. Otherwise it is queued
     * with normal priority.
     */
    public final void dispatchConsentTask(ConsentPayload consentPayload, boolean runNow) {
        ConsentDispatchTask consentDispatchTask = new ConsentDispatchTask(this, consentPayload);
        if (runNow) {
            checkMainThread();
            consentDispatchTask.run();
            return;
        }
        getTaskQueue().execute(consentDispatchTask);
    }

    /**
     * Collection is allowed when ad and analytics consent are both granted, or when the event
     * store allows it. Nothing happens unless that differs from the manager's current state. The
     * stored setting is reapplied except when collection is being enabled against an explicit
     * false. For example, a stored FALSE with the result true updates the manager's flag only.
     */
    public final void updateCollectionState(ConsentSettings consentSettings) {
        checkMainThread();
        boolean enabled = (consentSettings.isAdGranted() && consentSettings.isAnalyticsGranted()) || getEventStore().allowsCollection();
        if (enabled != this.manager.isCollectionEnabled()) {
            this.manager.setCollectionEnabled(enabled);
            Boolean setting = getPrefs().getDataCollectionSetting();
            if (!enabled || setting == null || setting.booleanValue()) {
                setDataCollectionEnabled(enabled, false);
            }
        }
    }

    /**
     * Filters out updates that carry no consent. Under the policy check, both policies DENIED is
     * dropped, and without it, both raw values null is dropped. Code -10 bypasses both filters.
     * The stored settings are then merged under the lock, and a task applies the change on the
     * task queue or inline.
     */
    public final void setConsentSettings(ConsentSettings consentSettings, long timestamp, boolean runNow) {
        ConsentSettings mergedSettings = consentSettings;
        checkStarted();
        int code = consentSettings.getCode();
        if (ConsentPolicyFlags.isEnabled() && getConfig().isEnabled(SettingsRegistry.CONSENT_POLICY_CHECK)) {
            if (code != -10) {
                ConsentValue adPolicy = consentSettings.getAdPolicy();
                ConsentValue denied = ConsentValue.DENIED;
                if (adPolicy == denied && consentSettings.getAnalyticsPolicy() == denied) {
                    getLogger().getVerboseLogger().log(NativeStringDecoder.decrypt("H2uM7"));
                    return;
                }
            }
        } else if (code != -10 && consentSettings.getAdRaw() == null && consentSettings.getAnalyticsRaw() == null) {
            getLogger().getVerboseLogger().log(NativeStringDecoder.decrypt("H2uMp"));
            return;
        }
        ConsentSettings previousSettings;
        boolean accepted;
        boolean needsReset;
        boolean newlyGranted;
        synchronized (this.lock) {
            previousSettings = this.consentSettings;
            accepted = false;
            // The update is accepted only when ConsentSettings.sameValue holds for the incoming
            // code and the stored code. needsReset and newlyGranted are computed against the
            // settings from before the merge.
            if (ConsentSettings.sameValue(code, previousSettings.getCode())) {
                needsReset = consentSettings.requiresReset(this.consentSettings);
                newlyGranted = consentSettings.isAdGranted() && !this.consentSettings.isAdGranted();
                mergedSettings = consentSettings.merge(this.consentSettings);
                this.consentSettings = mergedSettings;
                accepted = true;
            } else {
                needsReset = false;
                newlyGranted = false;
            }
        }
        if (!accepted) {
            getLogger().getWarningLogger().logWithArg(NativeStringDecoder.decrypt("H2uMM"), mergedSettings);
            return;
        }
        // The id is taken after acceptance, so rejected updates do not use one up.
        long andIncrement = this.nextRunId.getAndIncrement();
        // A change that needs a reset clears the screen name and runs a flush task, either inline
        // or on the urgent queue, so it runs ahead of normal work.
        if (needsReset) {
            setCurrentScreenName(null);
            Runnable consentFlushTask = new ConsentFlushTask(this, mergedSettings, timestamp, andIncrement, newlyGranted, previousSettings);
            if (runNow) {
                checkMainThread();
                consentFlushTask.run();
                return;
            }
            getTaskQueue().executeUrgent(consentFlushTask);
            return;
        }
        Runnable consentDirectTask = new ConsentDirectTask(this, mergedSettings, andIncrement, newlyGranted, previousSettings);
        if (runNow) {
            checkMainThread();
            consentDirectTask.run();
            return;
        }
        // Without a reset, codes 30 and -10 still go to the urgent queue. Every other code is
        // queued normally.
        if (code != 30 && code != -10) {
            getTaskQueue().execute(consentDirectTask);
            return;
        }
        getTaskQueue().executeUrgent(consentDirectTask);
    }

    /**
     * Passing null or the instance already set always succeeds. A different non-null interceptor
     * fails checkState unless none is set.
     */
    public final void setEventInterceptor(EventInterceptor interceptor) {
        checkMainThread();
        checkStarted();
        if (interceptor != null) {
            EventInterceptor current = this.eventInterceptor;
            if (interceptor != current) {
                Preconditions2.checkState(current == null, NativeStringDecoder.decrypt("H2uMR"));
            }
        }
        this.eventInterceptor = interceptor;
    }

    /**
     * A duplicate registration leaves the set unchanged and is logged as a notice.
     */
    public final void registerEventListener(EventObserver eventObserver) {
        checkStarted();
        Preconditions2.checkNotNull(eventObserver);
        if (!this.eventListeners.add(eventObserver)) {
            getLogger().getNoticeLogger().log(NativeStringDecoder.decrypt("H2uMZ"));
        }
    }

    /**
     * Each of these four getters blocks for up to 15000 while its fetch task fills the reference,
     * and returns what runWithTimeout gives back, cast to the expected type.
     */
    public final Boolean fetchBoolean() {
        AtomicReference atomicReference = new AtomicReference();
        return (Boolean) getTaskQueue().runWithTimeout(atomicReference, 15000, NativeStringDecoder.decrypt("H2uMD"), new BooleanFetchTask(this, atomicReference));
    }

    public final Double fetchDouble() {
        AtomicReference atomicReference = new AtomicReference();
        return (Double) getTaskQueue().runWithTimeout(atomicReference, 15000, NativeStringDecoder.decrypt("H2uMb"), new DoubleFetchTask(this, atomicReference));
    }

    public final Integer fetchInteger() {
        AtomicReference atomicReference = new AtomicReference();
        return (Integer) getTaskQueue().runWithTimeout(atomicReference, 15000, NativeStringDecoder.decrypt("H2uMi"), new IntegerFetchTask(this, atomicReference));
    }

    public final Long fetchLong() {
        AtomicReference atomicReference = new AtomicReference();
        return (Long) getTaskQueue().runWithTimeout(atomicReference, 15000, NativeStringDecoder.decrypt("H2uMw"), new LongFetchTask(this, atomicReference));
    }

    public final String getCurrentScreenName() {
        return (String) this.currentScreenName.get();
    }

    /**
     * Returns null when the session helper has no current handle.
     */
    public final String getAppInstanceId() {
        SessionHandle handle = this.manager.getSessionHelper().getCurrentHandle();
        if (handle != null) {
            return handle.appInstanceId;
        }
        return null;
    }

    public final String getGmpAppId() {
        SessionHandle handle = this.manager.getSessionHelper().getCurrentHandle();
        if (handle != null) {
            return handle.gmpAppId;
        }
        return null;
    }

    /**
     * A configured id takes priority. Otherwise the string resource is read for the app's package,
     * and an IllegalStateException from that read is logged and turned into null.
     */
    public final String getGoogleAppId() {
        if (this.manager.getConfiguredAppId() != null) {
            return this.manager.getConfiguredAppId();
        }
        try {
            Context context = getContext();
            String packageName = this.manager.getPackageName();
            return new ResourceReader(context, packageName).getString("google_app_id");
        } catch (IllegalStateException e) {
            this.manager.getLogger().getErrorLogger().logWithArg(NativeStringDecoder.decrypt("H2uMT"), e);
            return null;
        }
    }

    public final String fetchAppInstanceIdFromService() {
        AtomicReference atomicReference = new AtomicReference();
        return (String) getTaskQueue().runWithTimeout(atomicReference, 15000, NativeStringDecoder.decrypt("H2uMq"), new AppIdFetchTask(this, atomicReference));
    }

    /**
     * Does nothing while uploads are disabled. Otherwise it optionally queues a retry upload,
     * initializes the event store and clears dataCollectionActive, so syncConsentSettings will not
     * run this again until resetAnalyticsData sets the flag once more.
     */
    public final void initializeAppSettings() {
        checkMainThread();
        checkStarted();
        if (this.manager.isUploadsEnabled()) {
            Boolean retryFlag = getConfig().getBoolean(NativeStringDecoder.decrypt("H2uMs"));
            if (retryFlag != null && retryFlag.booleanValue()) {
                getLogger().getDebugLogger().log(NativeStringDecoder.decrypt("H2uMj"));
                getTaskQueue().execute(this::retryUpload);
            }
            getEventStore().initialize();
            this.dataCollectionActive = false;
            String previousOsVersion = getPrefs().getPreviousOsVersion();
            // An empty stored OS version skips both the stats refresh and the version-change
            // event.
            if (!TextUtils.isEmpty(previousOsVersion)) {
                getStatsHelper().refresh();
                // Log an event when the OS version changed since the last run.
                if (!previousOsVersion.equals(Build.VERSION.RELEASE)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(NativeStringDecoder.decrypt("H2uMY"), previousOsVersion);
                    logEvent(NativeStringDecoder.decrypt("H2uM5"), NativeStringDecoder.decrypt("H2uMd"), bundle);
                }
            }
        }
    }

    public final void unregisterLifecycleCallbacks() {
        if ((getContext().getApplicationContext() instanceof Application) && this.lifecycleCallbacks != null) {
            ((Application) getContext().getApplicationContext()).unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
        }
    }

    /**
     * Runs only when the batch-fetch flag and config are both on. Like getUserProperties, it
     * blocks for up to 5000 and so refuses the main thread and a stopped queue. The list it
     * obtains is filtered and uploaded in a queued task, and on API levels below 30 that task does
     * nothing.
     */
    public final void fetchBatchedEvents() {
        if (BatchFetchFlags.isEnabled() && getConfig().isEnabled(SettingsRegistry.BATCH_FETCH)) {
            if (getTaskQueue().checkStopped()) {
                getLogger().getErrorLogger().log(NativeStringDecoder.decrypt("H2uM2"));
            } else if (LoadCheck.isMainThread()) {
                getLogger().getErrorLogger().log(NativeStringDecoder.decrypt("H2uMS"));
            } else {
                checkStarted();
                getLogger().getInfoLogger().log(NativeStringDecoder.decrypt("H2uMr"));
                AtomicReference atomicReference = new AtomicReference();
                getTaskQueue().runWithTimeout(atomicReference, 5000, NativeStringDecoder.decrypt("H2uMg"), new BatchFetchTask(this, atomicReference));
                List<PendingUpload> list = (List) atomicReference.get();
                if (list == null) {
                    getLogger().getErrorLogger().log(NativeStringDecoder.decrypt("H2uMl"));
                } else {
                    getTaskQueue().execute(() -> {
                        AppMeasurementImpl appMeasurementImpl = AppMeasurementImpl.this;
                        appMeasurementImpl.checkMainThread();
                        if (Build.VERSION.SDK_INT >= 30) {
                            SparseArray progress = appMeasurementImpl.getPrefs().getUploadProgress();
                            // Skip uploads already handled at this or a later timestamp.
                            for (PendingUpload pendingUpload : list) {
                                // Progress maps typeId to the last handled timestamp. For example,
                                // with progress {3: 200}, an upload with typeId 3 and timestamp
                                // 150 is skipped, while one with timestamp 250 is queued.
                                if (!progress.contains(pendingUpload.typeId) || ((Long) progress.get(pendingUpload.typeId)).longValue() < pendingUpload.timestamp) {
                                    appMeasurementImpl.getPendingUploads().add(pendingUpload);
                                }
                            }
                            appMeasurementImpl.uploadNextEvent();
                        }
                    });
                }
            }
        }
    }

    /**
     * retryCount is read before it is incremented, so the calls that see 0 through 4 attempt an
     * upload. The call that sees 5 sets retriesExhausted instead, and every later call returns
     * early. The delayed path reuses a single RetryTask scheduled with zero delay.
     */
    public final void retryUpload() {
        checkMainThread();
        if (getPrefs().retriesExhausted.get()) {
            getLogger().getDebugLogger().log(NativeStringDecoder.decrypt("H2uM3"));
            return;
        }
        long retryCount = getPrefs().retryCount.get();
        getPrefs().retryCount.set(1L + retryCount);
        if (retryCount >= 5) {
            getLogger().getNoticeLogger().log(NativeStringDecoder.decrypt("H2uMc"));
            getPrefs().retriesExhausted.set(true);
        } else if (!ConsentFlags.isEnabled() || !getConfig().isEnabled(SettingsRegistry.DELAYED_UPLOAD_RETRY)) {
            this.manager.startUpload();
        } else {
            if (this.uploadTask == null) {
                this.uploadTask = new RetryTask(this, this.manager);
            }
            this.uploadTask.schedule(0L);
        }
    }

    /**
     * Reads the deep-link data from the shared preferences and acts only when the prefs store it
     * as new. Non-empty parameters are applied as consent with source -30, which makes
     * applyConsentBundle use its deep-link origin. An event with the serialized value is then
     * logged.
     */
    public final void handleDeepLinkRetrieval() {
        checkMainThread();
        getLogger().getDebugLogger().log(NativeStringDecoder.decrypt("H2uMF"));
        DeepLinkData deepLinkData = DeepLinkData.fromPreferences(getPrefs().getSharedPreferences());
        getLogger().getInfoLogger().logWithArg(NativeStringDecoder.decrypt("H2uMv"), deepLinkData);
        if (getPrefs().storeDeepLinkData(deepLinkData)) {
            Bundle deepLinkParams = deepLinkData.getParams();
            getLogger().getInfoLogger().logWithArg(NativeStringDecoder.decrypt("H2uMm"), deepLinkParams);
            // The comparison is by reference, so only the shared Bundle.EMPTY instance counts as
            // no parameters.
            if (deepLinkParams != Bundle.EMPTY) {
                applyConsentBundle(deepLinkParams, -30, getClock().currentTimeMillis());
            }
            Bundle bundle = new Bundle();
            bundle.putString(NativeStringDecoder.decrypt("H2uMA"), deepLinkData.getSerializedValue());
            logEvent(NativeStringDecoder.decrypt("H2uMo"), NativeStringDecoder.decrypt("H2uM0"), bundle);
        }
    }

    /**
     * Sends one pending upload at a time. It polls the earliest, sets batchInFlight, and fetches
     * its URI through the deep-link provider. A null fetch re-queues the upload and clears the
     * flag. Otherwise the upload's timestamp is written to progress before the fetch completes,
     * and the callbacks take over the flag from there.
     */
    public final void uploadNextEvent() {
        checkMainThread();
        if (!getPendingUploads().isEmpty() && !this.batchInFlight) {
            PendingUpload pendingUpload = (PendingUpload) getPendingUploads().poll();
            if (pendingUpload != null) {
                DeepLinkProvider provider = getEventHelper().getDeepLinkProvider();
                if (provider != null) {
                    this.batchInFlight = true;
                    getLogger().getInfoLogger().logWithArg(NativeStringDecoder.decrypt("H2uMe"), pendingUpload.uri);
                    Config fetch = provider.fetch(Uri.parse(pendingUpload.uri));
                    if (fetch == null) {
                        this.batchInFlight = false;
                        getPendingUploads().add(pendingUpload);
                        return;
                    }
                    SparseArray progress = getPrefs().getUploadProgress();
                    progress.put(pendingUpload.typeId, Long.valueOf(pendingUpload.timestamp));
                    PrefsStore prefs = getPrefs();
                    // The progress SparseArray is persisted as parallel arrays of typeIds and
                    // timestamps, which share the same index order.
                    int[] iArr = new int[progress.size()];
                    long[] jArr = new long[progress.size()];
                    for (int i = 0; i < progress.size(); i++) {
                        iArr[i] = progress.keyAt(i);
                        jArr[i] = ((Long) progress.valueAt(i)).longValue();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putIntArray(NativeStringDecoder.decrypt("H2uMP"), iArr);
                    bundle.putLongArray(NativeStringDecoder.decrypt("H2uMt"), jArr);
                    prefs.uploadProgress.set(bundle);
                    CallbackRegistrar.addCallback(fetch, new UploadCallback(this, pendingUpload), new UploadFailureHandler(this));
                }
            }
        }
    }

    /**
     * The listener and its task are created once, but the listener is registered on every call.
     * When the watched key changes, it schedules prefsTask with a delay of 500 rather than running
     * it directly.
     */
    public final void registerPrefsListener() {
        checkMainThread();
        getLogger().getDebugLogger().log(NativeStringDecoder.decrypt("H2uMK"));
        if (this.prefsListener == null) {
            this.prefsTask = new PrefsTask(this, this.manager);
            this.prefsListener = (sharedPreferences, key) -> {
                if (NativeStringDecoder.decrypt("H2u78").equals(key)) {
                    getLogger().getInfoLogger().log(NativeStringDecoder.decrypt("H2u7J"));
                    ((DelayedTask) Preconditions2.checkNotNull(this.prefsTask)).schedule(500L);
                }
            };
        }
        getPrefs().getSharedPreferences().registerOnSharedPreferenceChangeListener(this.prefsListener);
    }

    public final PriorityQueue getPendingUploads() {
        if (this.pendingUploads == null) {
            // Uses a natural Long comparison on the timestamp key, so poll returns the earliest
            // pending upload first.
            this.pendingUploads = new PriorityQueue<>(Comparator.comparing(EventOrder.TIMESTAMP, Long::compare));
        }
        return this.pendingUploads;
    }

    /**
     * Replays the stored override as a user property first. One override state records a null
     * value, and the other two record 1L or 0L. Then either the startup path runs, when
     * measurement is enabled and dataCollectionActive is set, or the event store is stopped.
     */
    public final void syncConsentSettings() {
        checkMainThread();
        String override = getPrefs().userPropertyOverride.get();
        if (override != null) {
            if (NativeStringDecoder.decrypt("H2uMI").equals(override)) {
                long now = getClock().currentTimeMillis();
                recordUserProperty(NativeStringDecoder.decrypt("H2uM9"), NativeStringDecoder.decrypt("H2uMO"), null, now);
            } else {
                Long flag = NativeStringDecoder.decrypt("H2uMC").equals(override) ? 1L : 0L;
                long now = getClock().currentTimeMillis();
                recordUserProperty(NativeStringDecoder.decrypt("H2uMQ"), NativeStringDecoder.decrypt("H2uMV"), flag, now);
            }
        }
        if (this.manager.isMeasurementEnabled() && this.dataCollectionActive) {
            getLogger().getDebugLogger().log(NativeStringDecoder.decrypt("H2uM8"));
            initializeAppSettings();
            if (SessionTimerFlags.isEnabled() && getConfig().isEnabled(SettingsRegistry.SESSION_TIMER_RESET)) {
                getSessionTracker().sessionTimer.cancel();
            }
            getTaskQueue().execute(new StartupTask(this));
            return;
        }
        getLogger().getDebugLogger().log(NativeStringDecoder.decrypt("H2uMJ"));
        getEventStore().stop();
    }

    public final void setConditionalPropertyNow(Bundle bundle) {
        setConditionalUserProperty(bundle, getClock().currentTimeMillis());
    }

    /**
     * Queues a copy of the parameters made by EventHelper.copyBundle, so the LoggedEvent task
     * works on that copy rather than the caller's bundle.
     */
    public final void queueEventTask(String origin, String name, long timestamp, Bundle params, boolean fromClient, boolean sanitize, boolean trusted, String callerId) {
        Bundle copy = EventHelper.copyBundle(params);
        getTaskQueue().execute(new LoggedEvent(this, origin, name, timestamp, copy, fromClient, sanitize, trusted, callerId));
    }

    /**
     * Logs as trusted and from the client, with the current time.
     */
    public final void logEventNow(String origin, String name, Bundle params) {
        logEventAsync(origin, name, params, true, true, getClock().currentTimeMillis());
    }

    /**
     * Removing an observer that was never registered is only logged as a notice.
     */
    public final void unregisterEventListener(EventObserver eventObserver) {
        checkStarted();
        Preconditions2.checkNotNull(eventObserver);
        if (!this.eventListeners.remove(eventObserver)) {
            getLogger().getNoticeLogger().log(NativeStringDecoder.decrypt("H2uMz"));
        }
    }

    /**
     * Uses the same blocking pattern as getUserProperties. A stopped queue, the main thread or a
     * missing result gives an empty list, and a result is converted into a list of bundles.
     */
    public final ArrayList getConditionalUserProperties(String origin, String prefix) {
        if (getTaskQueue().checkStopped()) {
            getLogger().getErrorLogger().log(NativeStringDecoder.decrypt("H2uMB"));
            return new ArrayList(0);
        } else if (LoadCheck.isMainThread()) {
            getLogger().getErrorLogger().log(NativeStringDecoder.decrypt("H2uMW"));
            return new ArrayList(0);
        } else {
            AtomicReference atomicReference = new AtomicReference();
            this.manager.getTaskQueue().runWithTimeout(atomicReference, 5000, NativeStringDecoder.decrypt("H2uM4"), new ReferenceWriter(this, atomicReference, null, origin, prefix));
            List list = (List) atomicReference.get();
            if (list == null) {
                getLogger().getErrorLogger().logWithArg(NativeStringDecoder.decrypt("H2uMx"), null);
                return new ArrayList();
            }
            return EventHelper.toBundleList(list);
        }
    }
}
