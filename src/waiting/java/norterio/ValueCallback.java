/*
 * Abstract listener that ignores int and long events and compares by its wrapped value, so two
 * ValueCallback instances with equal values are equal even when their subclasses differ.
 */
package norterio;

import java.util.Objects;

public abstract class ValueCallback implements Callbacks.Listener {
    public final Object value;

    public ValueCallback(Object obj) {
        this.value = obj;
    }

    @Override
    public void onInt(int i) {
    }

    @Override
    public void onLong(long j) {
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ValueCallback)) {
            return false;
        }
        return Objects.equals(this.value, ((ValueCallback) obj).value);
    }

    @Override
    public int hashCode() {
        // Consistent with equals; a null value hashes to 0.
        return Objects.hashCode(this.value);
    }
}
