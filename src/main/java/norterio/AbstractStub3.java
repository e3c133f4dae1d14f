/*
 * Empty abstract class that declares no members and carries no state.
 */
package norterio;

public abstract class AbstractStub3 {
}
