package norterio;

public abstract class IdResources {
	/**
	 * Resource id kept as a mutable static int, not a constant.
	 */
	public static int iconResId = 2131362475;
}
