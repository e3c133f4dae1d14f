/*
 * Declares an empty abstract base type with no members.
 */
package norterio;

public abstract class SdkBase {
}
