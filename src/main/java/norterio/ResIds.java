/*
 * Holds public static int resource identifiers in an abstract class that is never instantiated.
 */
package norterio;

public abstract class ResIds
{
    /**
     * Only this field is read from another class, when ResIds is initialized; every other field is
     * a fixed literal, and since none is final, any caller can reassign them.
     */
    public static int cdrExport = R.string.eu_cdr_export;
    public static int resIdA = 2131951617;
    public static int resIdB = 2131951622;
    public static int resIdC = 2131951623;
    public static int resIdD = 2131951624;
    public static int resIdE = 2131951625;
    public static int resIdF = 2131951626;
    public static int resIdG = 2131951627;
    public static int resIdH = 2131951628;
    public static int resIdI = 2131951629;
    public static int resIdJ = 2131951630;
    public static int resIdK = 2131951631;
    public static int resIdL = 2131951632;
    public static int resIdM = 2131951633;
    public static int resIdN = 2131951637;
}
