/*
 * Provides diagnostic string helpers: a simple class name, an identity hash in hexadecimal, and a
 * failure-tolerant textual form of a Resumable.
 */
package norterio;

public abstract class StringUtilsKt {
    public static final String simpleNameOf(Object obj) {
        return obj.getClass().getSimpleName();
    }

    public static final String identityHashHex(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static final String safeToString(Resumable continuation) {
        Object result;
        // StringCipher instances return their plain toString, without the hash suffix and without
        // failure handling.
        if (continuation instanceof StringCipher) {
            return continuation.toString();
        }
        try {
            Result2.Companion companion = Result2.Companion;
            // The result is toString followed by '@' and the identity hash, for example "Job@1f".
            // If toString throws, the class's full name is used instead, giving something like
            // "a.Job@1f".
            result = Result2.of(continuation + "@" + identityHashHex(continuation));
        } catch (Throwable error) {
            Result2.Companion companion2 = Result2.Companion;
            result = Result2.of(ExceptionFormatter.failure(error));
        }
        if (Result2.exceptionOrNull(result) != null) {
            return continuation.getClass().getName() + '@' + identityHashHex(continuation);
        }
        return (String) result;
    }
}
