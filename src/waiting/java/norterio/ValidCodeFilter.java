/*
 * Shared predicate that accepts exactly the codes 0 through 3 and rejects every other value.
 */
package norterio;

public final class ValidCodeFilter implements FieldInfo2 {
    public static final FieldInfo2 INSTANCE = new ValidCodeFilter();

    @Override
    public final boolean isValid(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}
