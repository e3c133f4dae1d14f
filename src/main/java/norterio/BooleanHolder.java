/*
 * Mutable serializable box for one boolean, printed as its value.
 */
package norterio;

import java.io.Serializable;

public final class BooleanHolder implements Serializable {
    public boolean value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
