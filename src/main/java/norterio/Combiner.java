/*
 * Declares a one-method callback that merges two strings into one result.
 */
package norterio;

public interface Combiner {
    String combine(String value1, String value2);}
