/*
 * A single-method lookup that returns a ClassAdapter for a requested class.
 */
package norterio;

public interface ServiceLocator3 {

    ClassAdapter locate(Class type);
}
