/*
 * Static compare and apply entry points, each taking a CallEnvironment and two Object arguments.
 */
package norterio;

public abstract class CallHelper {

	public static int compare(CallEnvironment environment, Object first, Object second) {
		throw null;
	}

	public static void apply(CallTarget target, CallEnvironment environment, Object first, Object second) {
		throw null;
	}
}
