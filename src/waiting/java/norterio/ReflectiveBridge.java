/*
 * Resolves two classes and four methods by decoded names at runtime and chains calls through them.
 * Loader.loadBridge resolves them, returns null if any lookup fails, and stores and returns the
 * bridge. getOrLoad reuses a stored bridge. The static accessors, invoke and getSourceClass check
 * Safety.isDisabled first and pass any throwable to Safety.handleThrowable, returning null.
 */
package norterio;

import java.lang.reflect.Method;
import java.util.List;

import app.strings.NativeStringDecoder;

public final class ReflectiveBridge {

    /**
     * Shared loader; its getOrLoad is synchronized on the loader object.
     */
    public static final Loader loader = new Loader();
    /**
     * Single stored bridge, written by setInstance and read by getInstance; null until a load
     * succeeds.
     */
    public static ReflectiveBridge instance;

    public final Class<?> sourceClass;
    public final Class<?> targetClass;
    public final Method methodA;
    public final Method methodB;
    public final Method methodC;
    public final Method methodD;


    public ReflectiveBridge(
            Class<?> sourceClass,
            Class<?> targetClass,
            Method methodA,
            Method methodB,
            Method methodC,
            Method methodD) {

        // Each argument is null-checked, with its own decoded name as the second argument.
        Preconditions3.checkNotNullParameter(sourceClass, NativeStringDecoder.decrypt("H26Td"));
        Preconditions3.checkNotNullParameter(targetClass, NativeStringDecoder.decrypt("H26T2"));
        Preconditions3.checkNotNullParameter(methodA, NativeStringDecoder.decrypt("H26TS"));
        Preconditions3.checkNotNullParameter(methodB, NativeStringDecoder.decrypt("H26Tr"));
        Preconditions3.checkNotNullParameter(methodC, NativeStringDecoder.decrypt("H26Tg"));
        Preconditions3.checkNotNullParameter(methodD, NativeStringDecoder.decrypt("H26Tl"));

        this.sourceClass = sourceClass;
        this.targetClass = targetClass;
        this.methodA = methodA;
        this.methodB = methodB;
        this.methodC = methodC;
        this.methodD = methodD;
    }

    public static final ReflectiveBridge getInstance() {
        // When Safety has this class disabled, returns null without reading the stored bridge.
        if (Safety.isDisabled(ReflectiveBridge.class)) {
            return null;
        }
        try {
            return instance;
        } catch (Throwable throwable) {
            Safety.handleThrowable(throwable, ReflectiveBridge.class);
            return null;
        }
    }


    public static final void setInstance(ReflectiveBridge instance) {
        if (Safety.isDisabled(ReflectiveBridge.class)) {
            return;
        }
        try {
            ReflectiveBridge.instance = instance;
        } catch (Throwable throwable) {
            Safety.handleThrowable(throwable, ReflectiveBridge.class);
        }
    }

    /**
     * Calls methodA on sourceClass with a null argument. Its result and paramC.getType() go to
     * methodB, that result and paramList go to methodC, and methodD's result is returned. Any null
     * step returns null before the next call, and any throwable is reported to Safety and yields
     * null.
     */
    public final Object invoke(Reflection.ProductType paramC, List<?> paramList) {
        if (Safety.isDisabled(this)) {
            return null;
        }

        try {
            Preconditions3.checkNotNullParameter(paramC, "productType");

            Object obj1 = Reflection.invoke(sourceClass, methodA, null);
            if (obj1 == null) {
                return null;
            }

            // methodB was resolved with one String parameter, matching the single value passed
            // after obj1.
            Object obj2 = Reflection.invoke(targetClass, methodB, obj1, paramC.getType());
            if (obj2 == null) {
                return null;
            }

            // methodC was resolved with one List parameter, matching paramList.
            Object obj3 = Reflection.invoke(targetClass, methodC, obj2, paramList);
            if (obj3 == null) {
                return null;
            }

            return Reflection.invoke(targetClass, methodD, obj3);

        } catch (Throwable throwable) {
            Safety.handleThrowable(throwable, this);
            return null;
        }
    }

    public final Class<?> getSourceClass() {
        if (Safety.isDisabled(this)) {
            return null;
        }
        try {
            return this.sourceClass;
        } catch (Throwable throwable) {
            Safety.handleThrowable(throwable, this);
            return null;
        }
    }

    public static final class Loader {
        public Loader() {}

        public final ReflectiveBridge loadBridge() {
            // If either class lookup yields null, no bridge is built and the stored instance keeps
            // its previous value.
            Class<?> sourceClass = Reflection.forName(NativeStringDecoder.decrypt("H2uTJ"));
            Class<?> targetClass = Reflection.forName(NativeStringDecoder.decrypt("H2uTz"));

            if (sourceClass == null || targetClass == null) {
                return null;
            }

            Method methodA = Reflection.getMethod(sourceClass, NativeStringDecoder.decrypt("H2uTB"));

            // These parameter-type arrays select the overloads: one String for methodB and one
            // List for methodC.
            Class[] classes1 = new Class[]{String.class};

            Method methodB = Reflection.getMethod(
                    targetClass,
                    NativeStringDecoder.decrypt("H2uTW"),
                    classes1
            );

            Class[] classes2 = new Class[]{List.class};

            Method methodC = Reflection.getMethod(
                    targetClass,
                    NativeStringDecoder.decrypt("H2uT4"),
                    classes2
            );

            Method methodD = Reflection.getMethod(targetClass, NativeStringDecoder.decrypt("H2uTx"));

            // A bridge is built only when all four methods resolved.
            if (methodA == null || methodB == null || methodC == null || methodD == null) {
                return null;
            }

            ReflectiveBridge bridge = new ReflectiveBridge(
                    sourceClass,
                    targetClass,
                    methodA,
                    methodB,
                    methodC,
                    methodD
            );

            // Reading back through getInstance means a disabled Safety state yields null even
            // though a bridge was built.
            setInstance(bridge);
            return getInstance();
        }

        /**
         * Synchronized so concurrent first calls on this loader do not each run the lookups. A
         * null result is not stored, so later calls retry the load.
         */
        public final synchronized ReflectiveBridge getOrLoad() {
            ReflectiveBridge existing = getInstance();
            if (existing != null) {
                return existing;
            }
            return loadBridge();
        }
    }
}
