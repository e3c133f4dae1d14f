/*
 * Contract for handling message objects generically, with each operation taking the message as a
 * plain Object; it covers lifecycle, comparison, and binary reading and writing.
 */
package norterio;

import java.io.IOException;

public interface TypeAdapter {
    void copy(Object obj, Object obj2);

    boolean equals(Object obj, Object obj2);

    int hashCode(Object obj);

    boolean isInitialized(Object obj);

    void makeImmutable(Object obj);

    void mergeFrom(Object obj, CodedReader codedReader, ExtensionRegistry extensionRegistry) throws IOException;

    Object newInstance();

    int sizeOf(Object obj);

    void writeTo(Object obj, CodedWriter codedWriter);
}
