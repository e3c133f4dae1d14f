/*
 * Declares a single-method contract that maps one object to another.
 */
package norterio;

public interface Converter {
   Object convert(Object input);
}
