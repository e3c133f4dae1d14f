/*
 * Declares a single method that maps a string key to an object.
 */
package norterio;

public interface Lookup {
    Object lookup(String str);
}
