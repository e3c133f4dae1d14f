package norterio;

public abstract class IdResources {
	/**
	 * Resource id kept as a mutable static int, not a constant.
	 */
	public static int iconResId = 2131362475;

	/** The title of the number field (the shared number field's layout). */
	public static final int number_input_title = R.id.tvTitle;

	/** The yes/no dialog of the payment screen's graph. */
	public static final int yes_no_dialog_fragment = R.id.pay_yes_no_dialog;
}
