/*
 * Interface for an object that returns its keys as a raw Set.
 */
package norterio;

import java.util.Set;

public interface KeyedSetProvider {

    Set keys();
}
