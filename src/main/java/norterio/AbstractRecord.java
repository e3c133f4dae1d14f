/*
 * Empty abstract class with no members; only subclasses can be instantiated.
 */
package norterio;

public abstract class AbstractRecord {
}
