package norterio;

/**
 * Looks up entries by type.
 */
public interface StateHolderProvider {

    /**
     * Gets entry.
     *
     * @return the entry
     */
    StateHolder getEntry(int type);
}
