/*
 * Declares an empty abstract class that has no members to inherit.
 */
package norterio;

public abstract class ReservedBaseTwo {
}
