package norterio;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.file.OpenOption;
import java.util.Objects;

import app.strings.NativeStringDecoder;

/**
 * Holds a non-null value. Subclasses decide how it becomes bytes or a stream.
 */
public abstract class DataSource extends SelfReturning {

    /** A {@link DataSource} implementation that uses a byte array as the source. */
    public static class ByteArraySource extends DataSource {

        public ByteArraySource(byte[] src) {
            super(src);
        }

        @Override
        public byte[] toBytes() {
            return (byte[]) getValue();
        }

        @Override
        public InputStream openStream(OpenOption... options) {
            // Each call returns a new stream that starts at the beginning of the same array. The
            // array is not copied.
            return new ByteArrayInputStream((byte[]) value);
        }
    }

    public final Object value;

    public DataSource(Object value) {
        super();
        // Null is rejected here with NullPointerException, so toString can safely dereference
        // value.
        Objects.requireNonNull(value, NativeStringDecoder.decrypt("H2HJW"));
        this.value = value;
    }

    /** Returns the value. */
    public Object getValue() {
        return value;
    }

    /** Returns the data source in bytes. */
    public abstract byte[] toBytes();

    /** Returns an input stream of the data source. */
    public abstract InputStream openStream(OpenOption... options);

    /** Returns the type name of the data source. */
    public final String getTypeName() {
        return getClass().getSimpleName();
    }

    @Override
    public String toString() {
        return getTypeName() + NativeStringDecoder.decrypt("H2HJ4") + value.toString() + NativeStringDecoder.decrypt("H2HJx");
    }
}
