/*
 * Shared cache from Class to ClassAdapter backed by a ConcurrentHashMap; a miss asks
 * DefaultClassFactory for an adapter and stores it with putIfAbsent.
 */
package norterio;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import app.strings.NativeStringDecoder;

public final class TypeAdapterRegistry {
    public static final TypeAdapterRegistry INSTANCE = new TypeAdapterRegistry();
    public final ConcurrentMap classMap = new ConcurrentHashMap();
    public final ClassFactory factory = new DefaultClassFactory();

    public static TypeAdapterRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Rejects null arguments, then returns the adapter already stored for the class, or null when
     * this one was stored.
     */
    public ClassAdapter registerIfAbsent(Class typeClass, ClassAdapter classAdapter) {
        Callbacks.requireNonNull(typeClass, NativeStringDecoder.decrypt("H2EaK"));
        Callbacks.requireNonNull(classAdapter, NativeStringDecoder.decrypt("H2EaI"));
        return (ClassAdapter) this.classMap.putIfAbsent(typeClass, classAdapter);
    }

    public ClassAdapter getOrCreate(Class typeClass) {
        Callbacks.requireNonNull(typeClass, NativeStringDecoder.decrypt("H2Ea9"));
        ClassAdapter classAdapter = (ClassAdapter) this.classMap.get(typeClass);
        // Two threads may both create an adapter on a miss; the one whose put loses returns the
        // stored adapter, so all callers end up with the same instance.
        if (classAdapter == null) {
            ClassAdapter created = this.factory.locate(typeClass);
            ClassAdapter existing = registerIfAbsent(typeClass, created);
            if (existing != null) {
                return existing;
            }
            return created;
        }
        return classAdapter;
    }

    /**
     * Keys on the runtime class, so a subclass instance gets its own adapter.
     */
    public ClassAdapter getForObject(Object object) {
        return getOrCreate(object.getClass());
    }
}
