/*
 * Single-method interface that maps a value to an Object, given a Continuation.
 */
package norterio;

public interface Transformer2 extends BaseTransform {
  Object transform(Object value, Continuation continuation);
}
