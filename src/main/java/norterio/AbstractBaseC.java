/*
 * Empty abstract base type with no state and no abstract methods.
 */
package norterio;

public abstract class AbstractBaseC {
}
