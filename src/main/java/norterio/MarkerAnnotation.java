/*
 * Annotation with no elements; with no retention given, Java defaults to class retention.
 */
package norterio;

public @interface MarkerAnnotation {
}
