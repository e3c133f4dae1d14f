package norterio;

/**
 * Holds a single resource id as a mutable static int.
 */
public abstract class StringIds {
    public static int layoutId = 2132018356;
}
