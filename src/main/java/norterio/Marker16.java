package norterio;

/**
 * Adds no members; it only extends ResultCallback7.
 */
public interface Marker16 extends ResultCallback7 {
}
