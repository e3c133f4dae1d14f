/*
 * Declares an interface with no methods, usable only as a marker type.
 */
package norterio;

public interface CollectionMarker {
}
