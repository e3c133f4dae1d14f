/*
 * Empty final class implementing EventMarker, with no members of its own.
 */
package norterio;

public final class Placeholder4 implements EventMarker {

}
