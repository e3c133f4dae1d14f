/*
 * Creates a Monitor from a Context and a Monitor.Listener.
 */
package norterio;

import android.content.Context;

public interface Factory2 {

  Monitor create(
      Context context,

      Monitor.Listener params);
}
