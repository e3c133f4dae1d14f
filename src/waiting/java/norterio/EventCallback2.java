/*
 * Declares one callback that receives event info, a name, a parameter list and two flags.
 */
package norterio;

import java.util.List;

public interface EventCallback2 {
    void onEvent(EventInfo info, String name, List params, boolean z, boolean z2);
}
