/*
 * Keeps a few settings in a preferences DataProvider and mirrors them in config. The constructor
 * launches LoadSettings, which reads the first stored Preferences and fills config. Every save
 * goes through putValue, whose UpdateSettingsBlock edits the preferences and refreshes config
 * inside the update. Getters read config, so the initial load must have finished before they are
 * called. Methods taking a Continuation may return the suspended marker and continue later through
 * their continuation object.
 */
package norterio;

import android.util.Log;

import java.io.IOException;

import app.strings.NativeStringDecoder;

public final class SettingsRepository {
    /**
     * Stays null until LoadSettings or an update has run applyConfig; each updateConfig call
     * replaces it whole.
     */
    public RuleValues config;
    public final DataProvider dataStore;

    public SettingsRepository(DataProvider store) {
        Preconditions3.checkNotNullParameter(store, NativeStringDecoder.decrypt("H24k"));
        dataStore = store;
        FlowFactoryKt.launch$default(null, new LoadSettings(null), 1, null);
    }

    public final Object putValue(Preferences.Key key, Object value, Continuation continuation) {
        PutValueContinuation state;
        resume:
        {
            // A PutValueContinuation with the top bit of label set is a resume from its
            // invokeSuspend, so the bit is cleared and that object is reused. Any other
            // continuation belongs to the caller and is wrapped in a new state.
            if (continuation instanceof PutValueContinuation) {
                state = (PutValueContinuation) continuation;
                int resumedLabel = state.label;
                if ((resumedLabel & 0x80000000) != 0) {
                    state.label = resumedLabel - Integer.MIN_VALUE;
                    break resume;
                }
            }
            state = new PutValueContinuation(continuation);
        }
        Object result = state.result;
        Object coroutine = CoroutineSupport.coroutineSuspended();
        int label = state.label;
        done:
        {
            IOException error;
            // Label 0 is the first entry and starts the update; label 1 is the resume after
            // updateData suspended; any other label is an invalid state.
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(NativeStringDecoder.decrypt("H246"));
                }
                try {
                    // Lets the checked IOException thrown by the suspended call be caught here.
                    if (false) {
                        throw (IOException) null;
                    }
                    // On resume, the outcome of the update arrives in result; throwOnFailure is
                    // applied to it here, and an IOException it throws is caught and logged below.
                    ExceptionFormatter.throwOnFailure(result);
                    break done;
                } catch (IOException e) {
                    error = e;
                }
            } else {
                ExceptionFormatter.throwOnFailure(result);
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    UpdateSettingsBlock block = new UpdateSettingsBlock(value, key, this, null);
                    // label is set to 1 before the call so that a resume takes the label 1 branch
                    // instead of starting a second update.
                    state.label = 1;
                    // Returning the suspended marker hands control back to the caller; the update
                    // later resumes this method through state.
                    if (DataProviderKt.updateData(dataStore, block, state) == coroutine) {
                        return coroutine;
                    }
                    break done;
                } catch (IOException e) {
                    error = e;
                }
            }
            // An IOException from either branch is only logged as a warning, and the method still
            // returns Unit.
            String k = NativeStringDecoder.decrypt("H241") + error;
            Log.w(NativeStringDecoder.decrypt("H24y"), k);
        }
        return Unit.INSTANCE;
    }

    public final Boolean getEnabled() {
        RuleValues c = config;
        // Before the first load, throwUninitializedPropertyAccess is called with the property name
        // instead of reading config.
        if (config == null) {
            Preconditions3.throwUninitializedPropertyAccess(NativeStringDecoder.decrypt("H24E"));
            c = null;
        }
        return c.getFlag();
    }

    public final Object saveEnabled(Boolean enabled, Continuation continuation) {
        Object result = putValue(boolKey, enabled, continuation);
        // Passes the suspended marker through unchanged so the caller suspends too; otherwise the
        // save has finished and Unit is returned.
        if (result == CoroutineSupport.coroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Integer getCount() {
        RuleValues c = config;
        if (config == null) {
            Preconditions3.throwUninitializedPropertyAccess(NativeStringDecoder.decrypt("H24u"));
            c = null;
        }
        return c.getMinValue();
    }

    public final Object saveCount(Integer count, Continuation continuation) {
        // Counts are stored under limitKey, not thresholdKey.
        Object result = putValue(limitKey, count, continuation);
        if (result == CoroutineSupport.coroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Double getRate() {
        RuleValues c = config;
        if (config == null) {
            Preconditions3.throwUninitializedPropertyAccess(NativeStringDecoder.decrypt("H24L"));
            c = null;
        }
        return c.getRatio();
    }

    public final Object saveRate(Double rate, Continuation continuation) {
        Object result = putValue(doubleKey, rate, continuation);
        if (result == CoroutineSupport.coroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final boolean isStale() {
        String f = NativeStringDecoder.decrypt("H24f");
        RuleValues valueConfig;
        if (config == null) {
            Preconditions3.throwUninitializedPropertyAccess(f);
            valueConfig = null;
        } else {
            valueConfig = config;
        }
        Long t1 = valueConfig.getTimestamp();
        RuleValues thresholdConfig;
        if (config == null) {
            Preconditions3.throwUninitializedPropertyAccess(f);
            thresholdConfig = null;
        } else {
            thresholdConfig = config;
        }
        Integer threshold = thresholdConfig.getMaxValue();
        // Returns stale when either value is missing or when the whole seconds since the timestamp
        // reach the threshold: a timestamp 120000 ms old gives 120, which is stale with a
        // threshold of 60.
        return (t1 == null || threshold == null || ((System.currentTimeMillis() - t1) / 1000) >= (threshold));
    }

    public final Object saveTimestamp(Long timestamp, Continuation continuation) {
        Object result = putValue(timestampKey, timestamp, continuation);
        if (result == CoroutineSupport.coroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void updateConfig(Preferences prefs) {
        // Reads five keys; the threshold slot takes thresholdKey and the next slot limitKey, the
        // same keys that saveThreshold and saveCount write.
        config = new RuleValues((Boolean) prefs.get(boolKey), (Double) prefs.get(doubleKey), (Integer) prefs.get(thresholdKey), (Integer) prefs.get(limitKey), (Long) prefs.get(timestampKey));
    }

    public final Object saveThreshold(Integer threshold, Continuation continuation) {
        Object result = putValue(thresholdKey, threshold, continuation);
        if (result == CoroutineSupport.coroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final Companion Companion = new Companion(null);
    public static final Preferences.Key boolKey;
    public static final Preferences.Key doubleKey;
    public static final Preferences.Key thresholdKey;
    public static final Preferences.Key limitKey;
    public static final Preferences.Key timestampKey;

    static {
        // Each key is created once, during class initialization, with a fixed decoded name and a
        // type that matches its cast in updateConfig.
        boolKey = PreferenceKeys.booleanKey(NativeStringDecoder.decrypt("H2WU"));
        doubleKey = PreferenceKeys.doubleKey(NativeStringDecoder.decrypt("H2WN"));
        thresholdKey = PreferenceKeys.intKey(NativeStringDecoder.decrypt("H24X"));
        limitKey = PreferenceKeys.intKey(NativeStringDecoder.decrypt("H24H"));
        timestampKey = PreferenceKeys.longKey(NativeStringDecoder.decrypt("H24a"));
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    /**
     * Coroutine body of the initial load, started from the constructor.
     */
    private final class LoadSettings extends ArityFunction implements hh2 {
        private SettingsRepository repository;
        private int label;

        @Override
        public Object invoke(Object scope, Object continuation) {
            return invoke((CoroutineScope) scope, (Continuation) continuation);
        }

        public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
            return ((LoadSettings) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        LoadSettings(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation create(Object value, Continuation continuation) {
            return new LoadSettings(continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            SettingsRepository thisRepository;
            Object coroutine = CoroutineSupport.coroutineSuspended();
            int value = label;
            if (value != 0) {
                if (value != 1) {
                    throw new IllegalStateException(NativeStringDecoder.decrypt("H2Y2"));
                }
                // Resume path: readFirst finished later and its value arrives as result; the
                // repository was saved in the field before suspending.
                thisRepository = (SettingsRepository) repository;
                ExceptionFormatter.throwOnFailure(result);
            } else {
                ExceptionFormatter.throwOnFailure(result);
                thisRepository = SettingsRepository.this;
                DataProvider dataStore = getDataStore(SettingsRepository.this);
                repository = SettingsRepository.this;
                // label becomes 1 before readFirst so that a later resume continues in the branch
                // above.
                label = 1;
                Object readFirst = DataHolderKt.readFirst(dataStore.getData(), this);
                if (readFirst == coroutine) {
                    return coroutine;
                }
                result = readFirst;
            }
            Preferences prefs = (Preferences) result;
            // Converts the read preferences to mutable form before building config from them.
            SettingsRepository.applyConfig(thisRepository, prefs.toMutablePreferences());
            return Unit.INSTANCE;
        }
    }

    /**
     * Continuation state for putValue that keeps the resumed result and label between entries.
     */
    private final class PutValueContinuation extends ContinuationImpl {
        private Object result;
        private int label;

        public PutValueContinuation(Continuation continuation) {
            super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            // The top bit tells putValue that this object is resuming; key and value are passed as
            // null because the label 1 branch does not read them.
            label |= 0x80000000;
            return SettingsRepository.putValueOf(SettingsRepository.this, (Preferences.Key) null, (Object) null, this);
        }
    }

    /**
     * Static accessors let the inner classes reach the store, putValue and updateConfig.
     */
    public static final DataProvider getDataStore(SettingsRepository repository) {
        return repository.dataStore;
    }

    public static final Object putValueOf(SettingsRepository repository, Preferences.Key obj, Object obj2, Continuation continuation) {
        return repository.putValue(obj, obj2, continuation);
    }

    public static final void applyConfig(SettingsRepository settingsRepository, Preferences preferences) {
        settingsRepository.updateConfig(preferences);
    }
}
