/*
 * Empty interface with no members, usable only as a type.
 */
package norterio;

public interface ConfigMarker {
}
