/*
 * Marker interface with no members; implementing types become Serializable through it.
 */
package norterio;

import java.io.Serializable;

public interface SerializableMarker extends Serializable {
}
