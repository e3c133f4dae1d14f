/*
 * Accepts a wire flag value exactly when FlagCodes maps it to nonzero.
 */
package norterio;

public final class FlagPredicate implements FieldInfo2 {
	public static final FieldInfo2 INSTANCE = new FlagPredicate();

	@Override
	public final boolean isInRange(int wireFlags) {
		return FlagCodes.lookup(wireFlags) != 0;
	}
}
