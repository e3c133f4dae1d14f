/*
 * Kotlin-style array and list helpers that check their arguments for null before use.
 */
package norterio;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.strings.NativeStringDecoder;

public abstract class ObjectArrayUtils {
    public static final Object[] clearAt(int i, Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, NativeStringDecoder.decrypt("H2EfM"));
        // Writes in place and returns the same array. An index at or past the end is ignored, but
        // a negative index throws ArrayIndexOutOfBoundsException.
        if (i < objArr.length) {
            objArr[i] = null;
        }
        return objArr;
    }

    public static final Object[] copyArray(Object[] objArr, boolean z) {
        Intrinsics.checkNotNullParameter(objArr, NativeStringDecoder.decrypt("H2EfG"));
        // The same array comes back only when sharing is allowed and its runtime class is exactly
        // Object[]. A String[] is always copied into an Object[], which can then store any object.
        if (z && Intrinsics.areEqual(objArr.getClass(), Object[].class)) {
            return objArr;
        }
        Object[] copyOf = Arrays.copyOf(objArr, objArr.length, Object[].class);
        Intrinsics.checkNotNullExpressionValue(copyOf, NativeStringDecoder.decrypt("H2Ef7"));
        return copyOf;
    }

    public static List singletonList(Object obj) {
        List singletonList = Collections.singletonList(obj);
        Intrinsics.checkNotNullExpressionValue(singletonList, NativeStringDecoder.decrypt("H2Efp"));
        return singletonList;
    }
}
