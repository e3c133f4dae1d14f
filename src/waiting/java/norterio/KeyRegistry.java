/*
 * Finds the first registered KeyProvider that supports a given string, throwing
 * GeneralSecurityException with the string appended if none does. The copy-on-write list lets
 * lookups iterate without locking while providers are being added. Registration order decides
 * which of several matching providers wins.
 */
package norterio;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.strings.NativeStringDecoder;

public abstract class KeyRegistry {
    public static final CopyOnWriteArrayList<KeyProvider> registry = new CopyOnWriteArrayList();

    public static KeyProvider getKeyManager(String str) throws GeneralSecurityException {
        Iterator it = registry.iterator();
        while (it.hasNext()) {
            KeyProvider provider = (KeyProvider) it.next();
            if (provider.supports(str)) {
                return provider;
            }
        }
        throw new GeneralSecurityException(NativeStringDecoder.decrypt("H2k9s") + str);
    }
}
