/*
 * Holds two mutable static int fields, iconResId and bannerResId.
 */
package norterio;

public abstract class ResourceIds6 {
	public static int iconResId = 2131230914;
	public static int bannerResId = 2131230915;
}
