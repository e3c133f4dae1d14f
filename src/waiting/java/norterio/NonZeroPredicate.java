/*
 * A shared predicate that accepts an int when Flags.getFlags returns a non-zero value for it.
 */
package norterio;

public final class NonZeroPredicate implements FieldInfo2 {

    public static final FieldInfo2 INSTANCE = new NonZeroPredicate();

    @Override
    public final boolean test(int input) {
        return Flags.getFlags(input) != 0;
    }
}
