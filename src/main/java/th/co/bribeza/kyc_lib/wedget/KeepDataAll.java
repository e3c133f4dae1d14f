/*
 * A process-wide key/value store reached through Companion.getInstance, which creates one shared
 * instance on first use with double-checked locking. Only that creation is synchronized; addObject
 * and getObject use a plain HashMap directly.
 */
package th.co.bribeza.kyc_lib.wedget;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.strings.NativeStringDecoder;

public final class KeepDataAll {
    /**
     * The checks reject null keys and values. A repeated key replaces the earlier value, and
     * getObject returns null for a key never added.
     */
    private final HashMap<String, Object> dataMap = new HashMap();
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * volatile makes sure a thread that reads a non-null reference sees a fully constructed
     * object.
     */
    private static volatile KeepDataAll instance;

    private KeepDataAll() {
    }

    public KeepDataAll(DefaultConstructorMarker marker) {
        this();
    }

    public final void addObject(String key, Object value) {
        Intrinsics.checkParameterIsNotNull(key, NativeStringDecoder.decrypt("aHaH4"));
        Intrinsics.checkParameterIsNotNull(value, NativeStringDecoder.decrypt("aHaHx"));
        this.dataMap.put(key, value);
    }

    public final Object getObject(String key) {
        Intrinsics.checkParameterIsNotNull(key, NativeStringDecoder.decrypt("aHaHh"));
        return this.dataMap.get(key);
    }


    public static final class Companion {
        /**
         * The first read skips the lock once the instance exists. The second check inside the lock
         * stops two racing threads from each creating an instance.
         */
        public final KeepDataAll getInstance() {
            KeepDataAll result;
            KeepDataAll current = result = KeepDataAll.instance;
            if (current == null) {
                synchronized (this) {
                    KeepDataAll created;
                    if ((created = KeepDataAll.instance) == null) {
                        created = new KeepDataAll((DefaultConstructorMarker) null);
                        instance = created;
                    }

                    result = created;
                }
            }

            return result;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
