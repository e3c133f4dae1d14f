package norterio;

/** The R+ screen's state: the store of its session. */
public final class RPlusViewModel {
    public final PreferenceStore preferenceStore;

    public RPlusViewModel(PreferenceStore preferenceStore) {
        this.preferenceStore = preferenceStore;
    }
}
