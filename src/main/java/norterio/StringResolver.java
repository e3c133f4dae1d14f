/*
 * Declares a contract that derives one string from two input strings.
 */
package norterio;

public interface StringResolver {
   String resolve(String first, String second);
}
