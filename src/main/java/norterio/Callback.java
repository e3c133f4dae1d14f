package norterio;

/** A result callback of the R+ launcher: the page's tag on success, the error on failure. */
public interface Callback {
    void invoke(Object value);
}
