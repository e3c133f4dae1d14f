/*
 * Holds the public static resource identifier contentId, which is not final, so any code can
 * reassign it.
 */
package norterio;

public abstract class ResourceIdHolder {
    public static int contentId = 2131362495;
}
