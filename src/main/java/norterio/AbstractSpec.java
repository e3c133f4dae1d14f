/*
 * Empty abstract class that declares no state or behavior of its own.
 */
package norterio;

public abstract class AbstractSpec {
}
