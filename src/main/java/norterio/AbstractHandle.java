/*
 * Empty abstract base type with no fields or methods of its own.
 */
package norterio;

public abstract class AbstractHandle {
}
