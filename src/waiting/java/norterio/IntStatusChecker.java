/*
 * Singleton check that returns true for a code when yz8.a.zza gives a non-null result for it.
 */
package norterio;

public final class IntStatusChecker implements do9 {

    public static final do9 INSTANCE = new IntStatusChecker();

    @Override
    public final boolean c(final int code) {
        return (yz8.a.zza(code) != null);
    }
}
