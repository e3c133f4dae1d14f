/*
 * Subclasses androidx.lifecycle.n with an empty constructor and one that takes an initial value,
 * and overrides postValue and setValue to call the superclass directly.
 */
package norterio;

public class LiveValue extends androidx.lifecycle.n {

    // region [Constructors and initializers]

    public LiveValue(Object v) {
        super(v);
    }

    public LiveValue() {
        super();
    }

    // endregion

    // region [Methods]

    @Override
    public void postValue(Object newValue) {
        super.postValue(newValue);
    }

    @Override
    public void setValue(Object newValue) {
        super.setValue(newValue);
    }

    // endregion
}
