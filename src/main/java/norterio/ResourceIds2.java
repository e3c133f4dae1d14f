/*
 * Holds one public, mutable static integer used as a resource identifier.
 */
package norterio;

public abstract class ResourceIds2{
   public static int resourceId=2131362128;
}
