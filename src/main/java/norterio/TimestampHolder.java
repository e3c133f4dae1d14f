/*
 * Holds one static long timestamp that any code may reassign.
 */
package norterio;

public abstract class TimestampHolder {
	public static long timestamp;
}
