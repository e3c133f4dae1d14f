/*
 * Copies twelve view ids from R.id into static int fields when the class is first initialized.
 */
package norterio;

/**
 * Resource ids of views.
 */
abstract public class ViewIds {
	public static int viewIdA;
	public static int viewIdB;
	public static int viewIdC;
	public static int viewIdD;
	public static int viewIdE;
	public static int viewIdF;
	public static int viewIdG;
	public static int viewIdH;
	public static int viewIdI;
	public static int viewIdJ;
	public static int viewIdK;
	public static int viewIdL;

	static {
		// These fields are public and non-final, so any code can overwrite them after this block
		// has run.
		viewIdA = R.id.viewIdA;
		viewIdB = R.id.viewIdB;
		viewIdC = R.id.viewIdC;
		viewIdD = R.id.viewIdD;
		viewIdE = R.id.viewIdE;
		viewIdF = R.id.viewIdF;
		viewIdG = R.id.viewIdG;
		viewIdH = R.id.viewIdH;
		viewIdI = R.id.viewIdI;
		viewIdJ = R.id.viewIdJ;
		viewIdK = R.id.viewIdK;
		viewIdL = R.id.viewIdL;
	}
}
