/*
 * Defines a single-method interface that produces an untyped Object on demand.
 */
package norterio;

public interface Generator {
   Object generate();
}
