/*
 * An abstract class with no members, usable only as a base type.
 */
package norterio;

public abstract class Marker {}
