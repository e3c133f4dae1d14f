/*
 * Accepts an int only when BarcodeFormats.valueMap holds an entry for that number.
 */
package norterio;

/**
 * 接受在BarcodeFormats中有对应值的数字。
 *
 */
public final class FormatPredicate implements IntVerifier {
    public static final IntVerifier INSTANCE = new FormatPredicate();

    @Override
    public final boolean isValid(int i2) {
        return BarcodeFormats.valueMap.findValueByNumber(i2) != null;
    }
}
