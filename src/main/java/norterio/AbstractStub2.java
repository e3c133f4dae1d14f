/*
 * Declares an empty abstract base type with no members and no behavior.
 */
package norterio;

public abstract class AbstractStub2 {
}
