/*
 * Declares an empty abstract base class that adds no state or behavior.
 */
package norterio;

public abstract class ExtensionBase {
}
