/*
 * Registry keyed by containing type and field number, with two shared instances published lazily.
 * The lite instance is always DEFAULT_INSTANCE, and the full one is created once through
 * RegistryFactory. Both use double-checked locking on the class with volatile fields. Each
 * instance built by the shown constructor holds an empty map, and findExtension hands the lookup
 * result to ResultConsumer and returns null.
 */
package norterio;

import java.util.Collections;
import java.util.Map;

public class ExtensionRegistry3 {
    public static volatile ExtensionRegistry3 instanceFull = null;
    public static volatile ExtensionRegistry3 instanceLite = null;
    public static final ExtensionRegistry3 DEFAULT_INSTANCE = new ExtensionRegistry3(true);
    public final Map extensions;

    /**
     * Compares the target by reference. Two equal but distinct objects therefore give different
     * keys, and hashCode uses identityHashCode to stay consistent with equals.
     */
    public static final class ExtensionKey {
        public final Object target;
        public final int number;

        public ExtensionKey(Object target, int number) {
            this.target = target;
            this.number = number;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof ExtensionKey)) {
                return false;
            }
            ExtensionKey that = (ExtensionKey) obj;
            return this.target == that.target && this.number == that.number;
        }

        @Override
        public final int hashCode() {
            return (System.identityHashCode(this.target) * 0xFFFF) + this.number;
        }
    }

    public static ExtensionRegistry3 getEmptyRegistry() {
        ExtensionRegistry3 result = instanceLite;
        if (result == null) {
            synchronized (ExtensionRegistry3.class) {
                // The field is read again inside the lock, so only the first thread to enter
                // assigns it and later threads reuse that value.
                result = instanceLite;
                if (result == null) {
                    result = DEFAULT_INSTANCE;
                    instanceLite = result;
                }
            }
        }
        return result;
    }

    public static ExtensionRegistry3 getFullRegistry() {
        ExtensionRegistry3 result = instanceFull;
        if (result == null) {
            synchronized (ExtensionRegistry3.class) {
                result = instanceFull;
                if (result == null) {
                    result = RegistryFactory.create(ExtensionRegistry3.class);
                    instanceFull = result;
                }
            }
        }
        return result;
    }

    public final ExtensionLite.Extension findExtension(MessageType containingType, int fieldNumber) {
        ResultConsumer.consume(this.extensions.get(new ExtensionKey(containingType, fieldNumber)));
        return null;
    }

    /**
     * The flag is ignored; every instance gets the same empty immutable map.
     */
    public ExtensionRegistry3(boolean empty) {
        this.extensions = Collections.emptyMap();
    }
}
