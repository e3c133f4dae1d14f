/*
 * Holds one fixed value as a FlowSink that always reports itself constant; toString prints the
 * value, and a null value prints as "null".
 */
package norterio;

import java.io.Serializable;

public final class Constant implements FlowSink, Serializable {

    public final Object value;

    public Constant(Object value) {
        this.value = value;
    }

    @Override
    public boolean isConstant() {
        return true;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
