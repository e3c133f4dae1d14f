/*
 * Abstract j1 subtype that reads a1 messages and returns one only if it is of the type given to
 * the constructor. Otherwise it throws with that object's class name in the message. Byte arrays
 * go through a1.D, and an i1 slot must report 128 from M() before it is read. The d1 and lz0
 * readers always throw.
 */
package norterio;

import java.io.IOException;

import app.strings.NativeStringDecoder;

public abstract class TypeSupport2 extends j1 {

    public final h1 options;

    public TypeSupport2(final Class typeId, int maxIntValue) {
        super(typeId);
        // Options cover the range from 0 to maxIntValue through h1.a.
        options = h1.a(0, maxIntValue);
    }

    public final a1 checkInstance(final a1 subject) {
        if (a.isInstance(subject)) {
            return subject;
        }

        throw new IllegalStateException(NativeStringDecoder.decrypt("H2fFE")+
            subject.getClass().getName());
    }

    public final a1 parseFrom(final byte[] encoded) throws IOException {
        return checkInstance(a1.D(encoded));
    }

    public a1 readFrom(final d1 stream) {
        throw new IllegalStateException(NativeStringDecoder.decrypt("H2fF6"));
    }

    public a1 readFromSource(final lz0 stream) {
        throw new IllegalStateException(NativeStringDecoder.decrypt("H2fF1"));
    }

    public final a1 readFromSlot(final i1 value, final boolean readUnknownFields) {
        if (128 != value.M()) {
            throw new IllegalStateException(NativeStringDecoder.decrypt("H2fFy"));
        }

        return checkInstance(value.K(readUnknownFields, this));
    }
}
