/*
 * Update step that puts one key's value into MutablePreferences, or removes the key when the value
 * is null, then refreshes the repository's config from the edited preferences. invoke makes a
 * fresh copy through create, stores the preferences as scope, and runs it at once.
 */
package norterio;

import app.strings.NativeStringDecoder;

public final class UpdateSettingsBlock extends ArityFunction implements hh2 {

    public final Object value;
    public final Preferences.Key key;
    public final SettingsRepository repository;
    public int label;

    @Override
    public Object invoke(Object preferences, Object continuation) {
        return invoke((MutablePreferences) preferences, (Continuation) continuation);
    }

    public final Object invoke(MutablePreferences mutablePreferences, Continuation continuation) {
        return (((UpdateSettingsBlock)create(mutablePreferences, continuation)).invokeSuspend(Unit.INSTANCE));
    }

    public Object scope;

    public UpdateSettingsBlock(Object obj, Preferences.Key key, SettingsRepository settingsRepository, Continuation continuation) {
        super(2, continuation);
        this.value = obj;
        this.key = key;
        this.repository = settingsRepository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        UpdateSettingsBlock updateSettingsBlock = new UpdateSettingsBlock(this.value, this.key, this.repository, continuation);
        // scope carries the preferences to invokeSuspend, which casts it back to
        // MutablePreferences.
        updateSettingsBlock.scope = value;
        return updateSettingsBlock;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine = CoroutineSupport.coroutineSuspended();
        // The step never suspends, so label 0 is the only valid state.
        if (this.label != 0) {
            throw new IllegalStateException(NativeStringDecoder.decrypt("H2LFp"));
        }
        ExceptionFormatter.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.scope;
        if (this.value != null) {
            mutablePreferences.put(this.key, this.value);
        } else {
            mutablePreferences.remove(this.key);
        }
        // config is refreshed inside the block, so it already holds the new value when this step
        // returns.
        SettingsRepository.applyConfig(this.repository, mutablePreferences);
        return Unit.INSTANCE;
    }
}
