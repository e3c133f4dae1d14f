/*
 * Accepts an int only when KnownValues.Table.forNumber finds an entry for it, and exposes one
 * shared instance.
 */
package norterio;

public final class ValidValueChecker implements ValueVerifier {
    public static final ValueVerifier instance = new ValidValueChecker();

    @Override
    public final boolean isInRange(final int value) {
        return KnownValues.Table.forNumber(value) != null;
    }
}
