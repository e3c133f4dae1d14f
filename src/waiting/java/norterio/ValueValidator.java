/*
 * Shared int predicate accepting exactly the numbers for which BarcodeFormats.FORMATS.forNumber2
 * returns a non-null entry.
 */
package norterio;

public final class ValueValidator implements IntPredicate {
    public static final IntPredicate instance = new ValueValidator();

    @Override
    public final boolean test(int i) {
        return BarcodeFormats.FORMATS.forNumber2(i) != null;
    }
}
