/*
 * Accepts exactly the codes 0 to 3; values such as 4 or -1 are rejected.
 */
package norterio;

public final class SmallIntValidator implements Schema {
    public static final Schema INSTANCE = new SmallIntValidator();

    @Override // norterio.Schema
    public final boolean isValidCode(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}
