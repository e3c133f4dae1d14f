/*
 * Holds nineteen layout ids as public, non-final static ints. The static block below sets each one
 * once, when the class is first initialized, and the class declares no methods.
 */
package norterio;

/** Resource ids. */
public abstract class LayoutIds3 {
	public static int layoutIdA;
	public static int layoutIdB;
	public static int layoutIdC;
	public static int layoutIdD;
	public static int layoutIdE;
	public static int layoutIdF;
	public static int layoutIdG;
	public static int layoutIdH;
	public static int layoutIdI;
	public static int layoutIdJ;
	public static int layoutIdK;
	public static int layoutIdL;
	public static int layoutIdM;
	public static int layoutIdN;
	public static int layoutIdO;
	public static int layoutIdP;
	public static int layoutIdQ;
	public static int layoutIdR;
	public static int layoutIdS;

	static {
		// The values rise but skip some numbers, so one field can't be computed from another by
		// adding an offset.
		layoutIdA = 2131558400;
		layoutIdB = 2131558402;
		layoutIdC = 2131558403;
		layoutIdD = 2131558405;
		layoutIdE = 2131558411;
		layoutIdF = 2131558412;
		layoutIdG = 2131558413;
		layoutIdH = 2131558414;
		layoutIdI = 2131558415;
		layoutIdJ = 2131558416;
		layoutIdK = 2131558417;
		layoutIdL = 2131558418;
		layoutIdM = 2131558419;
		layoutIdN = 2131558421;
		layoutIdO = 2131558422;
		layoutIdP = 2131558423;
		layoutIdQ = 2131558424;
		layoutIdR = 2131558425;
		layoutIdS = 2131558590;
	}
}
