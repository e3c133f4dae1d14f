/*
 * Declares an unchecked exception type with only the implicit no-argument constructor.
 */
package norterio;

public class ConfigurationException extends RuntimeException {

}
