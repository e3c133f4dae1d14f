package norterio;

/**
 * Adds no members; it only extends FunctionMarker.
 */
public interface Marker16 extends FunctionMarker {
}
