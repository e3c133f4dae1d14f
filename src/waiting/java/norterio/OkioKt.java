/*
 * Static facade whose methods each forward unchanged to JvmOkio or OkioCore. They create sinks and
 * sources for files, streams and sockets, and buffered wrappers around them.
 */
package norterio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public abstract class OkioKt {
    public static final Sink appendingSink(File file, boolean z) throws FileNotFoundException {
        return JvmOkio.appendingSink(file, z);
    }

    /**
     * Takes the extra mask and object arguments of the default-argument form and passes them
     * through untouched.
     */
    public static Sink appendingSink$default(File file, boolean z, int i, Object obj) throws FileNotFoundException {
        return JvmOkio.appendingSink$default(file, z, i, obj);
    }

    /**
     * Only blackholeSink, buffer and bufferedSource go to OkioCore; every other method goes to
     * JvmOkio.
     */
    public static final Sink blackholeSink() {
        return OkioCore.blackholeSink();
    }

    public static final BufferedSink buffer(Sink sink) {
        return OkioCore.buffer(sink);
    }

    public static final BufferedSource bufferedSource(Source2 source) {
        return OkioCore.bufferedSource(source);
    }

    public static final Sink fileSink(File file) throws FileNotFoundException {
        return JvmOkio.fileSink(file);
    }

    public static final Source2 fileSource(File file) {
        return JvmOkio.fileSource(file);
    }

    public static final Source2 inputStreamSource(InputStream inputStream) {
        return JvmOkio.inputStreamSource(inputStream);
    }

    /**
     * Classifies the AssertionError through JvmOkio; nothing is thrown here.
     */
    public static final boolean isAndroidGetsocketError(AssertionError assertionError) {
        return JvmOkio.isAndroidGetsocketError(assertionError);
    }

    public static final Sink outputStreamSink(OutputStream outputStream) {
        return JvmOkio.outputStreamSink(outputStream);
    }

    /**
     * The socket variants pass on the IOException declared by the JvmOkio calls.
     */
    public static final Sink socketSink(Socket socket) throws IOException {
        return JvmOkio.socketSink(socket);
    }

    public static final Source2 socketSource(Socket socket) throws IOException {
        return JvmOkio.socketSource(socket);
    }
}
