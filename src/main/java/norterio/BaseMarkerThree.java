/*
 * Empty abstract class with no members; it can only be extended.
 */
package norterio;

public abstract class BaseMarkerThree {}
