/*
 * Declares how a serialized key becomes a primitive, a key object or key data, each able to fail
 * with GeneralSecurityException.
 */
package norterio;

import java.security.GeneralSecurityException;

public interface KeyManager2 {
    KeyMessage createPrimitive(SerializedKey key) throws GeneralSecurityException;

    Object createKey(SerializedKey key) throws GeneralSecurityException;

    KeyRecord getKeyData(SerializedKey key) throws GeneralSecurityException;

    String getName2();
}
