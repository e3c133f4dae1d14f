/*
 * Empty abstract base type that declares no members or behavior.
 */
package norterio;

public abstract class BaseComponent {
}
