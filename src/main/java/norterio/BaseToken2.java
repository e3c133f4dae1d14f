/*
 * Empty abstract base class with no members of its own.
 */
package norterio;

public abstract class BaseToken2 {
}
