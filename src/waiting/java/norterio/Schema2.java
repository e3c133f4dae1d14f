/*
 * Per-type message operations: creating, clearing, merging, comparing, hashing, checking
 * initialization, sizing, writing and parsing from a byte range bounded by offset and limit.
 */
package norterio;

public interface Schema2<T> {
    boolean areEqual(T t, T other);

    void clear(T t);

    int hashCodeOf(T t);

    boolean isInitialized(T t);

    void mergeFrom(T t, T other);

    T newInstance();

    void parseFrom(
        T t,
        byte[] bytes,
        int offset,
        int limit,
        ExtensionRegistryLite extensionRegistryLite
    ) throws InvalidProtocolBufferException;

    int sizeOf(T t);

    void writeTo(T t, CodedWriter codedWriter);
}
