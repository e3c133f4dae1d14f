/*
 * Writes a value to a file through the serializer as a resumable state machine driven by the
 * continuation's label. Label 0 prepares the file, opens a FileOutputStream, saves the stream in
 * the state and calls writeTo. If writeTo suspends, the marker is returned, and invokeSuspend
 * later re-enters transform at label 1. After the write, the stream's descriptor is synced and the
 * stream closed before Unit is returned. Any failure closes the stream with the failure passed
 * along, then rethrows it unchanged.
 */
package norterio;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;

import app.strings.NativeStringDecoder;

public final class FileWriter2 extends FileStorage implements Continuation2Transformer {
    public FileWriter2(File file, Serializer serializer) {
        super(file, serializer);
        Preconditions3.checkParameter(file, NativeStringDecoder.decrypt("H2fxY"));
        Preconditions3.checkParameter(serializer, NativeStringDecoder.decrypt("H2fx5"));
    }

    @Override
    public Object transform(Object value, SuspendContinuation continuation) {
        try {
            // Holds the suspended state while the serializer writes to the stream
            final class WriteContinuation extends ContinuationBase {
                public Object resource;
                public Object stream;
                public Object result;
                public int label;

                public WriteContinuation(SuspendContinuation completion) {
                    super(completion);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    this.result = result;
                    // The high bit marks a resume, so transform reuses this object instead of
                    // wrapping it in a new state.
                    label |= 0x80000000;
                    return FileWriter2.this.transform(null, this);
                }
            }
            WriteContinuation state;
            resolveState: {
                if (continuation instanceof WriteContinuation) {
                    state = (WriteContinuation) continuation;
                    int resumedLabel = state.label;
                    if ((resumedLabel & 0x80000000) != 0) {
                        // Clears the resume bit: e.g. 0x80000001 minus Integer.MIN_VALUE gives 1,
                        // the label to resume at.
                        state.label = resumedLabel - Integer.MIN_VALUE;
                        break resolveState;
                    }
                }
                // Any other continuation, or a state not flagged as resuming, gets a fresh state
                // starting at label 0.
                state = new WriteContinuation(continuation);
            }
            Object result = state.result;
            Object suspended = CoroutineSupport.suspendedMarker();
            int label = state.label;
            Closeable resource;
            Throwable failure;
            duringWrite: {
                afterWrite: {
                    FileOutputStream stream;
                    if (label != 0) {
                        if (label != 1) {
                            // Only labels 0 and 1 exist; any other value is rejected.
                            throw new IllegalStateException(NativeStringDecoder.decrypt("H2fxd"));
                        }
                        stream = (FileOutputStream) state.stream;
                        resource = (Closeable) state.resource;
                        try {
                            // Rethrows a failure delivered by the resumed write, so it takes the
                            // same close-and-rethrow path as a failure thrown during the write.
                            ExceptionFormatter.throwOnFailure(result);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break afterWrite;
                        }
                    } else {
                        ExceptionFormatter.throwOnFailure(result);
                        // The file is prepared and opened only on first entry; a resume reuses the
                        // stream saved in the state.
                        prepareFile();
                        stream = new FileOutputStream(getFile());
                        Object written;
                        try {
                            Serializer serializer = getSerializer();
                            OutputWrapper output = new OutputWrapper(stream);
                            // Stream and label are saved before writeTo, so a suspended write can
                            // resume at label 1 with the same open stream.
                            state.resource = stream;
                            state.stream = stream;
                            state.label = 1;
                            written = serializer.writeTo(value, output, state);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            resource = stream;
                            break duringWrite;
                        }
                        if (written == suspended) {
                            // While suspended the stream stays open; it is closed only after the
                            // resumed write finishes or fails.
                            return suspended;
                        }
                        resource = stream;
                    }
                    try {
                        // FileDescriptor.sync forces the written bytes to the storage device
                        // before close, so Unit is returned only after that has succeeded.
                        stream.getFD().sync();
                        UnitResult unit = UnitResult.INSTANCE;
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break afterWrite;
                    }
                    Closeables.closeAndAddSuppressed(resource, null);
                    return UnitResult.INSTANCE;
                }
            }
            try {
                // The failure is rethrown while the finally block closes the stream, passing the
                // failure along with the resource.
                throw failure;
            } finally {
                Closeables.closeAndAddSuppressed(resource, failure);
            }
        } catch (Throwable thrown) {
            // Through the generic cast any throwable leaves unchanged, including checked ones that
            // transform does not declare.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so this throws its argument as is, without wrapping it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
