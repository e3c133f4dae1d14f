/*
 * Registry of lite extensions keyed by containing type and field number. The constructor ignores
 * its flag and always stores an immutable empty map. As a result, every instance returns null from
 * findLiteExtension for any key.
 */
package norterio;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistry2 {
    public static final ExtensionRegistry2 EMPTY_REGISTRY;
    public final Map extensionsByKey;

    static {
        EMPTY_REGISTRY = new ExtensionRegistry2(true);
    }

    public ExtensionRegistry2(boolean isEmpty) {
        this.extensionsByKey = Collections.emptyMap();
    }

    public static ExtensionRegistry2 getDefaultInstance() {
        // Reading the field makes sure its class is initialized.
        ExtensionLoader loader = ExtensionLoader.INSTANCE;
        return EMPTY_REGISTRY;
    }

    public final LiteExtension findLiteExtension(StatefulSource containingType, int fieldNumber) {
        // Lookups build a new IdentityKey from the containing type and field number for each call.
        return (LiteExtension) this.extensionsByKey.get(new IdentityKey(containingType, fieldNumber));
    }
}
