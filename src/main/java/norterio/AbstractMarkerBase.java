/*
 * Empty abstract class with no members, so subclasses inherit nothing from it.
 */
package norterio;

public abstract class AbstractMarkerBase {
}
