/*
 * Abstract holder declaring getters for an Android Context and a Supplier.
 */
package norterio;

import android.content.Context;

public abstract class ContextHolder2 {
    public abstract Context getContext();

    public abstract Supplier getConfig();

}
