/*
 * Declares an empty abstract class, Base2, with no members or behavior.
 */
package norterio;

public abstract class Base2 {
}
