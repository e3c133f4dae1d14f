/*
 * Holds resource identifiers as static int fields. They are not final, so readers fetch them at
 * run time rather than getting inlined constants, and any code in the program may reassign them.
 */
package norterio;

public abstract class ResourceIds5 {
    public static int resourceIdA = 2131165206;
    public static int resourceIdB = 2131165207;  
    public static int resourceIdC = 2131165225;
    public static int resourceIdD = 2131165226;  
    public static int resourceIdE = 2131165238;
    public static int resourceIdF = 2131165239;
    public static int resourceIdG = 2131165243;
    public static int resourceIdH = 2131165244;
    public static int resourceIdI = 2131165245;
}
