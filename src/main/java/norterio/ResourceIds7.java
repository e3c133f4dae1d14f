/*
 * Holds a single mutable static integer resource identifier that other code reads or reassigns.
 */
package norterio;

public abstract class ResourceIds7 {
    public static int resourceId = 2132017444;
}
