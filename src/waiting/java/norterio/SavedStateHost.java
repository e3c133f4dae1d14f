package norterio;

/**
 * Lifecycle holder that also exposes a saved state store.
 */
public interface SavedStateHost extends LifecycleHolder {
    /**
     * Returns the saved state store of this host.
     */
    SavedStateStore getSavedStateRegistry();
}
