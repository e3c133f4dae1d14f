/*
 * Declares an abstract class that has no fields or methods.
 */
package norterio;

public abstract class ResourceHolder {}
