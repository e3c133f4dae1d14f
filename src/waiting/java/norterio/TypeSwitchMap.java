/*
 * Builds a lookup table sized to the number of types, placing a case number from 1 to 7 at each
 * type's value minus one; for example, FOURTH maps to 1. Slots left at 0 mean no case. Each store
 * sits in its own try, so a missing constant skips only its own entry.
 */
package norterio;

public abstract class TypeSwitchMap {
    public static final int[] switchMap;

    static {
        int[] map = new int[TypeModes.Type.values().length];
        switchMap = map;
        try {
            map[TypeModes.Type.FOURTH - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[TypeModes.Type.FIFTH - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[TypeModes.Type.THIRD - 1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[TypeModes.Type.SIXTH - 1] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[TypeModes.Type.SEVENTH - 1] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[TypeModes.Type.FIRST - 1] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[TypeModes.Type.SECOND - 1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
