/*
 * An empty abstract base class with no members or behavior.
 */
package norterio;

public abstract class EmptyBase2
{
}
