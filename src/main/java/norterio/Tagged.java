/*
 * Marker annotation without elements; because it lacks @Retention, reflection cannot read it at
 * runtime.
 */
package norterio;

public @interface Tagged {}
