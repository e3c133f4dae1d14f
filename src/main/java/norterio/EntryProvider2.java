package norterio;

/**
 * Looks up entries by type.
 */
public interface EntryProvider2 {

    /**
     * Gets entry.
     *
     * @return the entry
     */
    StateHolder getEntry(int type);
}
