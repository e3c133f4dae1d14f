/*
 * Holds three public, non-final static integer ids that callers may reassign.
 */
package norterio;

public abstract class ResourceIds4 {

    public static int idPrimary = 2131362109;
    public static int idSecondary = 2131362448;
    public static int idTertiary = 2131362605;
}
