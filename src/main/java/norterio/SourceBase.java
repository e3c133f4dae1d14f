/*
 * An empty abstract base type with no members and no behavior.
 */
package norterio;

public abstract class SourceBase {
}
