/*
 * Declares an empty abstract class with no fields or methods.
 */
package norterio;

public abstract class ConfigBase {
}
