package norterio;

import android.util.Log;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import app.strings.NativeStringDecoder;

public final class ReflectionUtils {
    public static final ReflectionUtils INSTANCE = new ReflectionUtils();

    /**
     * Returns the Boolean from check. When it is false and errorMessage is non-null, errorMessage
     * is logged. A missing class or method is logged, using the fallback text when errorMessage is
     * null, and yields false. Other exceptions propagate.
     */
    public static final boolean verify(String errorMessage, NoArgFunction check) {
        String fallback = NativeStringDecoder.decrypt("H2E1y");
        String tag = NativeStringDecoder.decrypt("H2E1n");
        Preconditions3.checkNotNull(check, NativeStringDecoder.decrypt("H2E1G"));
        boolean result = false;
        try {
            // Lets the checked exceptions that the function may throw be caught below.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            if (false) {
                throw (NoSuchMethodException) null;
            }
            // A null result from check throws NullPointerException on unboxing.
            boolean valid = (Boolean) check.invoke();
            if (!valid && errorMessage != null) {
                Log.e(tag, errorMessage);
            }
            result = valid;
        } catch (ClassNotFoundException e) {
            Log.e(tag, new StringBuilder().append(NativeStringDecoder.decrypt("H2E1p")).append(errorMessage == null ? fallback : errorMessage).toString());
        } catch (NoSuchMethodException e) {
            Log.e(tag, new StringBuilder().append(NativeStringDecoder.decrypt("H2E17")).append(errorMessage == null ? fallback : errorMessage).toString());
        }
        return result;
    }

    /**
     * True only when block completes. A missing class yields false; any other throwable
     * propagates.
     */
    public final boolean isAvailable(NoArgFunction block) {
        Preconditions3.checkNotNull(block, NativeStringDecoder.decrypt("H2E1M"));
        boolean result = false;
        try {
            // Lets a checked ClassNotFoundException from the function be caught below.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            block.invoke();
            result = true;
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            // A missing class leaves the result false.
        }
        return result;
    }

    public final boolean hasReturnType(Method hasReturnType, Class<?> returnType) {
        Preconditions3.checkNotNull(hasReturnType, NativeStringDecoder.decrypt("H2E1R"));
        Preconditions3.checkNotNull(returnType, NativeStringDecoder.decrypt("H2E1Z"));
        // This is an exact class match, so a subtype or boxed/primitive counterpart gives false.
        return hasReturnType.getReturnType().equals(returnType);
    }

    public final boolean hasReturnTypeOf(Method hasReturnTypeOf, ViewModelPredicate type) {
        Preconditions3.checkNotNull(hasReturnTypeOf, NativeStringDecoder.decrypt("H2E1D"));
        Preconditions3.checkNotNull(type, NativeStringDecoder.decrypt("H2E1b"));
        return hasReturnType(hasReturnTypeOf, ViewModelTypes.resolve(type));
    }

    public final boolean isPublic(Method isPublic) {
        Preconditions3.checkNotNull(isPublic, NativeStringDecoder.decrypt("H2E1i"));
        return Modifier.isPublic(isPublic.getModifiers());
    }
}
