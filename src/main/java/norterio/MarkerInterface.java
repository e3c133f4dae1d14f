/*
 * Member-less interface, usable only to tag implementing types.
 */
package norterio;

public interface MarkerInterface {
}
