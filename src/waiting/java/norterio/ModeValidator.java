/*
 * Accepts exactly the modes 0, 1, 2 and 3; every other int, negatives included, is rejected.
 * INSTANCE is one shared, stateless validator.
 */
package norterio;

public final class ModeValidator implements FieldInfo2 {
    public static final FieldInfo2 INSTANCE = new ModeValidator();

    @Override
    public final boolean isValidMode(int i) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return false;
                    }
                    return true;
                }
                return true;
            }
            return true;
        }
        return true;
    }
}
