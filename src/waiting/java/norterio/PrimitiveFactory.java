/*
 * Binds a key type and a primitive class to a method that builds an AbstractBase from a TaskSource
 * and TaskOptions. A subclass either implements createPrimitive directly or is made by
 * fromCreator, an anonymous subclass that forwards each call to a PrimitiveCreator.
 */
package norterio;

import java.security.GeneralSecurityException;

/** An immutable factory for constructing primitives. */
public abstract class PrimitiveFactory {
    public final ByteString2 keyType;
    /**
     * Stored as a raw Class; nothing here checks that created primitives are instances of it.
     */
    public final Class primitiveClass;

    public PrimitiveFactory(ByteString2 keyType, Class primitiveClass) {
        this.keyType = keyType;
        this.primitiveClass = primitiveClass;
    }

    public static PrimitiveFactory fromCreator(final PrimitiveCreator creator, ByteString2 keyType, Class primitiveClass) {
        return new PrimitiveFactory(keyType, primitiveClass) {
            @Override
            public AbstractBase createPrimitive(TaskSource source, TaskOptions opts) throws GeneralSecurityException {
                // Any GeneralSecurityException from the creator passes to the caller unchanged.
                return creator.create(source, opts);
            }
        };
    }

    public final ByteString2 getKeyType() {
        return this.keyType;
    }

    public final Class getPrimitiveClass() {
        return primitiveClass;
    }

    public abstract AbstractBase createPrimitive(
            TaskSource source, TaskOptions options) throws GeneralSecurityException;


    /** A functional interface to create a primitive */
    public interface PrimitiveCreator {
        AbstractBase create(TaskSource source, TaskOptions options) throws GeneralSecurityException;
    }
}
