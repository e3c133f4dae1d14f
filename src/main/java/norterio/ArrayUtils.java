/*
 * Linear membership tests over arrays; a null array counts as empty, so both tests return false
 * for it.
 */
package norterio;

import com.google.android.gms.common.internal.Objects;

public abstract class ArrayUtils {
    public static boolean containsInt(int[] iArr, int i) {
        if (iArr != null) {
            for (int i2 = 0; i2 < iArr.length; i2++) {
                if (iArr[i2] == i) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean containsObject(Object[] objArr, Object obj) {
        int length = objArr != null ? objArr.length : 0;
        int i = 0;
        while (i < length) {
            // Objects.equal handles nulls, so a null element matches a null search value.
            if (!Objects.equal(objArr[i], obj)) {
                i++;
                continue;
            }
            if (i >= 0) {
                return true;
            }
            break;
        }
        return false;
    }
}
