package norterio;

/**
 * Base for messages that carry a field set.
 */
public abstract class BaseMessage extends MessageBase implements ConfigView {
    protected FieldSet data = FieldSet.empty();

    /** Returns a mutable field set, cloning if necessary. */
    public final FieldSet getMutable() {
        // Copy on write: an immutable set is swapped for a clone before it is returned for
        // changes.
        if (data.isImmutable()) {
            data = data.clone();
        }
        return data;
    }
}
