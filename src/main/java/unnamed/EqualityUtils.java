/*
 * Structural equality and error packaging shared by the channel message classes and their
 * handlers. deepEquals compares primitive arrays by content and recurses through object arrays,
 * lists and maps, falling back to Intrinsics.areEqual for everything else. wrapError turns a
 * Throwable into the three-string list that is sent back as an error reply.
 */
package unnamed;

import android.util.Log;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.strings.NativeStringDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

public final class EqualityUtils {
    public static final EqualityUtils INSTANCE = new EqualityUtils();

    /**
     * Nesting is followed at any depth. Object[]{new int[]{1}} equals another Object[]{new
     * int[]{1}}, although plain equals on the inner arrays would compare identity.
     */
    public final boolean deepEquals(Object a, Object b) {
        // Primitive arrays match only the same element type. A byte[] against an int[] falls
        // through to the final Intrinsics.areEqual comparison.
        if ((a instanceof byte[]) && (b instanceof byte[])) {
            return java.util.Arrays.equals((byte[]) a, (byte[]) b);
        }
        if ((a instanceof int[]) && (b instanceof int[])) {
            return java.util.Arrays.equals((int[]) a, (int[]) b);
        }
        if ((a instanceof long[]) && (b instanceof long[])) {
            return java.util.Arrays.equals((long[]) a, (long[]) b);
        }
        if ((a instanceof double[]) && (b instanceof double[])) {
            return java.util.Arrays.equals((double[]) a, (double[]) b);
        }
        // Sizes are checked before any recursion. Object arrays, lists or maps of different
        // lengths go to Intrinsics.areEqual and are never iterated.
        if (!(a instanceof Object[]) || !(b instanceof Object[]) || ((Object[])a).length != ((Object[])b).length) {
            if (!(a instanceof List) || !(b instanceof List) || ((List)a).size() != ((List)b).size()) {
                if (!(a instanceof Map) || !(b instanceof Map) || ((Map)a).size() != ((Map)b).size()) {
                    return Intrinsics.areEqual(a, b);
                }
                Map mapA = (Map) a;
                Map mapB = (Map) b;
                // Sizes already match, so finding every key of mapA in mapB with a deeply equal
                // value means the two key sets coincide. containsKey tells a missing key apart
                // from a key mapped to null.
                if (!mapA.isEmpty()) {
                    for (Map.Entry entry : (Set<Map.Entry>) mapA.entrySet()) {
                        if (!mapB.containsKey(entry.getKey()) || !deepEquals(entry.getValue(), mapB.get(entry.getKey()))) {
                            return false;
                        }
                    }
                }
                return true;
            }
            // Lists are compared element by element at the same index; [1,[2]] against [1,[3]]
            // recurses at index 1 and returns false there. An empty list iterates nothing and
            // returns true.
            Iterable<Integer> iterIndicesOf = CollectionsKt.getIndices((Collection) a);
            if (!(iterIndicesOf instanceof Collection) || !((Collection) iterIndicesOf).isEmpty()) {
                for (Integer item : iterIndicesOf) {
                    int iNextInt = item.intValue();
                    if (!deepEquals(((List) a).get(iNextInt), ((List) b).get(iNextInt))) {
                        return false;
                    }
                }
            }
            return true;
        }
        // Object arrays reach this point only with equal lengths, and their elements are compared
        // pairwise with the same recursion.
        Iterable<Integer> iterIndicesOf2 = ArraysKt.getIndices(((Object[]) a));
        if (!(iterIndicesOf2 instanceof Collection) || !((Collection) iterIndicesOf2).isEmpty()) {
            for (Integer item2 : iterIndicesOf2) {
                int iNextInt2 = item2.intValue();
                if (!deepEquals(((Object[]) a)[iNextInt2], ((Object[])b)[iNextInt2])) {
                    return false;
                }
            }
        }
        return true;
    }

    public final List<Object> wrapError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, NativeStringDecoder.decrypt("aHyH"));
        // Element 0 is the simple class name and element 1 is toString(). Element 2 joins decoded
        // text, the cause (printed as "null" when absent), more decoded text and the full stack
        // trace. For IllegalStateException("x") the first two are "IllegalStateException" and
        // "java.lang.IllegalStateException: x".
        List<Object> listWrapError =
                CollectionsKt.listOf(new String[] {th.getClass().getSimpleName(), th.toString(),
                NativeStringDecoder.decrypt("aHya") + th.getCause() + NativeStringDecoder.decrypt("aHyk")
                                + Log.getStackTraceString(th)});
        return listWrapError;
    }
}
