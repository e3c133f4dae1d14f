/*
 * Mutable serializable box for one Object.
 */
package norterio;

import java.io.Serializable;

public final class ObjectHolder implements Serializable {
    public Object value;

    @Override
    public String toString() {
        // A null value prints as "null".
        return String.valueOf(value);
    }
}
