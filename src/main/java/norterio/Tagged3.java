/*
 * Declares an empty marker interface with no methods.
 */
package norterio;

public interface Tagged3
{
}
