/*
 * Extends Flutter's StandardMessageCodec with two custom type tags, so SetEnabledMessage and
 * EnabledReply travel in their toList() form. Writing emits the tag byte followed by the standard
 * encoding of the list. Reading reverses this and rebuilds the object through the matching
 * fromList.
 */
package unnamed;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

import app.strings.NativeStringDecoder;
import kotlin.jvm.internal.Intrinsics;

public class EnabledMessageCodec extends StandardMessageCodec {
    @Override
    public Object readValueOfType(byte b, ByteBuffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, NativeStringDecoder.decrypt("aHyZ"));
        // Tag bytes are signed here: -127 is the 129 written by writeValue and -126 is the 130.
        if (b == ((byte) (-127))) {
            Object value = readValue(buffer);
            // A payload that is not a List yields null instead of an object.
            List list = value instanceof List ? (List) value : null;
            if (list != null) {
                return SetEnabledMessage.companion.fromList(list);
            }
            return null;
        }
        if (b != ((byte) (-126))) {
            // Every other tag is handled by the standard codec.
            return super.readValueOfType(b, buffer);
        }
        Object value2 = readValue(buffer);
        List list2 = value2 instanceof List ? (List) value2 : null;
        if (list2 != null) {
            return EnabledReply.factory.fromList(list2);
        }
        return null;
    }

    @Override
    public void writeValue(ByteArrayOutputStream byteArrayOutputStream, Object obj) {
        Intrinsics.checkNotNullParameter(byteArrayOutputStream, NativeStringDecoder.decrypt("aHyD"));
        if (obj instanceof SetEnabledMessage) {
            byteArrayOutputStream.write(129);
            // SetEnabledMessage(true) is written as byte 129 followed by the standard encoding of
            // the list [true].
            writeValue(byteArrayOutputStream, ((SetEnabledMessage) obj).toList());
        } else if (obj instanceof EnabledReply) {
            byteArrayOutputStream.write(130);
            writeValue(byteArrayOutputStream, ((EnabledReply) obj).toList());
        } else {
            super.writeValue(byteArrayOutputStream, obj);
        }
    }
}
