package norterio;

/**
 * Supplies an id result, either directly or through a flagged resolve.
 */
public interface IdHolder {
    Result getId();

    Result resolveId(boolean z);
}
