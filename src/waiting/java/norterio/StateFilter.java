/*
 * Stateless singleton predicate that accepts only states 0, 1 and 2 and rejects every other
 * integer, negatives included.
 */
package norterio;

public final class StateFilter implements FieldInfo2 {
    public static final FieldInfo2 INSTANCE = new StateFilter();

    @Override
    public final boolean isValidState(int i) {
        return i == 0 || i == 1 || i == 2;
    }
}
