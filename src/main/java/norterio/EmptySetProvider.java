/*
 * KeyedSetProvider whose keys method returns the shared immutable empty set on every call.
 */
package norterio;

import java.util.Collections;
import java.util.Set;

public final class EmptySetProvider implements KeyedSetProvider {

    @Override
    public Set keys() {
        return Collections.emptySet();
    }
}
