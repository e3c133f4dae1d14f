/*
 * Declares one method that maps an object to a result, given a TransformContext.
 */
package norterio;

public interface Transformer3 {
    Object apply(Object obj, TransformContext context);
}
